/*
 * Binds the view fields of a Project_Detail activity to views found by id, and clears them again,
 * following the ButterKnife Unbinder contract. The two-argument constructor looks up each id under
 * a source view and assigns the view to the matching field on the target. unbind nulls the same
 * fields and drops the target, so each binding is made once and cleared once.
 */
package com.CYROMEX.client.propertyicon.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYROMEX.client.propertyicon.R;
import com.tmall.ultraviewpager.UltraViewPager;

import me.relex.circleindicator.CircleIndicator;

public class Project_Detail_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fields; it is null after unbind, which marks the binding as
   * cleared.
   */
  private Project_Detail target;

  public Project_Detail_ViewBinding(Project_Detail target) {
    // Uses the window's decor view as the root, so every id must exist in the activity's inflated
    // content, which means setContentView has to run first.
    this(target, target.getWindow().getDecorView());
  }

  public Project_Detail_ViewBinding(Project_Detail target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // given class; the quoted text names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    // Ids and field names need not match: photo_rec comes from reclist, pager1 from pager12, pager
    // from pager123, and txtprotype, txtprice and txtarea from ids ending in 1.
    target.photo_rec = Utils.findRequiredViewAsType(source, R.id.reclist, "field 'photo_rec'", RecyclerView.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.llPhoto, "field 'llPhoto'", LinearLayout.class);
    target.llAmenities = Utils.findRequiredViewAsType(source, R.id.llAmenities, "field 'llAmenities'", LinearLayout.class);
    target.llOnsite = Utils.findRequiredViewAsType(source, R.id.llOnsite, "field 'llOnsite'", LinearLayout.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.llVideo, "field 'llVideo'", LinearLayout.class);
    target.llMap = Utils.findRequiredViewAsType(source, R.id.llMap, "field 'llMap'", LinearLayout.class);
    target.llMapText = Utils.findRequiredViewAsType(source, R.id.llMapText, "field 'llMapText'", LinearLayout.class);
    target.llPlan = Utils.findRequiredViewAsType(source, R.id.llPlan, "field 'llPlan'", LinearLayout.class);
    target.pager1 = Utils.findRequiredViewAsType(source, R.id.pager12, "field 'pager1'", UltraViewPager.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RelativeLayout.class);
    target.indicator1 = Utils.findRequiredViewAsType(source, R.id.indicator1, "field 'indicator1'", CircleIndicator.class);
    target.recplan = Utils.findRequiredViewAsType(source, R.id.recplan, "field 'recplan'", RecyclerView.class);
    target.reconsite = Utils.findRequiredViewAsType(source, R.id.reconsite, "field 'reconsite'", RecyclerView.class);
    target.amenity_rec = Utils.findRequiredViewAsType(source, R.id.amenity_rec, "field 'amenity_rec'", RecyclerView.class);
    target.planmap = Utils.findRequiredViewAsType(source, R.id.planmap, "field 'planmap'", ImageView.class);
    target.txtLocationText = Utils.findRequiredViewAsType(source, R.id.txtLocationText, "field 'txtLocationText'", TextView.class);
    target.lndoc = Utils.findRequiredViewAsType(source, R.id.lndoc, "field 'lndoc'", LinearLayout.class);
    target.txtsending = Utils.findRequiredViewAsType(source, R.id.txtsending, "field 'txtsending'", TextView.class);
    target.image12 = Utils.findRequiredViewAsType(source, R.id.image12, "field 'image12'", ImageView.class);
    target.txtpname = Utils.findRequiredViewAsType(source, R.id.txtpname, "field 'txtpname'", TextView.class);
    target.txtpadd = Utils.findRequiredViewAsType(source, R.id.txtpadd, "field 'txtpadd'", TextView.class);
    target.txtprotype = Utils.findRequiredViewAsType(source, R.id.txtprotype1, "field 'txtprotype'", TextView.class);
    target.txtprice = Utils.findRequiredViewAsType(source, R.id.txtprice1, "field 'txtprice'", TextView.class);
    target.txtarea = Utils.findRequiredViewAsType(source, R.id.txtarea1, "field 'txtarea'", TextView.class);
    target.scrolldetail = Utils.findRequiredViewAsType(source, R.id.scrolldetail, "field 'scrolldetail'", NestedScrollView.class);
    target.web_viewdetail = Utils.findRequiredViewAsType(source, R.id.web_viewdetail, "field 'web_viewdetail'", WebView.class);
    target.txtage = Utils.findRequiredViewAsType(source, R.id.txtage, "field 'txtage'", TextView.class);
    target.share_img = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'share_img'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager123, "field 'pager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    // The last binding; any field added to the activity needs a line here and a matching null in
    // unbind.
    target.relnetworkerror = Utils.findRequiredViewAsType(source, R.id.relnetworkerror, "field 'relnetworkerror'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Project_Detail target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer holds the activity.
    this.target = null;

    // From here on, each of these fields on the activity is null, so code running after unbind
    // must not use them.
    target.toolbar = null;
    target.photo_rec = null;
    target.llPhoto = null;
    target.llAmenities = null;
    target.llOnsite = null;
    target.llVideo = null;
    target.llMap = null;
    target.llMapText = null;
    target.llPlan = null;
    target.pager1 = null;
    target.rv = null;
    target.indicator1 = null;
    target.recplan = null;
    target.reconsite = null;
    target.amenity_rec = null;
    target.planmap = null;
    target.txtLocationText = null;
    target.lndoc = null;
    target.txtsending = null;
    target.image12 = null;
    target.txtpname = null;
    target.txtpadd = null;
    target.txtprotype = null;
    target.txtprice = null;
    target.txtarea = null;
    target.scrolldetail = null;
    target.web_viewdetail = null;
    target.txtage = null;
    target.share_img = null;
    target.progressBar = null;
    target.pager = null;
    target.indicator = null;
    target.relnetworkerror = null;
  }
}

/*
 * Fills the activity's bound view fields from a root view and clears them again, following
 * ButterKnife's Unbinder contract. Each of the nine fields is looked up by id with a type check.
 * searchView and adView are not among them, since the activity finds those itself with
 * findViewById.
 */
package com.CYROMEX.client.propertyicon.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYROMEX.client.propertyicon.R;

public class View_AllProject_ViewBinding implements Unbinder {
  private View_AllProject target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public View_AllProject_ViewBinding(View_AllProject target) {
    this(target, target.getWindow().getDecorView());
  }

  public View_AllProject_ViewBinding(View_AllProject target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type. A layout mismatch therefore shows up at bind time.
    target.listhome = Utils.findRequiredViewAsType(source, R.id.listhome, "field 'listhome'", RecyclerView.class);
    target.serch_ic = Utils.findRequiredViewAsType(source, R.id.search_ic, "field 'serch_ic'", ImageView.class);
    target.filter_ic = Utils.findRequiredViewAsType(source, R.id.filter_ic, "field 'filter_ic'", ImageView.class);
    target.backimg = Utils.findRequiredViewAsType(source, R.id.backimg, "field 'backimg'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.share_img = Utils.findRequiredViewAsType(source, R.id.shareimg, "field 'share_img'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.relnetworkerror = Utils.findRequiredViewAsType(source, R.id.relnetworkerror, "field 'relnetworkerror'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.a, "field 'mainLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    View_AllProject target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the target reference before clearing the fields, so the binding no longer holds the
    // activity.
    this.target = null;

    target.listhome = null;
    target.serch_ic = null;
    target.filter_ic = null;
    target.backimg = null;
    target.refreshLayout = null;
    target.share_img = null;
    target.progressBar = null;
    target.relnetworkerror = null;
    target.mainLayout = null;
  }
}

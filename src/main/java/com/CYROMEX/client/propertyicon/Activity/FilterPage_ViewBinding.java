/*
 * Binds each view field of FilterPage to the view with the matching id under a source view and
 * sets them all back to null on unbind.
 */
package com.CYROMEX.client.propertyicon.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.ListViewUtil;
import com.google.android.material.tabs.TabLayout;

public class FilterPage_ViewBinding implements Unbinder {
  private FilterPage target;

  /**
   * Looks up views from the window's decor view, so it needs setContentView to have run already,
   * as it does in FilterPage.onCreate.
   */
  public FilterPage_ViewBinding(FilterPage target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires a view with that id and of that class; the quoted field description is
   * used in the error when one is missing or has the wrong type. All 22 fields are assigned before
   * any click or tab listener is set in setData.
   */
  public FilterPage_ViewBinding(FilterPage target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.txtclear = Utils.findRequiredViewAsType(source, R.id.txtclear, "field 'txtclear'", TextView.class);
    target.lstprotype = Utils.findRequiredViewAsType(source, R.id.lstprotype, "field 'lstprotype'", ListViewUtil.class);
    target.lnprotype = Utils.findRequiredViewAsType(source, R.id.lnprotype, "field 'lnprotype'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.relnetworkerror = Utils.findRequiredViewAsType(source, R.id.relnetworkerror, "field 'relnetworkerror'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.lnprice = Utils.findRequiredViewAsType(source, R.id.lnprice, "field 'lnprice'", LinearLayout.class);
    target.edtrs = Utils.findRequiredViewAsType(source, R.id.edtrs, "field 'edtrs'", EditText.class);
    target.edtrs1 = Utils.findRequiredViewAsType(source, R.id.edtrs1, "field 'edtrs1'", EditText.class);
    target.filter_btn = Utils.findRequiredViewAsType(source, R.id.filter_btn, "field 'filter_btn'", Button.class);
    target.lstprosqft = Utils.findRequiredViewAsType(source, R.id.lstprosqft, "field 'lstprosqft'", ListViewUtil.class);
    target.lnprosqft = Utils.findRequiredViewAsType(source, R.id.lnprosqft, "field 'lnprosqft'", LinearLayout.class);
    target.scrollsqft = Utils.findRequiredViewAsType(source, R.id.scrollsqft, "field 'scrollsqft'", ScrollView.class);
    target.lstarea = Utils.findRequiredViewAsType(source, R.id.lstarea, "field 'lstarea'", ListViewUtil.class);
    target.lnarea = Utils.findRequiredViewAsType(source, R.id.lnarea, "field 'lnarea'", LinearLayout.class);
    target.scrollarea = Utils.findRequiredViewAsType(source, R.id.scrollarea, "field 'scrollarea'", ScrollView.class);
    target.lnpincode = Utils.findRequiredViewAsType(source, R.id.lnpincode, "field 'lnpincode'", LinearLayout.class);
    target.edtpincode = Utils.findRequiredViewAsType(source, R.id.edtpincode, "field 'edtpincode'", EditText.class);
    target.backimg = Utils.findRequiredViewAsType(source, R.id.backimg, "field 'backimg'", ImageView.class);
    target.txtempty = Utils.findRequiredViewAsType(source, R.id.txtempty, "field 'txtempty'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FilterPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.txtclear = null;
    target.lstprotype = null;
    target.lnprotype = null;
    target.scroll = null;
    target.relnetworkerror = null;
    target.mainLayout = null;
    target.lnprice = null;
    target.edtrs = null;
    target.edtrs1 = null;
    target.filter_btn = null;
    target.lstprosqft = null;
    target.lnprosqft = null;
    target.scrollsqft = null;
    target.lstarea = null;
    target.lnarea = null;
    target.scrollarea = null;
    target.lnpincode = null;
    target.edtpincode = null;
    target.backimg = null;
    target.txtempty = null;
    target.progressBar = null;
  }
}

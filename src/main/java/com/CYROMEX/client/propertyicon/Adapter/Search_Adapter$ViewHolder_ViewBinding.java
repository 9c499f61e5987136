/*
 * Binds a Search_Adapter.ViewHolder to one inflated row. The constructor finds six views by id in
 * the source view and stores them in the holder's fields, and unbind clears those fields again.
 * findRequiredViewAsType fails when a view is absent or has another type, so the row layout must
 * contain all six ids.
 */
package com.CYROMEX.client.propertyicon.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYROMEX.client.propertyicon.R;

public class Search_Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Search_Adapter.ViewHolder target;

  public Search_Adapter$ViewHolder_ViewBinding(Search_Adapter.ViewHolder target, View source) {
    this.target = target;

    target.imgbuyhome = Utils.findRequiredViewAsType(source, R.id.imgbuyhome, "field 'imgbuyhome'", ImageView.class);
    target.txtbuyname = Utils.findRequiredViewAsType(source, R.id.txtbuyname, "field 'txtbuyname'", TextView.class);
    target.txtadd = Utils.findRequiredViewAsType(source, R.id.txtadd, "field 'txtadd'", TextView.class);
    target.txtbuyarea = Utils.findRequiredViewAsType(source, R.id.txtbuyarea, "field 'txtbuyarea'", TextView.class);
    target.txtbuyarea1 = Utils.findRequiredViewAsType(source, R.id.txtbuyarea1, "field 'txtbuyarea1'", TextView.class);
    target.imgbuyinquiry = Utils.findRequiredViewAsType(source, R.id.imgbuyinquiry, "field 'imgbuyinquiry'", ImageView.class);
  }

  @Override
  public void unbind() {
    Search_Adapter.ViewHolder target = this.target;
    // unbind may run only once per binding: the target reference is cleared first, so a second
    // call finds null and throws rather than touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbuyhome = null;
    target.txtbuyname = null;
    target.txtadd = null;
    target.txtbuyarea = null;
    target.txtbuyarea1 = null;
    target.imgbuyinquiry = null;
  }
}

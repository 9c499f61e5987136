/*
 * Connects the seven view fields of Project_type_Adapter.RecycleViewHolder to views in the item
 * layout by id, in ButterKnife's binding form, and unbind clears those same fields again.
 */
package com.CYROMEX.client.propertyicon.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYROMEX.client.propertyicon.R;

public class Project_type_Adapter$RecycleViewHolder_ViewBinding implements Unbinder {
  private Project_type_Adapter.RecycleViewHolder target;

  public Project_type_Adapter$RecycleViewHolder_ViewBinding(
      Project_type_Adapter.RecycleViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the given class; the quoted field
    // name is used in the error when the view is missing.
    target.imgbuyhome = Utils.findRequiredViewAsType(source, R.id.imgbuyhome, "field 'imgbuyhome'", ImageView.class);
    target.txtbuyname = Utils.findRequiredViewAsType(source, R.id.txtbuyname, "field 'txtbuyname'", TextView.class);
    target.txtadd = Utils.findRequiredViewAsType(source, R.id.txtadd, "field 'txtadd'", TextView.class);
    target.txtbuyarea = Utils.findRequiredViewAsType(source, R.id.txtbuyarea, "field 'txtbuyarea'", TextView.class);
    target.txtbuyarea1 = Utils.findRequiredViewAsType(source, R.id.txtbuyarea1, "field 'txtbuyarea1'", TextView.class);
    target.imgbuyinquiry = Utils.findRequiredViewAsType(source, R.id.imgbuyinquiry, "field 'imgbuyinquiry'", ImageView.class);
    target.layoout2 = Utils.findRequiredViewAsType(source, R.id.layoout2, "field 'layoout2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Project_type_Adapter.RecycleViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbuyhome = null;
    target.txtbuyname = null;
    target.txtadd = null;
    target.txtbuyarea = null;
    target.txtbuyarea1 = null;
    target.imgbuyinquiry = null;
    target.layoout2 = null;
  }
}

/*
 * Fills the seven view fields of RenthomeAdapter.RecycleViewHolder from a row view, and unbind
 * clears them again. Each lookup goes through ButterKnife's findRequiredViewAsType, which throws
 * an exception naming the field when the id is missing or the view has another type. A layout
 * change therefore shows up when the holder is built rather than at the field's first use.
 */
package com.CYROMEX.client.propertyicon.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYROMEX.client.propertyicon.R;

public class RenthomeAdapter$RecycleViewHolder_ViewBinding implements Unbinder {
  private RenthomeAdapter.RecycleViewHolder target;

  @UiThread
  public RenthomeAdapter$RecycleViewHolder_ViewBinding(RenthomeAdapter.RecycleViewHolder target,
      View source) {
    this.target = target;

    target.imgrenthome = Utils.findRequiredViewAsType(source, R.id.imgrenthome, "field 'imgrenthome'", ImageView.class);
    target.imgrentinquiry = Utils.findRequiredViewAsType(source, R.id.imgrentinquiry, "field 'imgrentinquiry'", ImageView.class);
    target.llRentInquiry = Utils.findRequiredViewAsType(source, R.id.llRentInquiry, "field 'llRentInquiry'", LinearLayout.class);
    target.txtrentname = Utils.findRequiredViewAsType(source, R.id.txtrentname, "field 'txtrentname'", TextView.class);
    target.txtrentadd = Utils.findRequiredViewAsType(source, R.id.txtrentadd, "field 'txtrentadd'", TextView.class);
    target.txtrentarea1 = Utils.findRequiredViewAsType(source, R.id.txtrentarea1, "field 'txtrentarea1'", TextView.class);
    target.layoout2 = Utils.findRequiredViewAsType(source, R.id.layoout2, "field 'layoout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenthomeAdapter.RecycleViewHolder target = this.target;
    // Once unbound, the target reference is null, so a second unbind throws instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgrenthome = null;
    target.imgrentinquiry = null;
    target.llRentInquiry = null;
    target.txtrentname = null;
    target.txtrentadd = null;
    target.txtrentarea1 = null;
    target.layoout2 = null;
  }
}

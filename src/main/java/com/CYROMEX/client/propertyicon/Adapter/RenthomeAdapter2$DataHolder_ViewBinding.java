/*
 * Finds the seven views of a rental card by id in the row view and stores them into the
 * DataHolder's fields when constructed. unbind clears those fields and the target reference.
 */
package com.CYROMEX.client.propertyicon.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYROMEX.client.propertyicon.R;

public class RenthomeAdapter2$DataHolder_ViewBinding implements Unbinder {
  private RenthomeAdapter2.DataHolder target;

  /**
   * Each lookup throws if the id is missing or the view has another type, and the quoted field
   * name appears in that error.
   */
  public RenthomeAdapter2$DataHolder_ViewBinding(RenthomeAdapter2.DataHolder target, View source) {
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
  public void unbind() {
    RenthomeAdapter2.DataHolder target = this.target;
    // A second unbind throws, since the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.imgrenthome = null;
    target.imgrentinquiry = null;
    target.llRentInquiry = null;
    target.txtrentname = null;
    target.txtrentadd = null;
    target.txtrentarea1 = null;
    target.layoout2 = null;
  }
}

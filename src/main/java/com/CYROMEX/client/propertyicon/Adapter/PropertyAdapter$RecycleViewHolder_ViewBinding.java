/*
 * Binds a RecycleViewHolder's seven view fields to views looked up by id under the row's root
 * view, and later clears them. The constructor does every lookup at once. unbind nulls the same
 * fields and may run only once per binding.
 */
package com.CYROMEX.client.propertyicon.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYROMEX.client.propertyicon.R;

public class PropertyAdapter$RecycleViewHolder_ViewBinding implements Unbinder {
    private PropertyAdapter.RecycleViewHolder target;

    /**
     * Each lookup is required. A missing id, or a view of another type, makes Butter Knife throw
     * with the quoted field description in its message.
     */
    public PropertyAdapter$RecycleViewHolder_ViewBinding(PropertyAdapter.RecycleViewHolder target, View source) {
        this.target = target;

        target.imgbuyhome = Utils.findRequiredViewAsType(source, R.id.imgbuyhome, "field 'imgbuyhome'", ImageView.class);
        target.imgbuyinquiry = Utils.findRequiredViewAsType(source, R.id.imgbuyinquiry, "field 'imgbuyinquiry'", ImageView.class);
        target.llBuyInquiry = Utils.findRequiredViewAsType(source, R.id.llBuyInquiry, "field 'llBuyInquiry'", LinearLayout.class);
        target.txtbuyname = Utils.findRequiredViewAsType(source, R.id.txtbuyname, "field 'txtbuyname'", TextView.class);
        target.txt_add = Utils.findRequiredViewAsType(source, R.id.txt_add, "field 'txt_add'", TextView.class);
        target.txtbuyarea1 = Utils.findRequiredViewAsType(source, R.id.txtbuyarea1, "field 'txtbuyarea1'", TextView.class);
        target.layoout2 = Utils.findRequiredViewAsType(source, R.id.layoout2, "field 'layoout2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PropertyAdapter.RecycleViewHolder target = this.target;
        // The target reference is cleared before the fields, so a second unbind call stops here
        // rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgbuyhome = null;
        target.imgbuyinquiry = null;
        target.llBuyInquiry = null;
        target.txtbuyname = null;
        target.txt_add = null;
        target.txtbuyarea1 = null;
        target.layoout2 = null;
    }
}

/*
 * Binds the three views of a Home_Adapter.ViewHolder by id from a row view, using ButterKnife's
 * required lookup, which fails with the quoted field name when a view is missing or of the wrong
 * type. unbind nulls those fields and the target, so a second unbind throws IllegalStateException.
 */
package com.CYROMEX.client.propertyicon.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYROMEX.client.propertyicon.R;

public class Home_Adapter$ViewHolder_ViewBinding implements Unbinder {
    private Home_Adapter.ViewHolder target;

    public Home_Adapter$ViewHolder_ViewBinding(Home_Adapter.ViewHolder target, View source) {
        this.target = target;
        target.txttitl = Utils.findRequiredViewAsType(source, R.id.txttitl, "field 'txttitl'", TextView.class);
        target.imgtitle = Utils.findRequiredViewAsType(source, R.id.imgtitle, "field 'imgtitle'", ImageView.class);
        target.llmain = Utils.findRequiredViewAsType(source, R.id.llmain, "field 'llmain'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Home_Adapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.txttitl = null;
        target.imgtitle = null;
        target.llmain = null;
    }
}

/*
 * Looks up three views of Fragment_BuyHome by id under the given root, among them the no-data
 * text, and sets them to null in unbind. The caller must pass the root, because no constructor
 * finds one itself.
 */
package com.CYROMEX.client.propertyicon.Fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYROMEX.client.propertyicon.R;

/**
 * Binds the @BindView fields of Fragment_BuyHome by id; a missing id or a wrong type throws.
 */
public class Fragment_BuyHome_ViewBinding implements Unbinder {
  private Fragment_BuyHome target;

  public Fragment_BuyHome_ViewBinding(Fragment_BuyHome target, View source) {
    this.target = target;

    // Lookups run in this order; if one throws, the fields set before it remain set.
    target.relnetworkerror = Utils.findRequiredViewAsType(source, R.id.relnetworkerror, "field 'relnetworkerror'", RelativeLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.a, "field 'layoutContent'", RelativeLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    Fragment_BuyHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relnetworkerror = null;
    target.layoutContent = null;
    target.tvNodata = null;
  }
}

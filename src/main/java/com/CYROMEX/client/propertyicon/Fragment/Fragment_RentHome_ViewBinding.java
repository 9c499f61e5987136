/*
 * Sets Fragment_RentHome's error layout and content layout from an inflated view, failing if
 * either id is absent or has another type, and clears both fields in unbind.
 */
package com.CYROMEX.client.propertyicon.Fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYROMEX.client.propertyicon.R;

public class Fragment_RentHome_ViewBinding implements Unbinder {
  private Fragment_RentHome target;

  public Fragment_RentHome_ViewBinding(Fragment_RentHome target, View source) {
    this.target = target;

    target.relnetworkerror = Utils.findRequiredViewAsType(source, R.id.relnetworkerror, "field 'relnetworkerror'", RelativeLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.a, "field 'layoutContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_RentHome target = this.target;
    // Nulling target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relnetworkerror = null;
    target.layoutContent = null;
  }
}

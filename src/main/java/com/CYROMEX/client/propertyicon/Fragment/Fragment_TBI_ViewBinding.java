/*
 * Sets Fragment_TBI's two network-state layouts from an inflated view and clears them again in
 * unbind.
 */
package com.CYROMEX.client.propertyicon.Fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYROMEX.client.propertyicon.R;

public class Fragment_TBI_ViewBinding implements Unbinder {
  private Fragment_TBI target;

  /**
   * Binds relnetworkerror and layoutContent; throws if either id is missing from source or has another type.
   */
  public Fragment_TBI_ViewBinding(Fragment_TBI target, View source) {
    this.target = target;

    target.relnetworkerror = Utils.findRequiredViewAsType(source, R.id.relnetworkerror, "field 'relnetworkerror'", RelativeLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.a, "field 'layoutContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling target before the fields makes a second call throw IllegalStateException; afterwards
    // the fragment no longer holds these two views.
    Fragment_TBI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relnetworkerror = null;
    target.layoutContent = null;
  }
}

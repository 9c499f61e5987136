/*
 * Looks up three views of Fragment_AboutUS by id under the root the caller passes, and nulls them
 * in unbind. There is no one-argument constructor, so the root is always supplied. Lookups run in
 * order, and a throw leaves the earlier fields set.
 */
package com.CYROMEX.client.propertyicon.Fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYROMEX.client.propertyicon.R;

/**
 * Binds the @BindView fields of Fragment_AboutUS by id; a missing id or a wrong type throws.
 */
public class Fragment_AboutUS_ViewBinding implements Unbinder {
  private Fragment_AboutUS target;

  public Fragment_AboutUS_ViewBinding(Fragment_AboutUS target, View source) {
    this.target = target;

    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.a, "field 'layoutContent'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.relnetworkerror = Utils.findRequiredViewAsType(source, R.id.relnetworkerror, "field 'relnetworkerror'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_AboutUS target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what makes a repeat call fail.
    this.target = null;

    target.layoutContent = null;
    target.progressBar = null;
    target.relnetworkerror = null;
  }
}

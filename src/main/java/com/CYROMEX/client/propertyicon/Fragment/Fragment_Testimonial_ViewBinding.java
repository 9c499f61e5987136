/*
 * Looks up three views of Fragment_Testimonial by id under the root the caller passes, and clears
 * them in unbind. There is only the two-argument constructor, so the root is always supplied.
 */
package com.CYROMEX.client.propertyicon.Fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYROMEX.client.propertyicon.R;

/**
 * Binds the @BindView fields of Fragment_Testimonial by id; a missing id or a wrong type throws.
 */
public class Fragment_Testimonial_ViewBinding implements Unbinder {
  private Fragment_Testimonial target;

  public Fragment_Testimonial_ViewBinding(Fragment_Testimonial target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.a, "field 'layoutContent'", RelativeLayout.class);
    target.relnetworkerror = Utils.findRequiredViewAsType(source, R.id.relnetworkerror, "field 'relnetworkerror'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_Testimonial target = this.target;
    // unbind is single-use: it clears the stored target before the views, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.layoutContent = null;
    target.relnetworkerror = null;
  }
}

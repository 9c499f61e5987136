/*
 * Looks up five views of the Video activity by id, including the platform VideoView, assigns them
 * to its fields, and clears them in unbind. The one-argument constructor searches the window decor
 * view, which needs the layout set first; the other constructor searches the given root.
 */
package com.CYROMEX.client.propertyicon.Activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYROMEX.client.propertyicon.R;

/**
 * Binds the @BindView fields of Video by id; a missing id or a wrong type throws.
 */
public class Video_ViewBinding implements Unbinder {
  private Video target;

  public Video_ViewBinding(Video target) {
    this(target, target.getWindow().getDecorView());
  }

  public Video_ViewBinding(Video target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    // vid must be an android.widget.VideoView; a subclass passes the type check, and any other
    // view throws.
    target.vid = Utils.findRequiredViewAsType(source, R.id.vid, "field 'vid'", VideoView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.relnetworkerror = Utils.findRequiredViewAsType(source, R.id.relnetworkerror, "field 'relnetworkerror'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.a, "field 'mainLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Video target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, the binding can't be reused, and a second unbind throws.
    this.target = null;

    target.toolbar = null;
    target.vid = null;
    target.progressBar = null;
    target.relnetworkerror = null;
    target.mainLayout = null;
  }
}

/*
 * Looks up six views of the FullVideo activity, among them the app's own media controller and
 * video view types, and stores them in its fields; unbind clears them. The one-argument
 * constructor searches the window decor view, which needs the activity's layout already set. The
 * other constructor searches a given root. After unbind the binding holds no target, so calling
 * unbind twice throws.
 */
package com.CYROMEX.client.propertyicon.Activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.UniversalMediaController;
import com.CYROMEX.client.propertyicon.Utils.UniversalVideoView;

/**
 * Binds the @BindView fields of FullVideo by id; a missing id or a wrong type throws.
 */
public class FullVideo_ViewBinding implements Unbinder {
  private FullVideo target;

  public FullVideo_ViewBinding(FullVideo target) {
    this(target, target.getWindow().getDecorView());
  }

  public FullVideo_ViewBinding(FullVideo target, View source) {
    this.target = target;

    // The view under media_controller must be a UniversalMediaController and the one under
    // videoView a UniversalVideoView; any other class fails the type check here and throws.
    target.mMediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mMediaController'", UniversalMediaController.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", UniversalVideoView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.a, "field 'mainLayout'", RelativeLayout.class);
    target.relnetworkerror = Utils.findRequiredViewAsType(source, R.id.relnetworkerror, "field 'relnetworkerror'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FullVideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMediaController = null;
    target.mVideoView = null;
    target.progressBar = null;
    target.mainLayout = null;
    target.relnetworkerror = null;
    target.toolbar = null;
  }
}

/*
 * Looks up six views of the Documents activity by resource id and stores them in its fields, then
 * clears them again in unbind. The one-argument constructor searches the activity's window decor
 * view, so the activity's layout must already be set. The two-argument form searches any root it
 * is given. One instance binds once: after unbind it holds no target, and a second unbind throws.
 */
package com.CYROMEX.client.propertyicon.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYROMEX.client.propertyicon.R;

/**
 * Binds the @BindView fields of Documents by id; a missing id or a wrong type throws.
 */
public class Documents_ViewBinding implements Unbinder {
  private Documents target;

  public Documents_ViewBinding(Documents target) {
    this(target, target.getWindow().getDecorView());
  }

  public Documents_ViewBinding(Documents target, View source) {
    this.target = target;

    // Lookups run in this order, so if one throws, the fields assigned before it stay set.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.a, "field 'mainLayout'", RelativeLayout.class);
    target.listfile = Utils.findRequiredViewAsType(source, R.id.listfile, "field 'listfile'", ListView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.relnetworkerror = Utils.findRequiredViewAsType(source, R.id.relnetworkerror, "field 'relnetworkerror'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Documents target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.listfile = null;
    target.webview = null;
    target.progressBar = null;
    target.toolbar = null;
    target.relnetworkerror = null;
  }
}

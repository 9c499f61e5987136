/*
 * Looks up nine views of PropertyTypeActivity by id, among them a RecyclerView, a
 * SwipeRefreshLayout and a no-data text, assigns them to its fields, and nulls them all in unbind.
 * The one-argument constructor searches the window decor view, so the activity's layout must
 * already be set. Unbind can run only once, since it clears the stored target first.
 */
package com.CYROMEX.client.propertyicon.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYROMEX.client.propertyicon.R;

/**
 * Binds the @BindView fields of PropertyTypeActivity by id; a missing id or a wrong type throws.
 */
public class PropertyTypeActivity_ViewBinding implements Unbinder {
  private PropertyTypeActivity target;

  public PropertyTypeActivity_ViewBinding(PropertyTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PropertyTypeActivity_ViewBinding(PropertyTypeActivity target, View source) {
    this.target = target;

    // Lookups run in this order; if one throws, the fields assigned before it keep their views.
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    // Field and id names differ here: propertytypelist comes from listhome, and refreshLayout
    // below comes from swiperefresh, so renaming either id means changing these lines.
    target.propertytypelist = Utils.findRequiredViewAsType(source, R.id.listhome, "field 'propertytypelist'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.a, "field 'mainLayout'", RelativeLayout.class);
    target.appIcon = Utils.findRequiredViewAsType(source, R.id.appIcon, "field 'appIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.relnetworkerror = Utils.findRequiredViewAsType(source, R.id.relnetworkerror, "field 'relnetworkerror'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PropertyTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a second call sees null and throws instead of
    // clearing twice.
    this.target = null;

    target.txtNoData = null;
    target.toolbar = null;
    target.propertytypelist = null;
    target.progressBar = null;
    target.mainLayout = null;
    target.appIcon = null;
    target.title = null;
    target.refreshLayout = null;
    target.relnetworkerror = null;
  }
}

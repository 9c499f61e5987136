/*
 * Looks up six views of MainActivity by id, among them the drawer layout and the menu list,
 * assigns them to its fields, and sets them back to null in unbind. Without a given root, the
 * window decor view is searched, so the layout must be set first. A binding is single-use: unbind
 * clears its target, and a second call throws.
 */
package com.CYROMEX.client.propertyicon.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.ListViewUtil;

/**
 * Binds the @BindView fields of MainActivity by id; a missing id or a wrong type throws.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.menu_img = Utils.findRequiredViewAsType(source, R.id.menu_img, "field 'menu_img'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.a, "field 'mainLayout'", RelativeLayout.class);
    // The menu list is bound as the app's ListViewUtil, so a plain ListView under listmenu fails
    // the type check. Lookups run in order, and a throw leaves the earlier fields set.
    target.listmenu = Utils.findRequiredViewAsType(source, R.id.listmenu, "field 'listmenu'", ListViewUtil.class);
    target.relnetworkerror = Utils.findRequiredViewAsType(source, R.id.relnetworkerror, "field 'relnetworkerror'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.drawer = null;
    target.menu_img = null;
    target.mainLayout = null;
    target.listmenu = null;
    target.relnetworkerror = null;
  }
}

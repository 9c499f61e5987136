/*
 * Looks up the row's address TextView and ad FrameLayout in the given view, checks their types,
 * and assigns them to the holder's fields. unbind nulls both fields once, and calling it again
 * throws.
 */
package com.CYROMEX.client.propertyicon.Adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYROMEX.client.propertyicon.R;

public class All_Project_Adapter$RecycleViewHolder_ViewBinding implements Unbinder {
  private All_Project_Adapter.RecycleViewHolder target;

  @UiThread
  public All_Project_Adapter$RecycleViewHolder_ViewBinding(All_Project_Adapter.RecycleViewHolder target,
      View source) {
    this.target = target;

    target.txtadd = Utils.findRequiredViewAsType(source, R.id.txtadd, "field 'txtadd'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    All_Project_Adapter.RecycleViewHolder target = this.target;
    // The target reference is cleared before the fields, so any later unbind call hits this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtadd = null;
    target.frameLayout = null;
  }
}

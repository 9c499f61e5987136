/*
 * Binds Fragment_Contact's fourteen view fields: the constructor looks up each id in the given
 * root view and assigns the view to the matching field, and unbind clears them all. A view that is
 * missing or of another type stops binding with an error, and the target reference makes unbind
 * usable only once.
 */
package com.CYROMEX.client.propertyicon.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYROMEX.client.propertyicon.R;

public class Fragment_Contact_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; it is nulled there, which marks the binding as
   * spent.
   */
  private Fragment_Contact target;

  /**
   * Each quoted string names the field in the error raised when its view is absent from source or
   * has a different type.
   */
  public Fragment_Contact_ViewBinding(Fragment_Contact target, View source) {
    this.target = target;

    target.edtfname = Utils.findRequiredViewAsType(source, R.id.edtfname, "field 'edtfname'", EditText.class);
    target.edtlname = Utils.findRequiredViewAsType(source, R.id.edtlname, "field 'edtlname'", EditText.class);
    target.edtcontmono = Utils.findRequiredViewAsType(source, R.id.edtcontmono, "field 'edtcontmono'", EditText.class);
    target.edtcontadd = Utils.findRequiredViewAsType(source, R.id.edtcontadd, "field 'edtcontadd'", EditText.class);
    target.edtcontmessgae = Utils.findRequiredViewAsType(source, R.id.edtcontmessgae, "field 'edtcontmessgae'", EditText.class);
    target.btncontsubmit = Utils.findRequiredViewAsType(source, R.id.btncontsubmit, "field 'btncontsubmit'", Button.class);
    target.txtouradd1 = Utils.findRequiredViewAsType(source, R.id.txtouradd1, "field 'txtouradd1'", TextView.class);
    target.txtcontnum = Utils.findRequiredViewAsType(source, R.id.txtcontnum, "field 'txtcontnum'", TextView.class);
    target.txtcontnum1 = Utils.findRequiredViewAsType(source, R.id.txtcontnum1, "field 'txtcontnum1'", TextView.class);
    target.txtemail = Utils.findRequiredViewAsType(source, R.id.txtemail, "field 'txtemail'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtcontinfo = Utils.findRequiredViewAsType(source, R.id.txtcontinfo, "field 'txtcontinfo'", TextView.class);
    target.relnetworkerror = Utils.findRequiredViewAsType(source, R.id.relnetworkerror, "field 'relnetworkerror'", RelativeLayout.class);
    // The field name differs from the layout id "a"; both must change together.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.a, "field 'layoutContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_Contact target = this.target;
    // A second unbind fails here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that still touches these fields, such as a late network callback,
    // reads null.
    target.edtfname = null;
    target.edtlname = null;
    target.edtcontmono = null;
    target.edtcontadd = null;
    target.edtcontmessgae = null;
    target.btncontsubmit = null;
    target.txtouradd1 = null;
    target.txtcontnum = null;
    target.txtcontnum1 = null;
    target.txtemail = null;
    target.progressBar = null;
    target.txtcontinfo = null;
    target.relnetworkerror = null;
    target.layoutContent = null;
  }
}

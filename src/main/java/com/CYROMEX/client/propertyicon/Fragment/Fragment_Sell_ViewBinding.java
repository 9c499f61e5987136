/*
 * Looks up twenty views of a Fragment_Sell by id and type in the constructor and assigns them to
 * its fields; unbind then sets the same twenty fields to null. Each lookup fails if the id is
 * missing or the view has another class, so the source layout must contain all twenty.
 * layoutContent is the one field whose id differs from its name, since it reads R.id.a.
 */
package com.CYROMEX.client.propertyicon.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYROMEX.client.propertyicon.R;

public class Fragment_Sell_ViewBinding implements Unbinder {
  private Fragment_Sell target;

  /**
   * Assignments run in order. If a lookup throws, the fields assigned before it keep their views,
   * and no binding object is returned that could unbind them.
   */
  public Fragment_Sell_ViewBinding(Fragment_Sell target, View source) {
    this.target = target;

    target.edtname = Utils.findRequiredViewAsType(source, R.id.edtname, "field 'edtname'", EditText.class);
    target.edtmono = Utils.findRequiredViewAsType(source, R.id.edtmono, "field 'edtmono'", EditText.class);
    target.edtadd = Utils.findRequiredViewAsType(source, R.id.edtadd, "field 'edtadd'", EditText.class);
    target.edtloc = Utils.findRequiredViewAsType(source, R.id.edtloc, "field 'edtloc'", EditText.class);
    target.edtcomment = Utils.findRequiredViewAsType(source, R.id.edtcomment, "field 'edtcomment'", EditText.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.btnsubmit = Utils.findRequiredViewAsType(source, R.id.btnsubmit, "field 'btnsubmit'", Button.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.txtnofile = Utils.findRequiredViewAsType(source, R.id.txtnofile, "field 'txtnofile'", TextView.class);
    target.txt12 = Utils.findRequiredViewAsType(source, R.id.txt12, "field 'txt12'", TextView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.typespin = Utils.findRequiredViewAsType(source, R.id.typespin, "field 'typespin'", Spinner.class);
    target.agespin = Utils.findRequiredViewAsType(source, R.id.agespin, "field 'agespin'", Spinner.class);
    // yes and ft are typed RadioButton; changing either view's class in the layout makes its
    // lookup throw.
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", RadioButton.class);
    target.ft = Utils.findRequiredViewAsType(source, R.id.ft, "field 'ft'", RadioButton.class);
    target.edtprice = Utils.findRequiredViewAsType(source, R.id.edtprice, "field 'edtprice'", EditText.class);
    target.edtarea = Utils.findRequiredViewAsType(source, R.id.edtarea, "field 'edtarea'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.relnetworkerror = Utils.findRequiredViewAsType(source, R.id.relnetworkerror, "field 'relnetworkerror'", RelativeLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.a, "field 'layoutContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_Sell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtname = null;
    target.edtmono = null;
    target.edtadd = null;
    target.edtloc = null;
    target.edtcomment = null;
    target.image = null;
    target.btnsubmit = null;
    target.relative = null;
    target.txtnofile = null;
    target.txt12 = null;
    target.frame = null;
    target.typespin = null;
    target.agespin = null;
    target.yes = null;
    target.ft = null;
    target.edtprice = null;
    target.edtarea = null;
    target.progressBar = null;
    target.relnetworkerror = null;
    target.layoutContent = null;
  }
}

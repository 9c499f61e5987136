/*
 * Fills and clears the view fields of FilteredProjectsActivity that carry @BindView;
 * ButterKnife.bind finds this class by its name for that activity. The constructor looks up each
 * id under a root view and casts the view to the field's type, and unbind releases them all.
 */
package com.CYROMEX.client.propertyicon.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYROMEX.client.propertyicon.R;

public class FilteredProjectsActivity_ViewBinding implements Unbinder {
  private FilteredProjectsActivity target;

  public FilteredProjectsActivity_ViewBinding(FilteredProjectsActivity target) {
    // The activity's decor view is the root, so any view in its window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public FilteredProjectsActivity_ViewBinding(FilteredProjectsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // or has another type, so a layout change shows up at bind time.
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.FilteredListview = Utils.findRequiredViewAsType(source, R.id.listhome, "field 'FilteredListview'", RecyclerView.class);
    target.filter_ic = Utils.findRequiredViewAsType(source, R.id.filter_ic, "field 'filter_ic'", ImageView.class);
    target.serch_ic = Utils.findRequiredViewAsType(source, R.id.search_ic, "field 'serch_ic'", ImageView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchView'", SearchView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.backimg = Utils.findRequiredViewAsType(source, R.id.backimg, "field 'backimg'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.relnetworkerror = Utils.findRequiredViewAsType(source, R.id.relnetworkerror, "field 'relnetworkerror'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.a, "field 'mainLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FilteredProjectsActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.title_txt = null;
    target.tvEmpty = null;
    target.FilteredListview = null;
    target.filter_ic = null;
    target.serch_ic = null;
    target.searchView = null;
    target.refreshLayout = null;
    target.backimg = null;
    target.progressBar = null;
    target.relnetworkerror = null;
    target.mainLayout = null;
  }
}

/*
 * Binds the home fragment's views for ButterKnife: the constructor looks up each required view by
 * id in the inflated layout and stores it in the fragment's fields, and unbind clears them again.
 * ButterKnife.bind in the fragment locates this class by its name.
 */
package com.CYROMEX.client.propertyicon.Fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.GridViewUtil;
import com.tmall.ultraviewpager.UltraViewPager;

import me.relex.circleindicator.CircleIndicator;

public class Fragment_Home_ViewBinding implements Unbinder {
    /**
     * Kept so unbind clears the same fragment; set to null by the first unbind.
     */
    private Fragment_Home target;

    /**
     * findRequiredViewAsType throws if an id is absent or the view has another type, naming the
     * quoted field in the message. The ad banner is not bound here; onCreateView looks it up
     * itself.
     */
    public Fragment_Home_ViewBinding(Fragment_Home fragment_Home, View view) {
        this.target = fragment_Home;
        // These direct assignments need the fields to be non-private and in this same package,
        // which is why Fragment_Home declares them without access modifiers.
        fragment_Home.listhome = Utils.findRequiredViewAsType(view, R.id.listhome, "field 'listhome'", RecyclerView.class);
        fragment_Home.pager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'pager'", UltraViewPager.class);
        fragment_Home.exclusive_pager = Utils.findRequiredViewAsType(view, R.id.pager1, "field 'exclusive_pager'", UltraViewPager.class);
        fragment_Home.circleIndicator = Utils.findRequiredViewAsType(view, R.id.indicator, "field 'circleIndicator'", CircleIndicator.class);
        fragment_Home.relnetworkerror = Utils.findRequiredViewAsType(view, R.id.relnetworkerror, "field 'relnetworkerror'", RelativeLayout.class);
        fragment_Home.layoutContent = Utils.findRequiredViewAsType(view, R.id.a, "field 'layoutContent'", RelativeLayout.class);
        fragment_Home.txtviewall = Utils.findRequiredViewAsType(view, R.id.txtviewall, "field 'txtviewall'", TextView.class);
        fragment_Home.web_viewhome = Utils.findRequiredViewAsType(view, R.id.web_viewhome, "field 'web_viewhome'", WebView.class);
        fragment_Home.proprty_type_grid = Utils.findRequiredViewAsType(view, R.id.proprty_type_grid, "field 'proprty_type_grid'", GridViewUtil.class);
        fragment_Home.refreshLayout = Utils.findRequiredViewAsType(view, R.id.swiperefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        fragment_Home.exclusive_layout = Utils.findRequiredViewAsType(view, R.id.exclusive_layout, "field 'exclusive_layout'", LinearLayout.class);
        fragment_Home.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    /**
     * After unbind every bound field is null, so fragment code touching those views afterwards
     * gets a NullPointerException; a second call throws IllegalStateException because target is
     * already null.
     */
    public void unbind() {
        Fragment_Home fragment_Home = this.target;
        if (fragment_Home != null) {
            this.target = null;
            fragment_Home.listhome = null;
            fragment_Home.pager = null;
            fragment_Home.exclusive_pager = null;
            fragment_Home.circleIndicator = null;
            fragment_Home.relnetworkerror = null;
            fragment_Home.layoutContent = null;
            fragment_Home.txtviewall = null;
            fragment_Home.web_viewhome = null;
            fragment_Home.proprty_type_grid = null;
            fragment_Home.refreshLayout = null;
            fragment_Home.exclusive_layout = null;
            fragment_Home.progressBar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

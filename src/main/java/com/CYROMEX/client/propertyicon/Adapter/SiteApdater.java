/*
 * Shows on-site items (Onsite) in a RecyclerView, each row with a photo and a title. Tapping a row
 * opens a full-screen dialog holding a ViewPager over the same list, starting at that row. Tapping
 * or touching the dialog's lln area dismisses it. The dialog and lln are adapter fields, so each
 * tap replaces them with the newest dialog's references.
 */
package com.CYROMEX.client.propertyicon.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.CYROMEX.client.propertyicon.Model.project_Detail.Onsite;
import com.CYROMEX.client.propertyicon.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class SiteApdater extends RecyclerView.Adapter<SiteApdater.ViewHolder> {
    List<String> item = new ArrayList<>();
    List<Onsite> onsiteList = new ArrayList<>();
    Dialog sitedialog;
    private Activity mContext;
    private RelativeLayout lln;
    private Animation myAnim;


    /**
     * The list is kept as given, so the rows and the dialog pager read the same entries.
     */
    public SiteApdater(Activity context, List<Onsite> onsiteList) {
        this.onsiteList = onsiteList;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout params from XML are not
        // applied.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_onsitelist, null, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // R.drawable.icon is shown while the photo loads and when loading fails.
        Glide.with(mContext).load(onsiteList.get(position).getActPhoto())
               .placeholder(R.drawable.icon).error(R.drawable.icon).into(holder.sitepic);


        holder.sitename.setText(onsiteList.get(position).getActTitle());
        holder.sitename.setSelected(true);

        // A fresh listener on each bind captures this row's position, so the pager opens on the
        // tapped item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                view.startAnimation(myAnim);
                sitedialog = new Dialog(mContext);
                sitedialog.setContentView(R.layout.dialod_plan);

                ViewPager mViewPager = sitedialog.findViewById(R.id.dialog_pager);
                lln = sitedialog.findViewById(R.id.lln);
                // The pager gets the whole list and is moved to position, so swiping in the dialog
                // browses neighbouring items.
                mViewPager.setAdapter(new OnsiteViewPagerAdapter(mContext, onsiteList));
                mViewPager.setCurrentItem(position);
                new DisplayMetrics();
                mContext.getResources().getDisplayMetrics();

                // Copies the current window attributes, then sets width and height to match
                // parent, so the dialog covers the screen.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(sitedialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.CENTER;
                sitedialog.getWindow().setAttributes(lp);
                //for transparent background
                sitedialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                //for anilmation
                sitedialog.getWindow().getAttributes().windowAnimations = R.style.animationName;
                if (!sitedialog.isShowing()) {
                    sitedialog.show();
                }
                sitedialog.show();

                // Both listeners close the dialog. The touch listener already dismisses on the
                // first touch event and returns false, so the click listener still runs but finds
                // the dialog closed and skips dismiss through its isShowing check.
                lln.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                        v.startAnimation(myAnim);
                        if (sitedialog.isShowing()) {
                            sitedialog.dismiss();
                        }
                    }
                });

                lln.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                        v.startAnimation(myAnim);
                        if (sitedialog.isShowing()) {
                            sitedialog.dismiss();
                        }
                        return false;
                    }
                });


            }
        });

    }


    /**
     * Resolves a color resource against the activity's theme through ContextCompat.
     */
    private int getColor(int colorRes) {
        return ContextCompat.getColor(mContext, colorRes);
    }


    @Override
    public int getItemCount() {
        // Row count follows the list passed to the constructor.
        return onsiteList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView sitename, sitedate;
        ImageView sitepic;


        /**
         * Views are found once per holder and reused each time RecyclerView rebinds it.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            sitepic = itemView.findViewById(R.id.sitepic);
            sitename = itemView.findViewById(R.id.sitename);
        }


    }

}

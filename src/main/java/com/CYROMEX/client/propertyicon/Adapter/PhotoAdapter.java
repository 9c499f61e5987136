/*
 * Shows a scrolling list of project photos, each row with a Glide-loaded thumbnail and a title,
 * and opens a full-screen dialog when a row is tapped. The dialog holds a ViewPager backed by
 * PhotoViewPagerAdapter over the same list and starts on the tapped row's index, so the user can
 * swipe through every photo from there. The dialog, its pager and its close area live in fields
 * that each tap overwrites. The close listeners read the dialog field when they fire rather than
 * when they are set.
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

import com.CYROMEX.client.propertyicon.Model.project_Detail.Photo;
import com.CYROMEX.client.propertyicon.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {
    private Activity mContext;
    /**
     * Replaced in the constructor by the caller's list; this adapter and every dialog pager it
     * creates read that same list object.
     */
    List<Photo> photoArrayList = new ArrayList<>();
    /**
     * Reassigned on each tap; the close listeners dismiss whichever dialog this field holds at
     * that moment.
     */
    Dialog photodialog;
    ViewPager photo_pager;
    private Animation myAnim;
    private RelativeLayout lln;

    public PhotoAdapter(Activity mContext, List<Photo> photoArrayList) {
        this.mContext = mContext;
        this.photoArrayList = photoArrayList;
    }

    @Override
    public PhotoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each row is inflated without attaching it to the parent, because RecyclerView adds the
        // row itself.
        return new PhotoAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_prodetailphotolist, null, false));
    }

    @Override
    public void onBindViewHolder(PhotoAdapter.ViewHolder holder, final int position) {

        // An empty photo string loads the bundled icon; any other string is passed to Glide as the
        // source, with the icon shown while loading and if the load fails.
        if (photoArrayList.get(position).getProjectPhoto().equals("")) {
            Glide.with(mContext)
                    .load(R.drawable.icon)
                    .placeholder(R.drawable.icon)
                    .error(R.drawable.icon)
                    .into(holder.pic);
        } else {
            Glide.with(mContext)
                    .load(photoArrayList.get(position).getProjectPhoto())
                    .placeholder(R.drawable.icon)
                    .error(R.drawable.icon)
                    .into(holder.pic);
        }

        holder.name.setText(photoArrayList.get(position).getPhotoTitle());
        // A TextView only runs a marquee while selected, so this lets a long title scroll if the
        // row layout enables it.
        holder.name.setSelected(true);

        // position is captured at bind time, so tapping the row bound at index 2 opens the pager
        // on photo index 2.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                view.startAnimation(myAnim);

                photodialog = new Dialog(mContext);

                photodialog.setContentView(R.layout.dialod_plan);
                photo_pager = photodialog.findViewById(R.id.dialog_pager);
                lln = photodialog.findViewById(R.id.lln);
                // The pager gets the same list as the rows, so page indexes line up one to one
                // with row positions.
                photo_pager.setAdapter(new PhotoViewPagerAdapter(mContext, photoArrayList));
                photo_pager.setCurrentItem(position);

                DisplayMetrics metrics = new DisplayMetrics();
                DisplayMetrics display = mContext.getResources().getDisplayMetrics();

                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                // Starts from the window's current attributes so that only size and gravity are
                // changed.
                params.copyFrom(photodialog.getWindow().getAttributes());

                // full-screen transparent dialog
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER;

                photodialog.getWindow().setAttributes(params);
                // A transparent background drops the default dialog frame, leaving the pager over
                // the whole screen.
                photodialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // The animation style is written straight into the window's live attributes object
                // after the size change has been applied.
                photodialog.getWindow().getAttributes().windowAnimations = R.style.animationName;
                if (!photodialog.isShowing()) {
                    photodialog.show();
                }
                photodialog.show();

                // Tapping the close area plays the bounce and dismisses the dialog if it is still
                // showing.
                lln.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                        v.startAnimation(myAnim);
                        if (photodialog.isShowing()) {
                            photodialog.dismiss();
                        }
                    }
                });

                // Dismisses on the first touch event of any kind; returning false leaves the event
                // unconsumed for the view's own handling.
                lln .setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                        v.startAnimation(myAnim);
                        if (photodialog.isShowing()) {
                            photodialog.dismiss();
                        }
                        return false;
                    }
                });

            }
        });

    }

    private int getColor(int id) {
        return ContextCompat.getColor(mContext, id);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return photoArrayList.size();
    }

    /**
     * Holds the thumbnail and title views, looked up once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.pic);
            name = itemView.findViewById(R.id.name);
        }
    }
}

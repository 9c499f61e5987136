/*
 * Lists a project's floor plans, each row with a Glide-loaded plan image and a title, and opens a
 * full-screen dialog when a row is tapped. The dialog's ViewPager is driven by
 * PlanViewPagerAdapter over the same list and opens on the tapped plan, so swiping moves through
 * the other plans. The dialog, pager and close area are fields rewritten on every tap. The close
 * listeners look up the dialog field only when they run.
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

import com.CYROMEX.client.propertyicon.Model.project_Detail.Plan;
import com.CYROMEX.client.propertyicon.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.ViewHolder> {

    private Activity mContext;
    /**
     * The constructor swaps this list for the caller's list, which is then shared by reference
     * with each dialog pager.
     */
    List<Plan> planArrayList = new ArrayList<>();
    /**
     * Overwritten by each tap; dismissal always targets the dialog stored here when the close
     * listener fires.
     */
    Dialog plandialog;
    ViewPager dialog_pager;
    private Animation myAnim;
    private RelativeLayout lln;

    public PlanAdapter(Activity mContext, List<Plan> planArrayList) {
        this.planArrayList = planArrayList;
        this.mContext = mContext;
    }

    @Override
    public PlanAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Rows are inflated unattached because RecyclerView attaches each row itself.
        return new PlanAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_planlist, null, false));
    }

    @Override
    public void onBindViewHolder(PlanAdapter.ViewHolder holder, final int position) {

        // An empty plan string falls back to the bundled icon; a non-empty one is loaded by Glide,
        // with the icon as placeholder and error image.
        if (planArrayList.get(position).getPlanPhoto().equals("")) {
            Glide.with(mContext)
                    .load(R.drawable.icon)
                    .placeholder(R.drawable.icon)
                    .error(R.drawable.icon)
                    .into(holder.planmap);
        } else {
            Glide.with(mContext)
                    .load(planArrayList.get(position).getPlanPhoto())
                    .placeholder(R.drawable.icon)
                    .error(R.drawable.icon)
                    .into(holder.planmap);
        }
        holder.planname.setText(planArrayList.get(position).getPlanTitle());
        // Selection is needed for a TextView marquee, so a long plan title can scroll when the
        // layout sets that up.
        holder.planname.setSelected(true);

        // The bound position is kept final for the listener; tapping the first row opens the pager
        // at index 0.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                view.startAnimation(myAnim);

                plandialog = new Dialog(mContext);

                plandialog.setContentView(R.layout.dialod_plan);
                dialog_pager = plandialog.findViewById(R.id.dialog_pager);
                lln = plandialog.findViewById(R.id.lln);
                // Sharing the list keeps each pager page at the same index as its row.
                dialog_pager.setAdapter(new PlanViewPagerAdapter(mContext, planArrayList));
                // Moves the pager to the tapped plan before the dialog is shown.
                dialog_pager.setCurrentItem(position);

                DisplayMetrics metrics = new DisplayMetrics();
                DisplayMetrics display = mContext.getResources().getDisplayMetrics();

                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                // Copies the existing window attributes so that only the fields set below differ.
                params.copyFrom(plandialog.getWindow().getAttributes());

                // full-screen transparent dialog
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER;

                plandialog.getWindow().setAttributes(params);
                // A transparent background removes the dialog's default frame so the pager fills
                // the screen.
                plandialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // Sets the enter and exit animation style on the window's current attributes
                // object.
                plandialog.getWindow().getAttributes().windowAnimations = R.style.animationName;
                if (!plandialog.isShowing()) {
                    plandialog.show();
                }
                plandialog.show();

                // Tapping the close area bounces it and dismisses the dialog while it is showing.
                lln.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                        v.startAnimation(myAnim);
                        if (plandialog.isShowing()) {
                            plandialog.dismiss();
                        }
                    }
                });

                // Any touch event dismisses the dialog; returning false lets the view keep
                // handling the event.
                lln .setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                        v.startAnimation(myAnim);
                        if (plandialog.isShowing()) {
                            plandialog.dismiss();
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
        // The row count is the plan count, so zero plans give an empty list.
        return planArrayList.size();
    }

    /**
     * Keeps the plan image and title views found once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView planmap;
        TextView planname;

        public ViewHolder(View itemView) {
            super(itemView);
            planmap = itemView.findViewById(R.id.planmap);
            planname = itemView.findViewById(R.id.planname);
        }
    }
}

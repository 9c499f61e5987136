/*
 * Supplies the full-screen floor plan pages, with each page a zoomable PhotoView showing the plan
 * at the same list index. instantiateItem builds and adds a page and destroyItem removes it. The
 * page view also serves as the key object that ViewPager hands back.
 */
package com.CYROMEX.client.propertyicon.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.CYROMEX.client.propertyicon.Model.project_Detail.Plan;
import com.CYROMEX.client.propertyicon.R;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class PlanViewPagerAdapter extends PagerAdapter {
    List<Plan> planArrayList = new ArrayList<>();

    private Context context;
    private LayoutInflater inflater;

    public PlanViewPagerAdapter(Context context, List<Plan> planArrayList) {
        this.context = context;
        this.planArrayList = planArrayList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the page view itself, so it casts back to a View for removal.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because the key returned by instantiateItem is the page view.
        return view.equals(object);
    }

    @Override
    public int getCount() {
        return planArrayList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        Holder holder;
        View imageLayout;

        holder = new Holder();
        imageLayout = inflater.inflate(R.layout.photo_slider_item, view, false);

        holder.imageView = imageLayout.findViewById(R.id.imageView);
        // An empty plan string shows the icon; any other string is loaded by Glide, with the icon
        // while loading and on failure.
        if (planArrayList.get(position).getPlanPhoto().equals("")) {
            Glide.with(context)
                    .load(R.drawable.icon)
                    .placeholder(R.drawable.icon)
                    .error(R.drawable.icon)
                    .into(holder.imageView);
        } else {
            Glide.with(context)
                    .load(planArrayList.get(position).getPlanPhoto())
                    .placeholder(R.drawable.icon)
                    .error(R.drawable.icon)
                    .into(holder.imageView);
        }

        // Adds the page to the container at index 0, then returns it as the key.
        view.addView(imageLayout, 0);
        return imageLayout;
    }

    class Holder {
        PhotoView imageView;
    }
}

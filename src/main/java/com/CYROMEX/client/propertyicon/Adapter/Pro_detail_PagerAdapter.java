/*
 * Feeds the project detail image slider, with one page per slider entry showing its photo.
 * instantiateItem inflates a page, loads its image and adds it to the pager. destroyItem removes
 * it again, and the page view itself is the key object passed between them.
 */
package com.CYROMEX.client.propertyicon.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.CYROMEX.client.propertyicon.Model.project_Detail.ProjectSlider;
import com.CYROMEX.client.propertyicon.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class
Pro_detail_PagerAdapter extends PagerAdapter {
    List<ProjectSlider> projectSliderArrayList = new ArrayList<>();

    private Context context;
    private LayoutInflater inflater;
    private Animation myAnim;

    public Pro_detail_PagerAdapter(Context context, List<ProjectSlider> projectSliderArrayList) {
        this.context = context;
        this.projectSliderArrayList = projectSliderArrayList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemPosition(Object object) {
        // Delegates to PagerAdapter, which reports every page as unchanged, so a data change does
        // not recreate pages that already exist.
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the page view, so it is cast back and removed from the pager.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public int getCount() {
        // Returns the list size when positive and 0 otherwise; for example 3 slides give 3 pages
        // and an empty list gives none.
        if (projectSliderArrayList.size() > 0) {
            return projectSliderArrayList.size();
        }
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout;

        imageLayout = inflater.inflate(R.layout.slider_item, view, false);

        ImageView image = imageLayout.findViewById(R.id.image);
        // An empty slide photo string loads the icon; otherwise Glide loads the string, with the
        // icon as placeholder and error image.
        if (projectSliderArrayList.get(position).getPsPhoto().equals("")) {
            Glide.with(context)
                    .load(R.drawable.icon)
                    .placeholder(R.drawable.icon)
                    .error(R.drawable.icon)
                    .into(image);
        } else {
            Glide.with(context)
                    .load(projectSliderArrayList.get(position).getPsPhoto())
                    .placeholder(R.drawable.icon)
                    .error(R.drawable.icon)
                    .into(image);
        }

        // Inserts the page at index 0 of the container and returns it as its key.
        view.addView(imageLayout, 0);
        return imageLayout;
    }
}

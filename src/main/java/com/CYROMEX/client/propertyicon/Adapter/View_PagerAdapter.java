/*
 * Supplies one image page per slider entry to a ViewPager. instantiateItem inflates a page, adds
 * it to the container and returns the page view itself as the page key; isViewFromObject matches
 * on that same view, and destroyItem removes it. Each page's photo is loaded with Glide into its
 * image view.
 */
package com.CYROMEX.client.propertyicon.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.CYROMEX.client.propertyicon.Model.home.Slider;
import com.CYROMEX.client.propertyicon.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Home slider, one page per slider photo.
 */
public class View_PagerAdapter extends PagerAdapter {
    List<Slider> sliderArrayList;
    private Context context;
    private LayoutInflater inflater;

    public View_PagerAdapter(Context context, List<Slider> sliderArrayList) {
        this.context = context;
        this.sliderArrayList = sliderArrayList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public int getCount() {
        // An empty list gives no pages.
        return sliderArrayList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // attachToRoot is false so the container's layout params apply without attaching yet;
        // addView below attaches the page.
        View imageLayout = inflater.inflate(R.layout.slider_item, view, false);
        ImageView image = imageLayout.findViewById(R.id.image);
        // An empty photo URL loads the bundled icon instead.
        if (sliderArrayList.get(position).getSliderPhoto().equals("")) {
            Glide.with(context).load(R.drawable.icon).placeholder(R.drawable.icon).error(R.drawable.icon).into(image);
        } else {
            // For any other URL the icon shows while loading and stays if the load fails.
            Glide.with(context).load(sliderArrayList.get(position).getSliderPhoto())
                    .placeholder(R.drawable.icon).error(R.drawable.icon).into(image);
        }

        view.addView(imageLayout, 0);
        return imageLayout;
    }
}

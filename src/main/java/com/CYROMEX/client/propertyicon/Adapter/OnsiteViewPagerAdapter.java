/*
 * Pages through on-site photos, one zoomable PhotoView per Onsite entry. instantiateItem inflates
 * a page, loads its photo with Glide and adds it to the container, returning the page view itself
 * as the key; isViewFromObject compares against that key and destroyItem removes that same view.
 */
package com.CYROMEX.client.propertyicon.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.CYROMEX.client.propertyicon.Model.project_Detail.Onsite;
import com.CYROMEX.client.propertyicon.R;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class OnsiteViewPagerAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    private Context context;
    List<Onsite> onsiteList = new ArrayList<>();
    public OnsiteViewPagerAdapter(Context context,List<Onsite> onsiteList) {
        this.context = context;
        this.onsiteList = onsiteList;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return onsiteList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key is the page view, so a page matches only the object returned for it.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(final ViewGroup view, final int position) {

        Holder holder = new Holder();
        View v = inflater.inflate(R.layout.photo_slider_item, view, false);

        holder.imageView = v.findViewById(R.id.imageView);


        // An empty photo string loads the app icon; any other value is loaded as the image source,
        // with the icon as placeholder and on failure.
        if(onsiteList.get(position).getActPhoto().equals("")){
            Glide.with(context)
                    .load(R.drawable.icon)
                    .placeholder(R.drawable.icon)
                    .error(R.drawable.icon)
                    .into(holder.imageView);
        } else {
            Glide.with(context)
                    .load(onsiteList.get(position).getActPhoto())
                    .placeholder(R.drawable.icon)
                    .error(R.drawable.icon)
                    .into(holder.imageView);
        }

       view.addView(v, 0);
        return v;
    }

    /**
     * Holder only groups the page's image view during instantiateItem; it is not stored on the
     * page and is dropped once the method returns.
     */
    class Holder {
        PhotoView imageView;
    }
}

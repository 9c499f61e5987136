/*
 * Builds the pages of the full-screen photo pager, with each page a zoomable PhotoView showing the
 * photo at the same list index. ViewPager calls instantiateItem to create a page and destroyItem
 * to remove it. The page view itself is returned as the key object that ViewPager passes back to
 * isViewFromObject and destroyItem.
 */
package com.CYROMEX.client.propertyicon.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.CYROMEX.client.propertyicon.Model.project_Detail.Photo;
import com.CYROMEX.client.propertyicon.R;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewPagerAdapter extends PagerAdapter {
    List<Photo> photoArrayList = new ArrayList<>();

    private Context context;
    private LayoutInflater inflater;

    public PhotoViewPagerAdapter(Context context, List<Photo> photoArrayList) {
        this.context = context;
        this.photoArrayList = photoArrayList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view returned by instantiateItem, so it is cast back and
        // removed from the container.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches its key only because instantiateItem returns the inflated page itself as
        // the key.
        return view.equals(object);
    }

    @Override
    public int getCount() {
        return photoArrayList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        Holder holder;
        View imageLayout;

        holder = new Holder();
        imageLayout = inflater.inflate(R.layout.photo_slider_item, view, false);

        holder.imageView = imageLayout.findViewById(R.id.imageView);
        holder.xyzRR = imageLayout.findViewById(R.id.xyzRR);
        // An empty photo string loads the icon; otherwise the string is the Glide source, with the
        // icon as placeholder and fallback.
        if (photoArrayList.get(position).getProjectPhoto().equals("")) {
            Glide.with(context)
                    .load(R.drawable.icon)
                    .placeholder(R.drawable.icon)
                    .error(R.drawable.icon)
                    .into(holder.imageView);
        } else {
            Glide.with(context)
                    .load(photoArrayList.get(position).getProjectPhoto())
                    .placeholder(R.drawable.icon)
                    .error(R.drawable.icon)
                    .into(holder.imageView);
        }

        // Tapping the layout that wraps the page shows a short toast.
        holder.xyzRR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "Done...", Toast.LENGTH_SHORT).show();
            }
        });

        // The page is inserted into the pager container at index 0 and then returned as its own
        // key.
        view.addView(imageLayout, 0);
        return imageLayout;
    }

    class Holder {
        PhotoView imageView;
        RelativeLayout xyzRR;
    }
}

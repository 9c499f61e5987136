/*
 * Pages through featured projects as image slides in a ViewPager: instantiateItem inflates one
 * slide per position, loads its photo with Glide and adds it to the container, and destroyItem
 * removes that same view. Tapping a slide bounces it and opens Project_Detail for that project.
 * The inflated view itself is the page key, which is why isViewFromObject compares the view to the
 * object.
 */
package com.CYROMEX.client.propertyicon.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.CYROMEX.client.propertyicon.Activity.Project_Detail;
import com.CYROMEX.client.propertyicon.Model.home.Exclusive;
import com.CYROMEX.client.propertyicon.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ExclusivePagerAdapter extends PagerAdapter {

    List<Exclusive> exclusiveArrayList = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity context;
    private Animation myAnim;

    public ExclusivePagerAdapter(Activity context, List<Exclusive> exclusiveArrayList) {
        this.context = context;
        this.exclusiveArrayList = exclusiveArrayList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemPosition(Object object) {
        // Keeps the PagerAdapter default, which reports every page as unchanged, so
        // notifyDataSetChanged does not rebuild pages already created.
        return super.getItemPosition(object);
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
        return exclusiveArrayList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.exlusive_slider_item, view, false);
        ImageView imageView = imageLayout.findViewById(R.id.image);

        imageView.setClipToOutline(true);
        // An empty photo string loads the bundled icon directly; otherwise the value is loaded as
        // an image source with the icon as placeholder and error image.
        if (exclusiveArrayList.get(position).getProjectPhoto().equals("")) {
            Glide.with(context)
                    .load(R.drawable.icon).placeholder(R.drawable.icon)
                    .error(R.drawable.icon).into(imageView);
        } else {
            Glide.with(context)
                    .load(exclusiveArrayList.get(position).getProjectPhoto()).placeholder(R.drawable.icon)
                    .error(R.drawable.icon).into(imageView);
        }
        imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                view.startAnimation(myAnim);

                Intent intent=new Intent(context, Project_Detail.class);
                // The project id is passed as a string under the key pro_id, the same key
                // Filtered_Project_Adapter uses when it opens Project_Detail.
                intent.putExtra("pro_id",exclusiveArrayList.get(position).getProjectId().toString());
                context.startActivity(intent);
                context.overridePendingTransition(R.anim.zoom_in,0);
            }
        });

        // Inflation used attachToRoot false, so the slide is attached here, at index 0, before
        // being returned as the page key.
        view.addView(imageLayout, 0);
        return imageLayout;
    }

}

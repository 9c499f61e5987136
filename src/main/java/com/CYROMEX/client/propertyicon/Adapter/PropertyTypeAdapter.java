/*
 * Shows property types as rows of an AdapterView, each with an image, a name and a description
 * taken from PropertyType items. getView reuses recycled rows through a ViewHolder kept in the
 * view's tag and loads photos with Glide. It sets the ll1 view's visibility from three checks in
 * turn. A null list counts as zero items.
 */
package com.CYROMEX.client.propertyicon.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.CYROMEX.client.propertyicon.Model.home.PropertyType;
import com.CYROMEX.client.propertyicon.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PropertyTypeAdapter extends BaseAdapter {

    LayoutInflater inflater;
    Context context;
    List<PropertyType> propertyTypeList = new ArrayList<>();

    public PropertyTypeAdapter(Activity context, List<PropertyType> propertyTypeList) {
        this.context = context;
        this.propertyTypeList = propertyTypeList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return propertyTypeList == null ? 0 : propertyTypeList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position boxed as an Integer rather than the PropertyType, so callers
        // needing the item must index propertyTypeList themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Lookups happen once per inflated row, and the holder is cached in the tag for reuse.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.property_type_item, viewGroup, false);
            holder.img = view.findViewById(R.id.img);
            holder.t1 = view.findViewById(R.id.t1);
            holder.t2 = view.findViewById(R.id.t2);
            holder.t3 = view.findViewById(R.id.t3);
            holder.ll = view.findViewById(R.id.ll);
            holder.ll1 = view.findViewById(R.id.ll1);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.t1.setSelected(true);

        // ll1's visibility is set three times, and the description check runs last, so it decides.
        // For example, photo "", name "Villa" and description "House" ends INVISIBLE even though
        // the photo check set VISIBLE first. Only an empty description leaves ll1 visible at the
        // end.
        if (propertyTypeList.get(position).getMtPhoto().equals("")) {
            holder.ll1.setVisibility(View.VISIBLE);
            // Clearing cancels any Glide load begun for a previous item on a recycled row, so that
            // item's photo cannot land here.
            Glide.with(context).clear(holder.img);
        } else {
            holder.ll1.setVisibility(View.INVISIBLE);
            Glide.with(context).load(propertyTypeList.get(position).getMtPhoto()).placeholder(R.drawable.icon).error(R.drawable.icon).into(holder.img);
        }

        if (propertyTypeList.get(position).getMtName().equals("")) {
            holder.ll1.setVisibility(View.VISIBLE);
        } else {
            holder.ll1.setVisibility(View.INVISIBLE);
            holder.t1.setText(propertyTypeList.get(position).getMtName());
        }

        if (propertyTypeList.get(position).getMtDesc().equals("")) {
            holder.ll1.setVisibility(View.VISIBLE);
        } else {
            holder.ll1.setVisibility(View.INVISIBLE);
            holder.t2.setText(propertyTypeList.get(position).getMtDesc());
        }


        return view;
    }

    /**
     * Caches the row's view lookups. The fields are filled once when the row is inflated and read
     * on every later bind.
     */
    class ViewHolder {
        ImageView img;
        TextView t1, t2, t3;
        LinearLayout ll;
        LinearLayout ll1;
    }
}

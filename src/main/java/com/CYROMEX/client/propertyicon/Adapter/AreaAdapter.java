/*
 * Lists checkable area names taken from the sub-filters of the fourth entry in the given filter
 * list, and keeps each row's check box in step with the area list held on sharedpreference.filter.
 * getView binds a title and check state per row; toggling a box adds or removes that row's name in
 * the shared list and writes it back with setArea, so the selection outlives this adapter. Only
 * index 3 of the list is read, so a list with fewer than four entries makes every count and lookup
 * throw.
 */
package com.CYROMEX.client.propertyicon.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.CYROMEX.client.propertyicon.Model.Filterr.get_project_type.Datum;
import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.sharedpreference;

import java.util.ArrayList;
import java.util.List;

public class AreaAdapter extends BaseAdapter {
    Activity context;
    LayoutInflater inflater;

    List<Datum> propertyTypeList = new ArrayList<>();

    public AreaAdapter(Activity context, List<Datum> propertyTypeList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.propertyTypeList = propertyTypeList;
    }

    @Override
    public int getCount() {
        // Row count is the size of that entry's sub-filter list; position i maps straight to
        // sub-filter i.
        return propertyTypeList.get(3).getSubFilters().size();
    }

    @Override
    public Object getItem(int i) {
        return propertyTypeList.get(3).getSubFilters().get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids stay stable only while the sub-filter list is
        // unchanged.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_arealist, parent, false);
            // The holder's view fields are filled by the findViewById calls below, then the holder
            // is stored as the view's tag so recycled rows skip the lookups.
            holder = new ViewHolder(convertView);

            holder.txttitl = convertView.findViewById(R.id.txttitl);
            holder.check = convertView.findViewById(R.id.check);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        holder.txttitl.setText(propertyTypeList.get(3).getSubFilters().get(position).getProjectAdd2());
        // A recycled row shows whether its current area is stored, then gets a new listener bound
        // to its current position, so a later toggle stores the area this row now shows.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(sharedpreference.filter.getArea().contains(propertyTypeList.get(3).getSubFilters().get(position).getProjectAdd2()));
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // The name is appended to the current shared list and the whole list is
                    // written back; the two branches differ only in add versus remove.
                    ArrayList<String> area = sharedpreference.filter.getArea();
                    area.add(propertyTypeList.get(3).getSubFilters().get(position).getProjectAdd2());
                    sharedpreference.filter.setArea(area);
                } else {
                    ArrayList<String> area = sharedpreference.filter.getArea();
                    // Only the first matching copy is removed.
                    area.remove(propertyTypeList.get(3).getSubFilters().get(position).getProjectAdd2());
                    sharedpreference.filter.setArea(area);
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {

        CheckBox check;

        TextView txttitl;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}

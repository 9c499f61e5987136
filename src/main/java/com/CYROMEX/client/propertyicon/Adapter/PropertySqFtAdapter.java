/*
 * Lists the area options of the third filter group as checkbox rows, and keeps the shared filter's
 * list of selected area strings in step with them. getCount, getItem and getView all read
 * propertyTypeList.get(2).getSubFilters(), so the list passed in must hold at least three entries.
 * Checking a row adds its area string to sharedpreference.filter and unchecking removes it. Each
 * bind reads that stored list back to set the box.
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

public class PropertySqFtAdapter extends BaseAdapter {

    Activity context;
    LayoutInflater inflater;
    List<Datum> propertyTypeList = new ArrayList<>();

    public PropertySqFtAdapter(Activity context, List<Datum> propertyTypeList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.propertyTypeList = propertyTypeList;
    }

    @Override
    public int getCount() {
        // Counts the sub-filters of entry 2, not the entries of propertyTypeList itself.
        return propertyTypeList.get(2).getSubFilters().size();
    }

    @Override
    public Object getItem(int i) {
        return propertyTypeList.get(2).getSubFilters().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A row is inflated only when none is recycled, and its holder travels in the view's tag
        // for later reuse.
        if (view == null) {
            view = inflater.inflate(R.layout.layout_prosqftlist, viewGroup, false);
            holder = new ViewHolder(view);
            // These two fields are filled by id lookup here, and getView relies on these
            // assignments.
            holder.txttitl = view.findViewById(R.id.txttitl);
            holder.check = view.findViewById(R.id.check);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.txttitl.setText(propertyTypeList.get(2).getSubFilters().get(position).getProjectArea());
        // A recycled row shows whether its current area is stored before it gets its listener.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(sharedpreference.filter.getSqrFT().contains(propertyTypeList.get(2).getSubFilters().get(position).getProjectArea()));
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking adds the area string; a row shows it checked while it is stored.
                if (b) {
                    // The stored list is fetched, changed and written back as a whole. If the area
                    // is already stored, checking adds a second copy.
                    ArrayList<String> sqrFT = sharedpreference.filter.getSqrFT();
                    sqrFT.add(propertyTypeList.get(2).getSubFilters().get(position).getProjectArea());
                    sharedpreference.filter.setSqrFT(sqrFT);
                } else {
                    ArrayList<String> sqrFT = sharedpreference.filter.getSqrFT();
                    // remove matches by equals and takes out the first equal entry, so only one
                    // copy is removed per uncheck.
                    sqrFT.remove(propertyTypeList.get(2).getSubFilters().get(position).getProjectArea());
                    sharedpreference.filter.setSqrFT(sqrFT);
                }
            }
        });

        return view;
    }

    static class ViewHolder {
        CheckBox check;
        TextView txttitl;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

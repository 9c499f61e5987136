/*
 * Binds each SubFilter to a list row that shows its type name and a checkbox, and ties that
 * checkbox to the list of project type ids kept in sharedpreference.filter. The checked state is
 * read from that stored list every time a row is bound. Toggling a box adds or removes the row's
 * type id and writes the list back with setProjectType. The stored filter, not the row views,
 * decides which boxes appear checked as rows are recycled.
 */
package com.CYROMEX.client.propertyicon.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.CYROMEX.client.propertyicon.Model.Filterr.get_project_type.SubFilter;
import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.sharedpreference;

import java.util.ArrayList;
import java.util.List;

public class PropertyTypeFilterAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    List<SubFilter> subFilterArrayList = new ArrayList<>();
    public PropertyTypeFilterAdapter(Context c,List<SubFilter> subFilterArrayList) {
        context = c;
        inflater = LayoutInflater.from(c);
        this.subFilterArrayList=subFilterArrayList;
    }

    @Override
    public int getCount() {
        return subFilterArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return subFilterArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are the row positions, so they shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;

        // A row is inflated only when there is no view to reuse. Its holder is stored as the
        // view's tag, so later binds of a recycled view fetch the holder back instead of looking
        // the views up again.
        if (view == null) {
            view = inflater.inflate(R.layout.layout_propertytypelist, viewGroup, false);
            viewHolder = new ViewHolder(view);
            viewHolder.txttitl = view.findViewById(R.id.txttitl);
            viewHolder.check = view.findViewById(R.id.check);
            viewHolder.check.setTag(position);
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.txttitl.setText(subFilterArrayList.get(position).getTypeName());
        // A recycled row shows whether its current type is stored, and the listener is replaced
        // on every bind so that it acts on its current position.
        viewHolder.check.setOnCheckedChangeListener(null);
        // The box is checked when the stored id list contains this row's type id. Setting it while
        // no listener is attached keeps this refresh from adding or removing ids.
        viewHolder.check.setChecked(sharedpreference.filter.getProjectType().contains(subFilterArrayList.get(position).getTypeId()));
        viewHolder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    ArrayList<Integer> projectIdList = sharedpreference.filter.getProjectType();
                    // The id is appended and the list is handed back to setProjectType, so the
                    // stored filter records the tick.
                    projectIdList.add(subFilterArrayList.get(position).getTypeId());
                    sharedpreference.filter.setProjectType(projectIdList);
                }else{
                    ArrayList<Integer> projectIdList = sharedpreference.filter.getProjectType();
                    // The Integer id is removed as an object, so only the first matching id is
                    // taken out.
                    projectIdList.remove(subFilterArrayList.get(position).getTypeId());
                    sharedpreference.filter.setProjectType(projectIdList);
                }
            }
        });

        return view;
    }
    static class ViewHolder {

        TextView txttitl;
        CheckBox check;
        /**
         * The holder's fields carry no binding annotations, so getView fills them itself with
         * findViewById after this call.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

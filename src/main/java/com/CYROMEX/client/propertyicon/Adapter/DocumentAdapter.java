/*
 * Lists documents by title for a list view: each row shows getDocTitle of the Doc at its position,
 * and rows are recycled through a holder kept in the view's tag.
 */
package com.CYROMEX.client.propertyicon.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.CYROMEX.client.propertyicon.Model.project_Detail.Doc;
import com.CYROMEX.client.propertyicon.R;

import java.util.ArrayList;
import java.util.List;

public class DocumentAdapter extends BaseAdapter {
    Activity context;
    LayoutInflater inflater;
    List<Doc> docArrayList = new ArrayList<>();
    public DocumentAdapter(Activity context, List<Doc> docArrayList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.docArrayList = docArrayList;
    }

    @Override
    public int getCount() {
        // An empty list gives a count of 0, so no rows are built.
        return docArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return docArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so they shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;


        // A fresh row is inflated only when there is no view to recycle; the holder keeps the
        // single title view so later binds skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_doclist, parent, false);
            holder = new ViewHolder();

            holder.txttitl = convertView.findViewById(R.id.txttitl);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        holder.txttitl.setText(docArrayList.get(position).getDocTitle());


        return convertView;
    }

    class ViewHolder {


        TextView txttitl;

    }
}

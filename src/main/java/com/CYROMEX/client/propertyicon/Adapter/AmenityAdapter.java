/*
 * Shows project amenities in a RecyclerView, loading each photo with Glide and writing each name.
 * The adapter keeps the caller's list by reference, so the count and the rows follow that list as
 * it stands at each bind.
 */
package com.CYROMEX.client.propertyicon.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.CYROMEX.client.propertyicon.Model.project_Detail.ProjectAmenity;
import com.CYROMEX.client.propertyicon.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * RecyclerView adapter for the project's amenities, one photo and name per row.
 */
public class AmenityAdapter extends RecyclerView.Adapter<AmenityAdapter.ViewHolder> {
    List<ProjectAmenity> amenityList;
    private Activity mContext;

    public AmenityAdapter(Activity context, List<ProjectAmenity> amenityList) {
        this.mContext = context;
        this.amenityList = amenityList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent passed, the row layout's own layout_ attributes are not applied, and
        // RecyclerView gives the row default layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_amenitylist, null, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Glide tied to the activity follows its lifecycle; the icon shows while the photo loads
        // and if the load fails.
        Glide.with(mContext).load(amenityList.get(position).getAmePhoto())
                .placeholder(R.drawable.icon).error(R.drawable.icon).into(holder.amenitypic);

        holder.amenityname.setText(amenityList.get(position).getAmeName());
        // A selected TextView is what lets marquee ellipsizing scroll, if the row layout uses it.
        holder.amenityname.setSelected(true);
    }

    @Override
    public int getItemCount() {
        return amenityList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView amenityname;
        ImageView amenitypic;

        public ViewHolder(View itemView) {
            super(itemView);
            amenitypic = itemView.findViewById(R.id.amenitypic);
            amenityname = itemView.findViewById(R.id.amenityname);
        }
    }
}

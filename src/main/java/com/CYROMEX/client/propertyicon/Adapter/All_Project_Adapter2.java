package com.CYROMEX.client.propertyicon.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.CYROMEX.client.propertyicon.Model.get_view_all.Datum;
import com.CYROMEX.client.propertyicon.R;

import java.util.List;

/**
 * All_Project_Adapter over a list whose null entries are ad slots. A null entry is shown as an
 * ad row, and any other entry as All_Project_Adapter shows it.
 */
public class All_Project_Adapter2 extends All_Project_Adapter {
    private static final int TYPE_NATIVE_AD = 0;
    private static final int TYPE_DATA = 1;

    public All_Project_Adapter2(Activity context, List<Datum> viewallarraylist) {
        super(context, viewallarraylist);
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is the only marker for an ad slot.
        if (viewallarraylist.get(position) == null) {
            return TYPE_NATIVE_AD;
        }
        return TYPE_DATA;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_NATIVE_AD) {
            // The row views the holder looks up are absent from ad_unified and stay null.
            return new RecycleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_unified, viewGroup, false));
        }
        return super.onCreateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_NATIVE_AD) {
            ((TextView) holder.itemView.findViewById(R.id.ad_headline)).setText("Test Ads");
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}

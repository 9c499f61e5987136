/*
 * Shows a list of titled icons with one row highlighted at a time. getView reuses row views
 * through the holder stored as their tag, then sets the title and icon from the same position in
 * both lists. A row tap calls the listener first, then moves the highlight and rebinds all visible
 * rows; current_position starts at 0, so the first row is highlighted before any tap.
 */
package com.CYROMEX.client.propertyicon.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYROMEX.client.propertyicon.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over parallel lists: titles in item and drawable resource ids in images. images
 * needs at least as many entries as item.
 */
public class Home_Adapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    List<String> item = new ArrayList<>();
    List<Integer> images = new ArrayList<>();
    /**
     * Position of the highlighted row.
     */
    int current_position = 0;
    OnItemClickListener listener;

    public Home_Adapter(Context context, List<String> item, List<Integer> images, OnItemClickListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.item = item;
        this.images = images;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return item.size();
    }

    @Override
    public Object getItem(int position) {
        return item.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_homelist, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txttitl.setText(item.get(position));
        // Sets the plain icon first; the selected branch below tints the drawable set here.
        holder.imgtitle.setImageResource(images.get(position));

        holder.llmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position,view);
                current_position = position;
                // Rebinding every visible row lets the previously selected row drop its highlight.
                notifyDataSetChanged();
            }
        });

        if (position == current_position) {
            holder.llmain.setBackgroundColor(Color.parseColor("#0B1632"));
            holder.txttitl.setTextColor(Color.parseColor("#FFFFFF"));

            ColorStateList csl = AppCompatResources.getColorStateList(context, R.color.white);
            // Wrapping and mutating gives this image its own drawable state, so the white tint
            // does not spread to other uses of the same resource.
            Drawable drawable = DrawableCompat.wrap(holder.imgtitle.getDrawable()).mutate();
            DrawableCompat.setTintList(drawable, csl);
            holder.imgtitle.setImageDrawable(drawable);

        } else {
            holder.llmain.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.txttitl.setTextColor(Color.parseColor("#000000"));
            // Setting the resource again swaps out a tinted drawable left on a recycled row.
            holder.imgtitle.setImageResource(images.get(position));
        }


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.txttitl)
        TextView txttitl;
        @BindView(R.id.imgtitle)
        ImageView imgtitle;
        @BindView(R.id.llmain)
        LinearLayout llmain;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int pos, View view);

    }
}

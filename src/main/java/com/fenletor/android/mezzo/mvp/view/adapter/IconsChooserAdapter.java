/*
 * List adapter that shows every DeviceIcon entry as a square, padded image and reuses recycled
 * item views.
 */
package com.fenletor.android.mezzo.mvp.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.fenletor.android.mezzo.model.DeviceIcon;

import java.util.Objects;

public class IconsChooserAdapter extends ArrayAdapter<DeviceIcon> {

    public IconsChooserAdapter(@NonNull Context context) {
        super(context, 0);
        // The list is filled once, at construction, with all DeviceIcon entries.
        addAll(DeviceIcon.getEntries());
    }

    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        IconItem view;
        if(convertView == null) {
            view = new IconItem(getContext());
            convertView = view;
        } else {
            // A recycled view can be cast because getView only ever creates IconItem.
            view = (IconItem) convertView;
        }

        // requireNonNull fails at once if the entry at this position is null; getIcon supplies the
        // drawable resource id.
        view.setImageResource(Objects.requireNonNull(getItem(position)).getIcon());
        return convertView;
    }

    private static class IconItem extends AppCompatImageView {

        private IconItem(Context context) {
            super(context);
            setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Converts 10 dp to pixels; at density 2.0 that gives 20 px on each side, with any
            // fraction truncated by the int cast.
            int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
        }

        // keeps the item square by using the width spec for both dimensions
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

}

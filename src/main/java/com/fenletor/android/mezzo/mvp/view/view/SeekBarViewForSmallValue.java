/*
 * A slider for small whole-number values that maps each step to 30 SeekBar points, then snaps any
 * progress change to the nearest multiple of 30. currentValue keeps the snapped progress in
 * points, getPosition turns it back into steps, and the title shows steps divided by devider as a
 * float. Constructors must set maxValue, value and devider before init, because init reads them to
 * configure the bar and title.
 */
package com.fenletor.android.mezzo.mvp.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.databinding.SeekBarViewForSmallValueBinding;

public class SeekBarViewForSmallValue extends RelativeLayout {
    /**
     * SeekBar points per whole step, used both to scale and to snap.
     */
    private static final int POINTS_BETWEEN_VALUES = 30;
    SeekBarViewForSmallValueBinding binding;
    /**
     * Snapped progress in points, always a multiple of 30 once set by init or the listener.
     */
    int currentValue;
    int maxValue;
    int value;
    /**
     * Display divisor for the title; 1 unless given.
     */
    int devider;

    public SeekBarViewForSmallValue(Context context, int maxValue, int value) {
        super(context);
        checkValues(maxValue, value);
        this.maxValue = getWithOffset(maxValue);
        this.value = getWithOffset(value);
        devider = 1;
        init(context);
    }

    public SeekBarViewForSmallValue(Context context, int maxValue, int value, int devider) {
        super(context);
        checkValues(maxValue, value);
        this.maxValue = getWithOffset(maxValue);
        this.value = getWithOffset(value);
        this.devider = devider;
        init(context);
    }

    /**
     * Leaves maxValue and value at zero, so the bar starts with a max of 0.
     */
    public SeekBarViewForSmallValue(Context context, AttributeSet attrs) {
        super(context, attrs);
        devider = 1;
        init(context);
    }

    private void checkValues(int maxValue, int value) {
        // Any maxValue of 1 or more passes; value is only checked against the maximum.
        if (maxValue < 1) {
            throw new IllegalArgumentException(String.format("Incorrect maximum value must be greater than 1. %s", maxValue));
        }
        if (value > maxValue) {
            throw new IllegalArgumentException(String.format("Current value is greater than max value. %s > %s", value, maxValue));
        }
    }

    private void init(Context context) {
        currentValue = value;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.seek_bar_view_for_small_value, this, true);
        binding.seekBar.setMax(maxValue);
        binding.seekBar.setProgress(value);
        // With value 3 and devider 10, currentValue is 90 and the title reads "0.3".
        binding.seekBarTitle.setText(String.valueOf(getWithoutOffset(currentValue) / (float) devider));
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                calculateValues(seekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                calculateValues(seekBar);
            }

            void calculateValues(SeekBar seekBar) {
                // Setting the snapped progress can fire onProgressChanged again, but that progress
                // is already a multiple of 30 and snaps to itself.
                currentValue = getNearestPosition(seekBar.getProgress());
                binding.seekBar.setProgress(currentValue);
                binding.seekBarTitle.setText(String.valueOf(getWithoutOffset(currentValue) / (float) devider));
            }
        });
    }

    private int getWithoutOffset(int value) {
        // Integer division; exact for snapped values.
        return value / POINTS_BETWEEN_VALUES;
    }

    // Snaps the raw progress to the nearest step boundary
    private int getNearestPosition(int progress) {
        int remainder = progress % POINTS_BETWEEN_VALUES;
        int partsCount = progress / POINTS_BETWEEN_VALUES;
        // Progress 46 gives remainder 16, which is above 15, so it rounds up to 60; progress 44 or
        // 45 rounds down to 30.
        if (remainder > POINTS_BETWEEN_VALUES / 2) {
            partsCount++;
            return getWithOffset(partsCount);
        }
        return getWithOffset(partsCount);
    }

    /**
     * Returns the value in steps, not SeekBar points.
     */
    public int getPosition() {
        return getWithoutOffset(currentValue);
    }

    public void setPosition(int value) {
        // Takes a step count; currentValue and the title are updated by the listener when progress
        // changes.
        binding.seekBar.setProgress(getWithOffset(value));
    }

    public void setTitleVisibility(int visibility) {
        binding.seekBarTitle.setVisibility(visibility);
    }

    private int getWithOffset(int value) {
        return value * POINTS_BETWEEN_VALUES;
    }
}

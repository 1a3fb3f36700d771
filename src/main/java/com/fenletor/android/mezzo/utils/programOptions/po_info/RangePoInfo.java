/*
 * Immutable holder for an integer range's minimum, maximum and default, set once in the
 * constructor.
 */
package com.fenletor.android.mezzo.utils.programOptions.po_info;

public class RangePoInfo {

    private int minValue;
    private int maxValue;
    private int defValue;

    /**
     * Values are stored as given; keeping min ≤ default ≤ max is left to the caller.
     */
    public RangePoInfo(int minValue, int maxValue, int defValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.defValue = defValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getDefValue() {
        return defValue;
    }
}

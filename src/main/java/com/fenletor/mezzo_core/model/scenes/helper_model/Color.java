/*
 * Describes a light color as five optional channel groups: warm white, cold white, RGB, CMY and a
 * palette index. Every field starts at -1, meaning unset. The is* methods treat a group as present
 * only when all its values are non-negative, so the constructors and setters decide which groups a
 * color carries. A color can hold several groups at once, and equals compares all nine fields.
 */
package com.fenletor.mezzo_core.model.scenes.helper_model;

public class Color {
    /**
     * -1 is the unset marker, and any negative value counts as unset for the is* checks.
     */
    private int whiteWarm = -1;
    private int whiteCold = -1;
    private int red = -1;
    private int green = -1;
    private int blue = -1;
    private int cyan = -1;
    private int magenta = -1;
    private int yellow = -1;
    private int index = -1;

    public Color() {
    }

    /**
     * Sets only RGB, so white, CMY and index stay -1 and only isRgb can report true.
     */
    public Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * Pass -1 for any group the color should not carry.
     */
    public Color(int whiteWarm, int whiteCold, int red, int green, int blue, int cyan, int magenta, int yellow, int index) {
        this.whiteWarm = whiteWarm;
        this.whiteCold = whiteCold;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.cyan = cyan;
        this.magenta = magenta;
        this.yellow = yellow;
        this.index = index;
    }

    public void setWhiteWarm(int whiteWarm) {
        this.whiteWarm = whiteWarm;
    }

    public void setWhiteCold(int whiteCold) {
        this.whiteCold = whiteCold;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    public int getWhiteWarm() {
        return whiteWarm;
    }

    public int getWhiteCold() {
        return whiteCold;
    }

    public int getCyan() {
        return cyan;
    }

    public int getMagenta() {
        return magenta;
    }

    public int getYellow() {
        return yellow;
    }

    public int getIndex() {
        return index;
    }

    /**
     * All three must be set, so red 255, green 0, blue -1 gives false.
     */
    public boolean isRgb() {
        return red >= 0 && green >= 0 && blue >= 0;
    }

    /**
     * Same all-three rule as isRgb, applied to cyan, magenta and yellow.
     */
    public boolean isCmy() {
        return cyan >= 0 && magenta >= 0 && yellow >= 0;
    }

    public boolean isWhiteWarm() {
        return whiteWarm >= 0;
    }

    public boolean isWhiteCold() {
        return whiteCold >= 0;
    }

    public boolean isIndex() {
        return index >= 0;
    }

    /**
     * Passing negative values clears the group again.
     */
    public void setRgb(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public void setCmy(int cyan, int magenta, int yellow) {
        this.cyan = cyan;
        this.magenta = magenta;
        this.yellow = yellow;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The getClass check means an instance of a subclass is never equal to a Color.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Color color = (Color) o;

        if (whiteWarm != color.whiteWarm) return false;
        if (whiteCold != color.whiteCold) return false;
        if (red != color.red) return false;
        if (green != color.green) return false;
        if (blue != color.blue) return false;
        if (cyan != color.cyan) return false;
        if (magenta != color.magenta) return false;
        if (yellow != color.yellow) return false;
        return index == color.index;
    }

    @Override
    public String toString() {
        return "Color{" +
                "whiteWarm=" + whiteWarm +
                ", whiteCold=" + whiteCold +
                ", red=" + red +
                ", green=" + green +
                ", blue=" + blue +
                ", cyan=" + cyan +
                ", magenta=" + magenta +
                ", yellow=" + yellow +
                ", index=" + index +
                '}';
    }
}

/*
 * Abstract base for drawable shapes; it holds the Paint and touch distance that subclasses read
 * while drawing and hit-testing.
 */
package com.fenletor.android.view.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.fenletor.android.view.DrawingPanel;

public abstract class Shape {
    /**
     * Null until setPaint. Rectangle and Text call methods on it in draw, so it must be set first.
     */
    private Paint paint;
    /**
     * At the default 0, Arrow's strict less-than test never selects.
     */
    private double touchDistance = 0;

    public Paint getPaint() {
        return paint;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public abstract void draw(Canvas canvas, DrawingPanel.ScaleInfo scaleInfo);
    public abstract boolean isTouchSelect(int x, int y);
    public abstract void moveTo(int x, int y);
    public abstract Point getPosition();

    public double getTouchDistance() {
        return touchDistance;
    }

    public void setTouchDistance(double touchDistance) {
        this.touchDistance = touchDistance;
    }
}

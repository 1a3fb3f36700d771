/*
 * Draws and hit-tests a straight arrow between two points. draw scales both points through
 * ScaleInfo and passes them to drawArrow, which sizes the head from the arrow's length and draws
 * every stroke in one drawLines call. isTouchSelect and moveTo work on the stored, unscaled
 * points; moveTo changes both Point objects in place, keeping the start-to-end offset.
 */
package com.fenletor.android.view.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.fenletor.android.view.DrawingPanel;

public class Arrow extends Shape {
    private float maxArrowSize = 50f;
    private Point startPoint;
    private Point endPoint;

    public Arrow(Point startPoint, Point endPoint) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    public float getMaxArrowSize() {
        return maxArrowSize;
    }

    public void setMaxArrowSize(float maxArrowSize) {
        this.maxArrowSize = maxArrowSize;
    }

    public Point getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(Point startPoint) {
        this.startPoint = startPoint;
    }

    public Point getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(Point endPoint) {
        this.endPoint = endPoint;
    }

    @Override
    public void draw(Canvas canvas, DrawingPanel.ScaleInfo scaleInfo) {
        Point start = scaleInfo.getScaledPoint(startPoint);
        Point end = scaleInfo.getScaledPoint(endPoint);
        drawArrow(canvas, getPaint(), start.x, start.y, end.x, end.y, maxArrowSize);
    }

    @Override
    public boolean isTouchSelect(int x, int y) {
        // Line through both ends as y = k*x + b. It is passed to distanceToLine as k*x - y + b =
        // 0, which is why a = k and b = -1.
        // A vertical line has no slope, so its distance is measured along x instead.
        boolean vertical = endPoint.x == startPoint.x;
        // For a vertical line this double division gives an infinite or NaN slope without
        // throwing; the vertical branch never reads it.
        double k = ((double) endPoint.y - startPoint.y) / ((double) endPoint.x - startPoint.x);
        double b = startPoint.y - k * startPoint.x;
        // The line test alone accepts points beyond either end, so this box, grown by the touch
        // distance, limits hits to the segment. Example: with ends (0,0) and (100,100) and
        // distance 10, the point (200,200) is on the line but outside the box -10..110.
        int rightTopX = (int) Math.max(startPoint.x + getTouchDistance(), endPoint.x + getTouchDistance());
        int leftBottomX = (int) Math.min(startPoint.x - getTouchDistance(), endPoint.x - getTouchDistance());
        int rightTopY = (int) Math.max(startPoint.y + getTouchDistance(), endPoint.y + getTouchDistance());
        int leftBottomY = (int) Math.min(startPoint.y - getTouchDistance(), endPoint.y - getTouchDistance());
        return ((vertical ? Math.abs(x - startPoint.x) : distanceToLine(new Point(x, y), k, -1, b)) < getTouchDistance()) && Rectangle.isInRectangle(new Point(leftBottomX, leftBottomY), new Point(rightTopX, rightTopY), new Point(x, y));
    }

    @Override
    public void moveTo(int x, int y) {
        int deltaX = endPoint.x - startPoint.x;
        int deltaY = endPoint.y - startPoint.y;

        startPoint.x = x;
        startPoint.y = y;

        endPoint.x = startPoint.x + deltaX;
        endPoint.y = startPoint.y + deltaY;
    }

    @Override
    public Point getPosition() {
        return startPoint;
    }

    private double distanceBetween(Point p1, Point p2) {
        double x = p2.x - p1.x;
        double y = p2.y - p1.y;
        return Math.sqrt(x * x + y * y);
    }

    private static void drawArrow(Canvas canvas, Paint paint, float x0, float y0, float x1, float y1, float arrowSize) {
        float distance = (float) Math.sqrt(Math.pow(x0 - x1, 2) + Math.pow(y0 - y1, 2));
        // Head length is arrowSize for arrows longer than three heads, else a third of the length.
        // With size 50 it is 50 at length 300 and 30 at length 90.
        if (distance > arrowSize * 3) {
            distance = arrowSize;
        } else {
            distance = distance / 3;
        }
        // atan spans only -pi/2..pi/2, so arrows pointing left need pi added.
        float angle = (float) Math.atan((y1 - y0) / (x1 - x0));
        if (x1 < x0) {
            angle = (float) (angle + Math.PI);
        }
        // Example for (0,0) to (100,0) with size 50: head 33.3, base (23.6,0), wing ends
        // (76.4,-7.9) and (76.4,7.9).
        float baseX = (float) (Math.cos(angle) * Math.sqrt(2)) / 2 * distance;
        float baseY = (float) (Math.sin(angle) * Math.sqrt(2)) / 2 * distance;
        float vertX = x1 - baseX;
        float vertY = y1 - baseY;
        float arrowXOffset = baseX / 3;
        float arrowYOffset = baseY / 3;
        // Each four floats form one segment: the shaft, both head strokes, then the shaft again.
        float[] pts = new float[]{x0, y0, x1, y1,
                x1, y1, vertX + arrowYOffset, vertY - arrowXOffset,
                x1, y1, vertX - arrowYOffset, vertY + arrowXOffset,
                x0, y0, x1, y1};
        canvas.drawLines(pts, paint);
    }

    private static double distanceToLine(Point point, double a, double b, double c) {
        // Returns |a*x + b*y + c| / sqrt(a*a + b*b), the distance from the point to the line a*x +
        // b*y + c = 0.
        double d = Math.abs(point.x * a + point.y * b + c);
        return d / Math.sqrt(a*a + b*b);
    }
}

/*
 * Draws, labels and hit-tests an axis-aligned rectangle given by two opposite corners in either
 * order. draw strokes the four edges and writes the number near the top-left corner, or to the
 * left of the box when the box is too small for the label. isTouchSelect defers to the static
 * isInRectangle, which Arrow also uses for its bounding box.
 */
package com.fenletor.android.view.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.fenletor.android.view.DrawingPanel;

public class Rectangle extends Shape {
    private Point startPoint;
    private Point endPoint;
    private int number;

    public Rectangle(Point startPoint, Point endPoint) {
        this(startPoint, endPoint, 0);
    }

    public Rectangle(Point startPoint, Point endPoint, int number) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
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
        drawRect(canvas, getPaint(), startPoint.x, startPoint.y, endPoint.x, endPoint.y);
        String text = " " + String.valueOf(number);
        // ascent is negative, so this is the text height above the baseline, which puts the label
        // just inside the top edge.
        double yOffset = getPaint().ascent() * -1;
        double textWidth = getPaint().measureText(text);
        double xOffset = 0;
        // Small boxes move the label left of the box by 1.1 text widths, with its baseline just
        // above the top. Example: for text width 20 and height 12, a box 25 wide (under 30) gets
        // offsets -22 and -1.2.
        if (Math.abs(startPoint.x - endPoint.x) < textWidth * 1.5 || Math.abs(startPoint.y - endPoint.y) < yOffset * 1.5) {
            xOffset = textWidth * -1.1;
            yOffset = yOffset * -0.1;
        }
        canvas.drawText(text, (float) (Math.min(startPoint.x, endPoint.x) + xOffset), (float) (Math.min(startPoint.y, endPoint.y) + yOffset), getPaint());
    }

    @Override
    public boolean isTouchSelect(int x, int y) {
        return isInRectangle(startPoint, endPoint, new Point(x, y));
    }

    @Override
    public void moveTo(int x, int y) {
        // This is the same in-place move as in Arrow: the offset is kept and both Point objects
        // are mutated.
        int deltaX = endPoint.x - startPoint.x;
        int deltaY = endPoint.y - startPoint.y;

        startPoint.x = x;
        startPoint.y = y;

        endPoint.x = startPoint.x + deltaX;
        endPoint.y = startPoint.y + deltaY;
    }

    @Override
    public Point getPosition() {
        // Returns the live start Point, not a copy.
        return startPoint;
    }

    /**
     * Corners may come in either order, and points on the edges count as inside. Example: corners
     * (10,50) and (40,20) contain (10,30).
     */
    public static boolean isInRectangle(Point bottomLeft, Point topRight, Point point) {
        boolean x = false;
        if (bottomLeft.x > topRight.x) {
            if (bottomLeft.x >= point.x) {
                if (topRight.x <= point.x) {
                    x = true;
                }
            }
        }
        if (bottomLeft.x <= topRight.x) {
            if (bottomLeft.x <= point.x) {
                if (topRight.x >= point.x) {
                    x = true;
                }
            }
        }

        boolean y = false;
        if (bottomLeft.y > topRight.y) {
            if (bottomLeft.y >= point.y) {
                if (topRight.y <= point.y) {
                    y = true;
                }
            }
        }
        if (bottomLeft.y <= topRight.y) {
            if (bottomLeft.y <= point.y) {
                if (topRight.y >= point.y) {
                    y = true;
                }
            }
        }

        return x && y;
    }

    private static void drawRect(Canvas canvas, Paint paint, float x0, float y0, float x1, float y1) {
        // Four segments: the edges at y0, y1, x0 and x1.
        float[] pts = new float[]{x0, y0, x1, y0,
                x0, y1, x1, y1,
                x0, y0, x0, y1,
                x1, y0, x1, y1};
        canvas.drawLines(pts, paint);
    }
}

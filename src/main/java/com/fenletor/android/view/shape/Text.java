/*
 * Draws multi-line text at a fixed position, breaking each newline-separated line further so that
 * it fits between pos.x and screenWidth. pos.y is the first baseline, and each later line sits
 * lower by the paint's descent minus ascent.
 */
package com.fenletor.android.view.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.fenletor.android.view.DrawingPanel;

import java.util.ArrayList;
import java.util.List;

public class Text extends Shape {
    private Point pos;
    /**
     * At this default, no line of realistic width wraps.
     */
    private int screenWidth = Integer.MAX_VALUE;
    private String text;

    public Text(Point pos, String text) {
        this.pos = pos;
        this.text = text;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Point getPos() {
        return pos;
    }

    public void setPos(Point pos) {
        this.pos = pos;
    }

    @Override
    public void draw(Canvas canvas, DrawingPanel.ScaleInfo scaleInfo) {
        drawText(canvas, getPaint(), text);
    }

    private void drawText(Canvas canvas, Paint paint, String inText) {
        float y = pos.y;
        float x = pos.x;
        String text, temp;
        String[] parts = inText.split("\n");
        List<String> result = new ArrayList<>();
        int k = 0;
        for (int i = 0; i < parts.length; i++) {
            temp = parts[i];
            float textWidth = paint.measureText(temp);
            // Wrap lines that do not fit into the screen width
            while (temp.length() > 1 && textWidth + x > screenWidth) {
                // The prefix shrinks from its end until it fits. At least one character is kept,
                // so each pass shortens temp. Example: with x 10, width 100, 10 px per character
                // and 12 characters, a 9-character prefix fits and 3 characters carry over.
                int j = temp.length(), w = 0;
                while (j > 1 && paint.measureText(temp.substring(0, j)) + x > screenWidth) {
                    w++;
                    j--;
                }
                result.add(temp.substring(0, temp.length() - w));
                temp = temp.substring(temp.length() - w, temp.length());
                textWidth = paint.measureText(temp);
            }
            result.add(temp);
        }
        for (int i = k; i < result.size(); i++) {
            text = result.get(i);
            canvas.drawText(text, x, y, paint);
            y += paint.descent() - paint.ascent();
        }
    }

    @Override
    public boolean isTouchSelect(int x, int y) {
        // Always false, so a touch never selects text.
        return false;
    }

    /**
     * Does nothing; text moves only through setPos.
     */
    @Override
    public void moveTo(int x, int y) {

    }

    @Override
    public Point getPosition() {
        // Returns null, so callers of getPosition must allow for it.
        return null;
    }
}

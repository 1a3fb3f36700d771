/*
 * Touch-driven annotation canvas: a background image is stretched into an off-screen bitmap once
 * the view has a size, and arrows, numbered rectangles and text entered through a dialog are
 * stacked on top of it. Touch down, move and up are routed by the current mode. Drawing modes
 * create a shape on the first move and then stretch it, while MOVE drags the topmost arrow or
 * rectangle that was hit. The shape stack and the index nCurrent form an undo/redo history: only
 * entries 0..nCurrent are drawn, counted or exported, and adding a shape discards everything above
 * that index.
 */
package com.fenletor.android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.fenletor.android.view.shape.Arrow;
import com.fenletor.android.view.shape.Rectangle;
import com.fenletor.android.view.shape.Shape;
import com.fenletor.android.view.shape.Text;
import com.fenletor.croket.R;

import java.util.Stack;
import java.util.concurrent.TimeUnit;

public class DrawingPanel extends View {
    /**
     * Holds the offset and zoom factor shared by shape drawing, touch mapping and bitmap cropping;
     * with the defaults (origin, 1.0) both conversions return the input point unchanged.
     */
    public class ScaleInfo{
        Point startPos = new Point(0, 0);
        double scale = 1.0f;
        /**
         * Divides by the scale, then subtracts the offset; with scale 2.0 and offset (10,0),
         * (100,40) maps to (40,20).
         */
        public Point getScaledPoint(Point src){
            return new Point((int) (src.x / scale - startPos.x), (int) (src.y / scale - startPos.y));
        }

        /**
         * Multiplies by the scale, then subtracts the offset; with scale 2.0 and offset (10,0),
         * (100,40) becomes (190,80).
         */
        Point getInvertedScaledPoint(Point src) {
            return new Point((int) (src.x * scale - startPos.x), (int) (src.y * scale - startPos.y));
        }
    }

    /**
     * Wait of 100 ms between a size change and building the background bitmap in onSizeChanged.
     */
    public static final long DELAY_LOAD_BITMAP = TimeUnit.MILLISECONDS.toMillis(100);
    /**
     * Chooses how touch gestures are handled; DRAW_TEXT opens the text dialog on touch down, and
     * MOVE drags existing shapes.
     */
    public static enum DrawingMode{
        DRAW_RECT,
        DRAW_LINE,
        DRAW_TEXT,
        MOVE
    }

    /**
     * Called after undo, redo, adding text and every touch release, so callers can re-query
     * canDoBack, canDoForward or getShapesCount.
     */
    public interface OnPanelChangeListener{
        void onPanelDataChanged();

    }

    private OnPanelChangeListener onPanelChangeListener;
    private Paint paint;
    /**
     * Shapes in creation order; entries past nCurrent are undone but kept for forward() until a
     * new shape is added.
     */
    private Stack<Shape> shapes = new Stack<Shape>();
    /**
     * Index of the last visible shape; -1 means nothing is shown, which is why getShapesCount()
     * returns nCurrent + 1.
     */
    private int nCurrent = -1;
    private DrawingMode mode = DrawingMode.DRAW_LINE;
    /**
     * Touch-down position passed through getInvertedScaledPoint; the new arrow, rectangle or text
     * is anchored here.
     */
    private Point pnStartPoint;
    private Shape selectedShape;
    /**
     * Offset from the finger to the dragged shape's position, kept so the shape doesn't jump to
     * the touch point when a drag starts.
     */
    private Point selectedShapeDelta;
    /**
     * Source picture set from outside; it is stretched into bitmap on the next size change.
     */
    private Bitmap image;
    /**
     * Off-screen background built by onSizeChanged's delayed task; it stays null until that task
     * runs.
     */
    private Bitmap bitmap;
    private Paint bitmapPaint;
    private Rect drawingRectSrc;
    private Rect drawingRectCanvas;
    private ScaleInfo scaleInfo = new ScaleInfo();

    public DrawingMode getMode() {
        return mode;
    }

    public void setMode(DrawingMode mode) {
        this.mode = mode;
    }

    /**
     * Replaces the paint instead of changing it; shapes already made hold their own copies from
     * getPaintClone, so only later shapes get the new color.
     */
    public void setColor(int color) {
        this.paint = new Paint();
        this.paint.setColor(color);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setAntiAlias(true);
        float nStroke = getContext().getResources().
                getDimension(R.dimen.com_fenletor_croket_drawing_width);
        this.paint.setStrokeWidth(nStroke);
        nStroke = getContext().getResources().
                getDimension(R.dimen.com_fenletor_croket_drawing_text_size);
        this.paint.setTextSize(nStroke);
    }


    /**
     * Set on touch down in a drawing mode so that the first move creates the shape; later moves
     * only stretch the last shape.
     */
    private boolean isAddingWhenMoved = false;

    /**
     * Stroke width and text size come from dimension resources; the color stays at the Paint
     * default until setColor is called.
     */
    public DrawingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint();

        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setAntiAlias(true);
        float nStroke = context.getResources().
                getDimension(R.dimen.com_fenletor_croket_drawing_width);
        this.paint.setStrokeWidth(nStroke);
        nStroke = getContext().getResources().
                getDimension(R.dimen.com_fenletor_croket_drawing_text_size);
        this.paint.setTextSize(nStroke);
        bitmapPaint = new Paint();
    }

    /**
     * Undo hides the newest visible shape by lowering nCurrent without removing it, so forward()
     * can bring it back.
     */
    public void back() {
        if (-1 == nCurrent || this.shapes.isEmpty()) {
            return;
        }
        nCurrent--;
        onChanged();
        invalidate();
    }

    public boolean canDoBack() {
        if (-1 == nCurrent || this.shapes.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * True while an undone shape sits above nCurrent; for example, 3 shapes with nCurrent 0 allow
     * two redos.
     */
    public boolean canDoForward() {
        if (nCurrent < shapes.size() - 1 && !shapes.isEmpty()) {
            return true;
        }
        return false;
    }

    public void forward() {
        if (nCurrent < shapes.size() - 1 && !shapes.isEmpty()) {
            nCurrent++;
        } else {
            return;
        }
        onChanged();
        invalidate();
    }

    public int getShapesCount() {
        return nCurrent + 1;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    /**
     * Builds an RGB_565 copy the size of the background bitmap, then draws the background and each
     * visible shape with the current scale; it needs bitmap to be set, which happens only after
     * onSizeChanged's delayed task.
     */
    public Bitmap getBitmap() {


        Bitmap bm = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
        Canvas bitmapcanvas = new Canvas(bm);
        // The source rectangle is the visible window, the offset plus the view size times the
        // scale; a 400x300 view at scale 2.0 reads an 800x600 region.
        int currentWidth = (int) (getWidth()*scaleInfo.scale);
        int currentHeight = (int) (getHeight()*scaleInfo.scale);

        bitmapcanvas.drawBitmap(bitmap,
                new Rect(scaleInfo.startPos.x, scaleInfo.startPos.y,
                scaleInfo.startPos.x + currentWidth , scaleInfo.startPos.y + currentHeight),
                new Rect(0, 0, getWidth(), getHeight()), bitmapPaint);


        bitmapcanvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        // Shapes are drawn in stack order up to nCurrent, so later ones cover earlier ones.
        for (int i = 0; i <= nCurrent; i++) {
            Shape shape = this.shapes.get(i);
            shape.draw(bitmapcanvas, scaleInfo);
        }

        return bm;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (null == event) {
            return false;
        }
        // Only down, move and up are handled here; any other action, such as cancel, goes to
        // View's default handling.
        int nAction = event.getAction();
        switch (nAction) {
            case MotionEvent.ACTION_DOWN:
                return onTouchDown(event);
            case MotionEvent.ACTION_MOVE:
                return onMove(event);
            case MotionEvent.ACTION_UP:
                return onTouchUp(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Returns the text of the oldest visible Text shape, or null if none is visible.
     */
    public String getFirstText() {
        String text = null;
        for (int i = 0; i <= nCurrent; i++) {

            Shape shape = this.shapes.get(i);
            if (shape instanceof Text) {
                Text textView = (Text) shape;
                text = textView.getText();
                break;
            }
        }
        return text;
    }

    public OnPanelChangeListener getOnPanelChangeListener() {
        return onPanelChangeListener;
    }

    public void setOnPanelChangeListener(OnPanelChangeListener onPanelChangeListener) {
        this.onPanelChangeListener = onPanelChangeListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background is skipped until the delayed task has set bitmap together with both crop
        // rectangles.
        if (null != bitmap) {
            canvas.drawBitmap(bitmap, drawingRectSrc, drawingRectCanvas, bitmapPaint);
        }
        for (int i = 0; i <= nCurrent; i++) {
            Shape shape = this.shapes.get(i);
            shape.draw(canvas, scaleInfo);
        }

    }

    /**
     * Copies the fields that shapes use, so each shape owns its paint; MOVE changes a selected
     * shape's stroke width, and that change must not reach the shared paint or other shapes.
     */
    private Paint getPaintClone() {
        Paint temp = new Paint();
        temp.setColor(this.paint.getColor());
        temp.setStrokeCap(this.paint.getStrokeCap());
        temp.setAntiAlias(this.paint.isAntiAlias());
        temp.setStrokeWidth(this.paint.getStrokeWidth());
        temp.setAntiAlias(this.paint.isAntiAlias());
        temp.setTextSize(this.paint.getTextSize());
        return temp;
    }

    private boolean onMove(MotionEvent e) {
        switch (mode) {
            case DRAW_LINE:
                // First move after touch down: builds the arrow from the stored start to the
                // mapped finger position, and truncates the redo history through onShapeAdding
                // before pushing it.
                if (isAddingWhenMoved) {
                    Arrow arrow = new Arrow(scaleInfo.getInvertedScaledPoint(pnStartPoint),
                            scaleInfo.getInvertedScaledPoint(new Point((int) e.getX(), (int) e.getY())));
                    arrow.setPaint(getPaintClone());
                    arrow.setTouchDistance(getResources().getDimension(R.dimen.com_fenletor_croket_editor_shape_touch_distance));
                    float arrowBaseSize = getContext().getResources().
                            getDimension(R.dimen.com_fenletor_croket_drawing_arrow_size);
                    arrow.setMaxArrowSize(arrowBaseSize);
                    onShapeAdding();
                    this.shapes.add(arrow);
                    isAddingWhenMoved = false;
                } else {
                    // Later moves reuse the top of the stack, which is the arrow just added, and
                    // change only its end point.
                    Arrow arrow = (Arrow) this.shapes.get(this.shapes.size() - 1);
                    arrow.setEndPoint(new Point((int) e.getX(), (int) e.getY()));

                }
                break;
            case DRAW_RECT:
                if (isAddingWhenMoved) {
                    Rectangle rectangle = new Rectangle(pnStartPoint, new Point((int) e.getX(), (int) e.getY()));
                    rectangle.setPaint(getPaintClone());
                    rectangle.setTouchDistance(getResources().getDimension(R.dimen.com_fenletor_croket_editor_shape_touch_distance));
                    // Rectangles are numbered by how many are visible, so the third one drawn gets
                    // 3; undone rectangles don't count.
                    rectangle.setNumber(getRectanglesCount() + 1);
                    onShapeAdding();
                    this.shapes.add(rectangle);
                    isAddingWhenMoved = false;
                } else {
                    Rectangle rectangle = (Rectangle) this.shapes.get(this.shapes.size() - 1);
                    rectangle.setEndPoint(new Point((int) e.getX(), (int) e.getY()));

                }
                break;
            case MOVE:
                // Places the shape at the finger plus the saved delta, keeping the grab offset
                // from touch down.
                if (null != selectedShape) {
                    selectedShape.moveTo((int)(e.getX() + selectedShapeDelta.x), (int)(e.getY() + selectedShapeDelta.y));
                }
                break;
        }
        // Redraws on every move, in any mode.
        invalidate();
        return true;
    }

    private boolean onTouchDown(MotionEvent event) {

        // Stored for every mode; text and drawn shapes use it as their start.
        pnStartPoint = scaleInfo.getInvertedScaledPoint(new Point((int) event.getX(), (int) event.getY()));

        switch (mode) {
            case DRAW_LINE:
                isAddingWhenMoved = true;
                break;
            case DRAW_RECT:
                isAddingWhenMoved = true;
                break;
            case DRAW_TEXT:
                // The text shape is added only from the dialog's OK callback, after this handler
                // has returned, and only for non-empty text.
                showEnterTextDialog(new OnEnterTextListener() {
                    @Override
                    public void OnEnterText(String value) {
                        Text textView = new Text(scaleInfo.getInvertedScaledPoint(pnStartPoint), value);
                        textView.setScreenWidth(getWidth());
                        Paint textPaint = new Paint();
                        textPaint.setColor(paint.getColor());
                        textPaint.setAntiAlias(true);
                        float nTextSize = getContext().getResources().
                                getDimension(R.dimen.com_fenletor_croket_drawing_text_size);
                        textPaint.setTextSize(nTextSize);

                        textView.setPaint(textPaint);
                        onShapeAdding();
                        shapes.add(textView);
                        onChanged();
                        invalidate();
                    }
                });

                break;
            case MOVE:
                // Hit-tests with raw view coordinates; a hit is thickened to the selected width,
                // which touch up restores.
                selectedShape = getSelectedShape((int) event.getX(), (int) event.getY());
                if (null != selectedShape) {
                    selectedShape.getPaint().setStrokeWidth(getResources().getDimension(R.dimen.com_fenletor_croket_drawing_selected_width));
                    // The delta is the shape position minus the finger; a shape at (50,50) touched
                    // at (60,70) gives (-10,-20).
                    selectedShapeDelta = new Point((int) (selectedShape.getPosition().x - event.getX()),
                            (int) (selectedShape.getPosition().y - event.getY()));
                    invalidate();
                }
                break;
        }

        return true;
    }

    private boolean onTouchUp(MotionEvent event) {
        // Listeners are notified on every release, even when no shape changed.
        onChanged();
        if (mode.equals(DrawingMode.MOVE) && null != selectedShape) {
            // Restores the normal stroke width set at selection, then clears the selection so
            // later moves do nothing until a new hit.
            selectedShape.getPaint().setStrokeWidth(getResources().getDimension(R.dimen.com_fenletor_croket_drawing_width));
            invalidate();
            selectedShape = null;
        }
        return true;
    }

    private void onChanged() {
        if (null != this.onPanelChangeListener) {
            this.onPanelChangeListener.onPanelDataChanged();
        }
    }

    // Drops every undone shape after the current position before a new one is added
    private void onShapeAdding() {
        if (nCurrent != shapes.size() - 1) {
            int i = nCurrent + 1;
            // Removing at a fixed index shifts the rest down, so i never changes; with 5 shapes
            // and nCurrent 1, three passes each remove index 2.
            while (i < shapes.size()) {
                shapes.remove(i);
            }
        }
        // Advances to the slot the caller is about to push, so nCurrent again matches the last
        // index.
        nCurrent++;
    }

    private interface OnEnterTextListener {
        public void OnEnterText(String value);
    }

    /**
     * Builds a multi-line input dialog with only an OK button; dismissing it or confirming empty
     * text adds nothing.
     */
    private void showEnterTextDialog(final OnEnterTextListener listener) {
        final EditText inputServer = new EditText(getContext());
        inputServer.setLines(getResources().getInteger(R.integer.com_fenletor_croket_editor_enter_text_edittext_lines));
        inputServer.setGravity(Gravity.TOP);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.com_fenletor_croket_editor_enter_text_dialog_title)
                .setView(inputServer)
                .setPositiveButton(R.string.com_fenletor_croket_editor_enter_text_dialog_button_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (!inputServer.getText().toString().isEmpty()) {
                            listener.OnEnterText(inputServer.getText().toString());
                        }

                    }
                });
        AlertDialog dlgAlert = builder.create();
        dlgAlert.show();
    }


    /**
     * Searches visible shapes from newest to oldest and tries every arrow before any rectangle, so
     * an arrow wins over a rectangle it overlaps; text shapes are never returned.
     */
    private Shape getSelectedShape(int x, int y) {
        for (int i = nCurrent; i >= 0; i--) {
            Shape shape = this.shapes.get(i);

            if (shape instanceof Arrow) {
                if (shape.isTouchSelect(x, y)) {
                    return shape;
                }
            }
        }
        for (int i = nCurrent; i >= 0; i--) {

            Shape shape = this.shapes.get(i);
            if (shape instanceof Rectangle) {
                if (shape.isTouchSelect(x, y)) {
                    return shape;
                }
            }
        }
        return null;
    }

    private int getRectanglesCount() {
        int count = 0;
        for (int i = 0; i <= nCurrent; i++) {
            Shape shape = this.shapes.get(i);
            if (shape instanceof Rectangle) {
                count++;
            }
        }
        return count;
    }

    @Override
    protected void onSizeChanged (final int w, final int h, int oldw, int oldh){
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero dimension is replaced by 5 so that createBitmap gets a positive size.
        final int minW = (w == 0)? 5: w;
        final int minH = (h == 0)? 5: h;

        Bitmap bm = Bitmap.createBitmap(minW, minH, Bitmap.Config.RGB_565);
        bm.prepareToDraw();
        // Drawing the image, setting the crop rectangles and assigning bitmap all wait
        // DELAY_LOAD_BITMAP, so until then the view shows shapes without a background.
        postDelayed(() -> {
            Canvas bitmapcanvas = new Canvas(bm);
            if (null != image) {
                // Stretches the whole image to fill the bitmap, without keeping its aspect ratio.
                bitmapcanvas.drawBitmap(image, new Rect(0, 0, image.getWidth(), image.getHeight()),
                        new Rect(0, 0, bm.getWidth(), bm.getHeight()), bitmapPaint);
            }
            int currentWidth = (int) (getWidth()*scaleInfo.scale);
            int currentHeight = (int) (getHeight()*scaleInfo.scale);

            drawingRectSrc =
                    new Rect(scaleInfo.startPos.x, scaleInfo.startPos.y,
                            scaleInfo.startPos.x + currentWidth , scaleInfo.startPos.y + currentHeight);

            drawingRectCanvas =
                    new Rect(0, 0, getWidth(), getHeight());

            // Set in the same task as the rectangles, so onDraw's null check on bitmap also covers
            // them.
            bitmap = bm;
            invalidate();
        }, DELAY_LOAD_BITMAP);
    }

    public void zoomIn() {

    }

    public void zoomOut() {

    }
}

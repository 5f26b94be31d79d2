/*
 * Keeps stickers in drawing order, each a drawable with its own matrix that maps its bounds into
 * view coordinates. addSticker places and selects a sticker, onDraw paints all of them and then
 * the frame and knobs of the selected one, and onTouchEvent edits the selected one's matrix. Knob
 * hit tests use the bounds set during the last draw, so they follow what the user last saw.
 */
package com.teltator.photoselector.stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.teltator.photoselector.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Stickers laid over the picture. The one touched last is framed with two buttons: the top-left
 * removes it, the bottom-right turns and scales it; dragging it elsewhere moves it.
 */
public class StickerView extends View {

    /** One sticker and where it sits. */
    public static class Sticker {
        final Drawable drawable;
        final Matrix matrix = new Matrix();

        Sticker(Drawable drawable) {
            this.drawable = drawable;
        }

        /**
         * Maps the bounds' corners through the matrix, returned as x,y pairs in the order
         * top-left, top-right, bottom-right, bottom-left.
         */
        float[] corners() {
            float w = drawable.getBounds().width();
            float h = drawable.getBounds().height();
            float[] points = {0, 0, w, 0, w, h, 0, h};
            matrix.mapPoints(points);
            return points;
        }

        /**
         * Undoes the matrix on the touch point and tests it against the untransformed bounds, so
         * hits follow a turned or scaled sticker.
         */
        boolean contains(float x, float y) {
            Matrix inverse = new Matrix();
            matrix.invert(inverse);
            float[] point = {x, y};
            inverse.mapPoints(point);
            return drawable.getBounds().contains((int) point[0], (int) point[1]);
        }
    }

    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int TURN = 2;

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable deleteKnob;
    private final Drawable resizeKnob;
    private Sticker current;
    /**
     * Set on ACTION_DOWN and reset to NONE on any event other than down or move.
     */
    private int action = NONE;
    /**
     * Position of the previous event; moves and turns are computed from the step since then.
     */
    private float lastX;
    private float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        deleteKnob = context.getResources().getDrawable(R.mipmap.aviary_delete_knob);
        resizeKnob = context.getResources().getDrawable(R.mipmap.aviary_resize_knob);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    /** Adds the sticker in the middle, a third of the view wide at most, and selects it. */
    public void addSticker(Drawable drawable) {
        Drawable copy = drawable.mutate();
        // The width is a third of the view, or the intrinsic width if smaller, and never under 1;
        // the height keeps the aspect ratio. A 400x200 drawable in a 900-wide view gets 300x150
        // and sits 300 px from the left, centred vertically.
        int side = Math.max(1, Math.min(getWidth() / 3, Math.max(copy.getIntrinsicWidth(), 1)));
        int height = copy.getIntrinsicWidth() > 0 ? side * Math.max(copy.getIntrinsicHeight(), 1) / copy.getIntrinsicWidth() : side;
        copy.setBounds(0, 0, side, height);
        Sticker sticker = new Sticker(copy);
        sticker.matrix.setTranslate((getWidth() - side) / 2f, (getHeight() - height) / 2f);
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    public void clearStickers() {
        stickers.clear();
        current = null;
        invalidate();
    }

    /** Hides the frame and buttons, e.g. before the picture is saved. */
    public void clearOperateButton() {
        current = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.matrix);
            sticker.drawable.draw(canvas);
            canvas.restore();
        }
        if (current != null) {
            float[] c = current.corners();
            // Joins each corner to the next, wrapping from the last back to the first, so four
            // lines close the frame.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], paint);
            }
            drawKnob(canvas, deleteKnob, c[0], c[1]);
            drawKnob(canvas, resizeKnob, c[4], c[5]);
        }
    }

    private void drawKnob(Canvas canvas, Drawable knob, float x, float y) {
        // The knob is centred on the corner; a knob without an intrinsic width gets a 32 px
        // square.
        int half = knob.getIntrinsicWidth() > 0 ? knob.getIntrinsicWidth() / 2 : 16;
        knob.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
        knob.draw(canvas);
    }

    private boolean onKnob(Drawable knob, float x, float y) {
        return knob.getBounds().contains((int) x, (int) y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                action = NONE;
                // Delete is tested before resize, and a touch on neither knob selects afresh from
                // the stickers under the finger.
                if (current != null && onKnob(deleteKnob, x, y)) {
                    stickers.remove(current);
                    current = null;
                } else if (current != null && onKnob(resizeKnob, x, y)) {
                    action = TURN;
                } else {
                    current = null;
                    // Searches from the end because later stickers are drawn on top.
                    for (int i = stickers.size() - 1; i >= 0; i--) {
                        if (stickers.get(i).contains(x, y)) {
                            current = stickers.get(i);
                            action = MOVE;
                            break;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (action == MOVE) {
                    current.matrix.postTranslate(x - lastX, y - lastY);
                } else if (action == TURN) {
                    float[] c = current.corners();
                    float cx = (c[0] + c[4]) / 2;
                    float cy = (c[1] + c[5]) / 2;
                    // Turning works around the sticker's centre: the scale is the ratio of the
                    // finger's new and old distances from it, and the angle is the change in
                    // direction. Moving from 100 to 150 px away scales by 1.5; a zero old distance
                    // is skipped so nothing divides by it.
                    double before = Math.hypot(lastX - cx, lastY - cy);
                    if (before > 0) {
                        float scale = (float) (Math.hypot(x - cx, y - cy) / before);
                        float degrees = (float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx));
                        current.matrix.postScale(scale, scale, cx, cy);
                        current.matrix.postRotate(degrees, cx, cy);
                    }
                }
                break;
            default:
                action = NONE;
        }
        lastX = x;
        lastY = y;
        invalidate();
        // Consuming the down event keeps the rest of the gesture coming to this view.
        return true;
    }
}

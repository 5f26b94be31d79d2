/*
 * Derives a square from a rectangle's size, with coordinates measured from the rectangle's own
 * top-left corner rather than its position.
 */
package util;

import android.graphics.Rect;

public class SquareRectUtil {
    public SquareRectUtil() {
    }

    /**
     * A wide rect gives a horizontally centred square of side h: (10,20,110,60) has w=100, h=40,
     * cw=50, ch=20 and yields (30,0,70,40). Any other rect gives a square of side w at the top.
     * Halving makes an odd side lose one pixel.
     */
    public static Rect toSquare(Rect rect) {
        int w = rect.right - rect.left;
        int h = rect.bottom - rect.top;
        int cw = w / 2;
        int ch = h / 2;
        int l;
        int t;
        int r;
        int b;
        if (w > h) {
            l = cw - ch;
            r = cw + ch;
            t = 0;
            b = ch * 2;
        } else {
            l = 0;
            r = cw * 2;
            t = 0;
            b = cw * 2;
        }

        return new Rect(l, t, r, b);
    }
}

/*
 * Routes touches on a TextView to InternalPhoneSpan spans. A press inside a span selects the
 * span's text and a release inside it calls the span's onClick, and both are consumed. Touches
 * outside any span clear the selection and go to LinkMovementMethod.
 */
package com.tencent.qcloud.tim.uikit.component.face;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class AutoLinkMovementMethod extends LinkMovementMethod {

    private static AutoLinkMovementMethod sInstance;

    /**
     * Creates the shared instance on the first call and hands back that same object on every later
     * call.
     */
    public static AutoLinkMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new AutoLinkMovementMethod();
        }
        return sInstance;
    }
    /**
     * Time of the latest ACTION_DOWN in milliseconds.
     */
    long downtime = 0;

    @Override

    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            if(action == MotionEvent.ACTION_DOWN){
                downtime = System.currentTimeMillis();
            }
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Turns view coordinates into text-layout coordinates: padding is removed and scroll
            // is added, so a tap on scrolled text maps to the character actually drawn there.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Only the first span at the touched offset is used.
            InternalPhoneSpan[] links = buffer.getSpans(off, off, InternalPhoneSpan.class);
            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(widget);
                }
                if(action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(links[0]),
                            buffer.getSpanEnd(links[0]));
                }

                // Returning here keeps LinkMovementMethod from also handling the event.
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}

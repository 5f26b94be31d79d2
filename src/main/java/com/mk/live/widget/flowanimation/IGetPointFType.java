/*
 * Supplies the start, control and end points of a flower's curved path.
 */
package com.mk.live.widget.flowanimation;

import android.graphics.PointF;

public interface IGetPointFType {
   public PointF getStartPoint();
    public PointF getMiddle1Point();
    public PointF getMiddle2Point();
    public PointF getEndPoint();
}

/*
 * Makes a clickable span that draws like plain text: no underline, no shadow, and a transparent
 * background and link colour. onClick does nothing, so any action comes from a subclass.
 */
package com.hp.torderio.utils;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class CusClickSpan extends ClickableSpan
{
  @Override
  public void onClick(View view)
  {
  }

  @Override
  public void updateDrawState(TextPaint paint)
  {
    paint.setUnderlineText(false);
    paint.clearShadowLayer();
    paint.bgColor = Color.parseColor("#00000000");
    paint.linkColor = Color.parseColor("#00000000");
  }
}

/*
 * A plain View with no drawing or logic of its own. Its three constructors only pass arguments on
 * to View, so it can be built in code or inflated from XML.
 */
package com.hp.torderio.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class TXCloudVideoView extends View {

  public TXCloudVideoView(Context context) {
    super(context);
  }

  public TXCloudVideoView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public TXCloudVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}

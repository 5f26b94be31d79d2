/* Stand-in for the PhotoView library's PhotoView (uk.co.senab.photoview, not served): here a plain ImageView without pinch zoom. */
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Unlike the PhotoView library's PhotoView, which zooms on pinch and double tap and pans a zoomed
 * image, this stub only passes its constructors on to ImageView, so it never zooms, pans or offers
 * the library's scale methods.
 */
public class PhotoView extends ImageView {
  public PhotoView(Context context) {
    super(context);
  }

  public PhotoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PhotoView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}

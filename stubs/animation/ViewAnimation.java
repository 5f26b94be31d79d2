/* Stand-in for a view-animation compat helper (package animation, not served): the view's property animator. */
package animation;

import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimation {
  private ViewAnimation() {
  }

  public static ViewPropertyAnimator animate(View view) {
    return view.animate();
  }
}

/* Stand-in for a view-animation compat helper (package animation, not served): sets a view's alpha. */
package animation;

import android.view.View;

public final class AlphaHelper {
  private AlphaHelper() {
  }

  public static void setAlpha(View view, float alpha) {
    view.setAlpha(alpha);
  }
}

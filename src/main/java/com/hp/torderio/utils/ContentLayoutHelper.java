/*
 * Keeps the view with input focus above the soft keyboard by padding the bottom of that view's
 * parent, in portrait only. init builds one shared instance for an activity. focusView posts a
 * change of focused view to the content view's queue, and applyFocusedView then clears the old
 * parent's padding and adds or removes a global layout listener. On each layout, updatePadding
 * compares the visible window height with the screen height from resolveScreenSize and sets the
 * padding to match.
 */
package com.hp.torderio.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.res.ViewIds;

import com.hp.torderio.BaseApplication;
import com.mk.live.model.ESize;

public class ContentLayoutHelper
{
  /**
   * Set only by init; while it is null, focusView does nothing.
   */
  public static ContentLayoutHelper instance;
  /**
   * Static, so it is shared across instances; it is read by the layout listener and by
   * updatePadding.
   */
  private static View focusedView;
  /**
   * Reset to 0 on every focus change, so the next layout always recomputes the padding.
   */
  private int lastVisibleHeight;
  ESize screenSize;
  int navigationBarHeight;
  ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
  {
    @Override
    public void onGlobalLayout()
    {
      Configuration configuration = ContentLayoutHelper.this.contentView.getResources().getConfiguration();
      // Orientation 1 is portrait, so in landscape the padding is left as it is.
      if (focusedView != null && configuration.orientation == 1)
      {
        // A focused view tagged "destory" under ViewIds.stateTag is dropped, and the listener is
        // removed.
        if ("destory".equals(focusedView.getTag(ViewIds.stateTag)))
        {
          focusedView = null;
          ContentLayoutHelper.this.removeLayoutListener();
          return;
        }
        ContentLayoutHelper.this.updatePadding();
      }
    }
  };
  private View contentView;

  private ContentLayoutHelper(Activity activity)
  {
    // Tracks the first child of the activity's android.R.id.content frame.
    this.contentView = ((FrameLayout)activity.findViewById(android.R.id.content)).getChildAt(0);
    resolveScreenSize(activity);
  }

  private void addLayoutListener()
  {
    if (this.contentView != null)
      this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
  }

  public static void init(Activity activity)
  {
    instance = new ContentLayoutHelper(activity);
  }

  private int getVisibleHeight()
  {
    Rect rect = new Rect();
    this.contentView.getWindowVisibleDisplayFrame(rect);
    // Height of the part of the window not covered by system UI or the keyboard.
    return rect.bottom - rect.top;
  }

  public static int getLargerScreenSide(Context context)
  {
    Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
    DisplayMetrics metrics = new DisplayMetrics();
    int side;
    try
    {
      display.getRealMetrics(metrics);
      // Uses the real display metrics, which include system bars, and returns the longer side; on
      // an exception it returns 0.
      side = Math.max(metrics.widthPixels, metrics.heightPixels);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      side = 0;
    }
    return side;
  }

  public static int getNavigationBarHeight(Context context)
  {
    Resources resources = context.getResources();
    // Looks up the system "navigation_bar_height" dimension by name in the "android" package.
    return resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android"));
  }

  // Clears the padding of the previous focused view's parent and starts or stops listening for layout changes.
  private static void applyFocusedView(View view)
  {
    View previous = focusedView;
    if (previous != null && previous.getParent() instanceof View)
    {
      View parent = (View)previous.getParent();
      // Bottom padding is reset to 0 and the other three sides are kept.
      parent.setPadding(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getPaddingRight(), 0);
    }
    focusedView = view;
    ContentLayoutHelper helper = instance;
    if (helper != null)
    {
      helper.lastVisibleHeight = 0;
      if (view != null)
        helper.addLayoutListener();
      else
        helper.removeLayoutListener();
    }
  }

  // Pads the focused view's parent by the keyboard height when the visible area shrinks by more than a quarter.
  private synchronized void updatePadding()
  {
    int visibleHeight = getVisibleHeight();
    // Skips all work while the visible height has not changed since the last pass.
    if (visibleHeight != this.lastVisibleHeight)
    {
      View view = focusedView;
      if (view != null)
      {
        this.screenSize = resolveScreenSize(view.getContext());
        if (this.screenSize != null)
        {
          int screenHeight = (int)this.screenSize.height;
          int hiddenHeight = screenHeight - visibleHeight;
          // Treats a hidden area larger than a quarter of the screen as an open keyboard. For
          // example, on a 2400 px screen with 1400 px visible, 1000 is more than 600, so the
          // parent is padded by 1000 minus the bottom inset; with 2300 px visible, 100 is not more
          // than 600, so the padding goes to 0.
          if (hiddenHeight > screenHeight / 4)
          {
            try
            {
              if (focusedView.getParent() instanceof View)
              {
                View parent = (View)focusedView.getParent();
                parent.setPadding(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getPaddingRight(), hiddenHeight - AppUtils2.getBottomInset());
              }
            }
            catch (Exception e)
            {
              e.printStackTrace();
            }
          }
          else
          {
            if (focusedView.getParent() instanceof View)
            {
              View parent = (View)focusedView.getParent();
              parent.setPadding(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getPaddingRight(), 0);
            }
          }
          // Asks for a new layout so the changed padding is applied.
          this.contentView.requestLayout();
          // Updated only after a screen size was found; if none was found, the next layout tries
          // again.
          this.lastVisibleHeight = visibleHeight;
        }
      }
    }
  }

  public static synchronized void focusView(View view)
  {
    // The web view ActivityHelper resizes for the keyboard is treated like clearing focus.
    if ((view != null) && (ActivityHelper.webView == view))
      view = null;
    ContentLayoutHelper helper = instance;
    if (helper == null)
      return;
    // Without a content view there is nothing to post to or listen on.
    if (helper.contentView == null)
      return;
    final View target = view;
    // The change is posted to the content view's queue instead of being applied inside this call.
    helper.contentView.post(new Runnable()
    {
      @Override
      public void run()
      {
        applyFocusedView(target);
      }
    });
  }

  public void removeLayoutListener()
  {
    if (this.contentView != null)
      this.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
  }

  public ESize resolveScreenSize(Context context)
  {
    // A size supplied by the service returned by getLuaService takes priority over display metrics
    // and is returned as it is.
    if (BaseApplication.getInstance().getLuaService() != null)
    {
      Size size = BaseApplication.getInstance().getLuaService().getSize();
      if (size != null)
      {
        this.screenSize = new ESize(size.getWidth(), size.getHeight());
        return this.screenSize;
      }
    }
    Resources resources = BaseApplication.getInstance().getResources();
    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
    // The navigation bar height is read only when the first size is built; later calls update the
    // same ESize object.
    if (this.screenSize == null)
    {
      this.navigationBarHeight = getNavigationBarHeight(context);
      this.screenSize = new ESize(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }
    else
    {
      this.screenSize.height = displayMetrics.heightPixels;
      this.screenSize.width = displayMetrics.widthPixels;
    }
    // Orientation 2 is landscape, where the width becomes the longer real side; otherwise the
    // height does. For example, portrait metrics of 1080x2200 on a real 1080x2400 display give a
    // height of 2400.
    if (2 == resources.getConfiguration().orientation)
      this.screenSize.width = getLargerScreenSide(context);
    else
      this.screenSize.height = getLargerScreenSide(context);
    return this.screenSize;
  }
}

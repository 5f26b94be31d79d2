/*
 * Tracks the soft keyboard for the web view held in the static webView field and reports it to the
 * page through the bridge handler "androidDispatch". attachTo builds the helper from the
 * activity's content view, and setWebView swaps the web view and adds or removes the global layout
 * listener on that view. On each layout in portrait, the listener compares the visible window
 * height with the screen height from resolveScreenSize. It then sends a JSON status of "visiable"
 * with a height, or "hidden" with 0. attachTo must run before setWebView, or no listener is
 * registered.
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

import com.hp.torderio.BaseApplication;
import com.hp.torderio.cus.jsbridge.WVJBWebView;
import com.mk.live.model.ESize;
import res.ViewTagIds;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityHelper
{
    // current helper instance
    public static ActivityHelper instance;

    // webview channel
    public static WVJBWebView webView;

    int navigationBarHeight;
    /**
     * Reused by resolveScreenSize, which rewrites its width and height in place after the first
     * call, so holders of the object see the new values.
     */
    ESize screenSize;

    private View contentView;

    /**
     * Visible height at the last dispatch; it starts at 0, so the first layout with a non-zero
     * visible height counts as a change.
     */
    private int lastVisibleHeight;

    /**
     * Kept in a field so unregisterLayoutListener can remove the same object that
     * registerLayoutListener added.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
    {
        @Override
        public void onGlobalLayout()
        {
            // Orientation is read from the content view's resources at layout time; landscape
            // layouts are ignored, so no keyboard state is sent while in landscape.
            Configuration configuration = getContentView(ActivityHelper.this).getResources().getConfiguration();
            if (webView != null && configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            {
                // A web view carrying this destroy-state tag is dropped and the listener removed,
                // so nothing more is handled until setWebView is called again.
                if ("destory".equals(webView.getTag(ViewTagIds.destroyStateTag)))
                {
                    webView = null;
                    unregisterLayoutListener();
                }
                else
                {
                    onLayoutChanged(ActivityHelper.this);
                }
            }
        }
    };

    private ActivityHelper(Activity activity)
    {
        // The first child of the activity's content frame is the root of the layout set with
        // setContentView; its view tree observer carries the layout listener.
        contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Fills screenSize and navigationBarHeight before any layout is handled.
        resolveScreenSize(activity);
    }

    private void registerLayoutListener()
    {
        if (contentView != null)
        {
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    public void unregisterLayoutListener()
    {
        if (contentView != null)
        {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    public static void attachTo(Activity activity)
    {
        // Builds a new helper on each call; it registers no listener itself, as that is done by
        // setWebView.
        instance = new ActivityHelper(activity);
    }

    private int getVisibleFrameHeight()
    {
        //获取当前界面可视部分
        Rect frameRect = new Rect();
        // The visible display frame is the window area not covered by system windows such as the
        // keyboard, so its height shrinks when the keyboard opens.
        contentView.getWindowVisibleDisplayFrame(frameRect);
        return frameRect.bottom - frameRect.top;
    }

    public static int getScreenLongSide(Context context)
    {
        // context must be an Activity, since the cast happens before the try.
        Display display = ( (Activity) context ).getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        int dimensionPixelSize = 0;
        try{
            // Real metrics include the system bars; the larger side is returned, e.g. 2400 for a
            // 1080 by 2400 display, or 0 if getRealMetrics throws.
            display.getRealMetrics( displayMetrics );
            dimensionPixelSize = displayMetrics.widthPixels > displayMetrics.heightPixels ? displayMetrics.widthPixels : displayMetrics.heightPixels;
        }catch( Exception ex)
        {
            ex.printStackTrace();
        }
        return dimensionPixelSize;
    }

    public static int getNavigationBarHeight(Context context){
        Resources res = context.getResources();
        // Looks up the platform's own navigation_bar_height dimension by name.
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen","android");
        return res.getDimensionPixelSize(resourceId);
    }


    private synchronized void dispatchKeyboardHeight()
    {
        int currentVisibleHeight = getVisibleFrameHeight();

        // An unchanged height means no keyboard change, so nothing is sent; lastVisibleHeight only
        // advances when a web view is present.
        if (currentVisibleHeight != lastVisibleHeight)
        {
            // The screen size is recomputed on each change, so rotation and size changes are taken
            // into account.
            if (webView != null && (screenSize = resolveScreenSize(webView.getContext())) != null)
            {
                int keyboardHeight =  (int)screenSize.height  - currentVisibleHeight;
                // More than a quarter of the screen counts as an open keyboard. Example: height
                // 2400 and visible 1500 give 900, above 600, so "visiable" is sent with 900 minus
                // the status bar height. Visible 2300 gives 100, so "hidden" is sent.
                if (keyboardHeight > (int)screenSize.height/4)
                {
                    JSONObject json = new JSONObject();
                    try
                    {
                        json.put("status", "visiable");
                        json.put("height", keyboardHeight - AppUtils2.getStatusBarHeight());
                        webView.callHandler("androidDispatch", json.toString());
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
                else
                {
                    JSONObject json = new JSONObject();
                    try
                    {
                        json.put("status", "hidden");
                        json.put("height", 0);
                        webView.callHandler("androidDispatch", json.toString());
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
                contentView.requestLayout();
                lastVisibleHeight = currentVisibleHeight;

            }
        }
    }

    public synchronized static void setWebView(WVJBWebView webView)
    {
        // The outgoing web view is told the keyboard is hidden before it is replaced, so its page
        // does not keep a stale height.
        if (ActivityHelper.webView != null)
        {
            JSONObject json = new JSONObject();
            try
            {
                json.put("status", "hidden");
                json.put("height", 0);
                ((WVJBWebView) ActivityHelper.webView).callHandler("androidDispatch", json.toString());
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        ActivityHelper.webView = webView;
        // With no instance yet, only the field changes; listening starts on a later setWebView
        // call made after attachTo.
        if (instance != null)
        {
            if (webView != null)
            {
                instance.registerLayoutListener();
            }
            else
            {
                instance.unregisterLayoutListener();
            }
        }
    }

    static View getContentView(ActivityHelper helper)
    {
        return helper.contentView;
    }

    static void onLayoutChanged(ActivityHelper helper)
    {
        helper.dispatchKeyboardHeight();
    }

    public ESize resolveScreenSize(Context context)
    {
        // A size reported by the lua service wins and is returned as is, without the orientation
        // correction below.
        if( BaseApplication.getInstance().getLuaService() != null )
        {
            Size size = BaseApplication.getInstance().getLuaService().getSize();
            if (size != null)
            {
                screenSize = new ESize(size.getWidth(), size.getHeight());
                return screenSize;
            }
        }

        // 获取屏幕显示属性
        Resources resources = BaseApplication.getInstance().getResources();
        // Application display metrics may leave out the system bars, so the orientation step below
        // replaces the long side with the real display's: width in landscape, height in portrait.
        // Example in portrait: 1080 by 2200 becomes 1080 by 2400.
        DisplayMetrics display = resources.getDisplayMetrics();

        // Only the first call stores navigationBarHeight; later calls overwrite the existing
        // object instead of creating one.
        if (screenSize == null)
        {
            navigationBarHeight = getNavigationBarHeight(context);

            screenSize = new ESize(display.widthPixels, display.heightPixels);
        }
        else
        {
            // 重设长宽
            screenSize.height = display.heightPixels;
            screenSize.width = display.widthPixels;
        }

        //判断横竖屏
        if(Configuration.ORIENTATION_LANDSCAPE == resources.getConfiguration().orientation)
        {
            //横屏
            screenSize.width = getScreenLongSide(context);
        }
        else
        {
            screenSize.height = getScreenLongSide(context);
        }

        return screenSize;
    }
}

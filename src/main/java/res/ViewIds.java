/*
 * Aliases for view ids of the web page fragment's layout and its photo source popup. Several names
 * differ from the ids they hold: textView is the action bar title, left and right are its side
 * containers, homeWebview is HTMLWebView, and refresh is the again button. In the popup,
 * take_camera and picture are the camera and album entries.
 */
package res;

import com.hp.torderio.R;

/**
 * View ids of the web page fragment and its photo source popup.
 */
public final class ViewIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static final int textView = R.id.action_bar_title;
	public static final int left = R.id.action_bar_leftll;
	public static final int right = R.id.action_bar_rightll;
	public static final int homeWebview = R.id.HTMLWebView;
	public static final int opaqueSpace = R.id.opaque_space;
	public static final int action_bar = R.id.action_bar;
	public static final int empty_content = R.id.empty_content;
	public static final int progressBar = R.id.progressBar;
	public static final int back = R.id.back;
	public static final int refresh = R.id.again;
	public static final int take_camera = R.id.popup_camera;
	public static final int picture = R.id.popup_album;
	public static final int cancel = R.id.popup_cancel;
	public static final int error_message = R.id.error_message;
}

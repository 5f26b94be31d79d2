/*
 * Drawable ids for the three navigation bar icons and the default video poster of the web pages.
 */
package res;

import com.hp.torderio.R;

/**
 * Navigation bar icons and the default video poster of the web pages.
 */
public final class DrawableIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static final int messageIcon = R.drawable.nav_message;
	public static final int serviceIcon = R.drawable.nav_service;
	public static final int homeIcon = R.drawable.nav_home;
	public static final int videoPoster = R.drawable.video_poster;
	/**
	 * Not a separate image: it points at the same drawable as videoPoster.
	 */
	public static final int logo = R.drawable.video_poster;
}

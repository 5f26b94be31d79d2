/*
 * Aliases for R.raw ids. Raw resources are packaged without processing, so they are opened as
 * streams with openRawResource or handed to a decoder, not fetched with getDrawable.
 */
package app.resources;

import com.hp.torderio.R;

/**
 * Image resources kept as raw files (bitmaps decoded or shown as they are, and a GIF).
 */
public final class RawIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static final int defaultAvatar = R.raw.default_avatar;
	/**
	 * Same resource as defaultAvatar.
	 */
	public static final int headPlaceholder = R.raw.default_avatar;
	public static final int back_icon = R.raw.back_icon;
	public static final int microphoneIcon = R.raw.permission_microphone;
	public static final int cameraIcon = R.raw.permission_camera;
	public static final int locationIcon = R.raw.permission_location;
	public static final int otherPermissionIcon = R.raw.permission_other;
	/**
	 * This is a GIF: decoding it as a plain bitmap yields only its first frame, so showing the
	 * animation needs a GIF-capable loader.
	 */
	public static final int unreadGif = R.raw.unread_dot;
	public static final int logo = R.raw.poster_logo;
	public static final int downloadIcon = R.raw.poster_download;
}

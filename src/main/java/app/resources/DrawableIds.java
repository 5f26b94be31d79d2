/*
 * Two R.drawable aliases; defaultError points at image_load_error, which StringIds.defaultImage
 * also uses.
 */
package app.resources;

import com.hp.torderio.R;

/**
 * Default images for Glide requests.
 */
public final class DrawableIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static final int defaultError = R.drawable.image_load_error;
	public static final int defaultPlaceholder = R.drawable.image_placeholder;
}

package drawables;

import com.hp.torderio.R;

/**
 * Image shown when a picture fails to load.
 */
public final class DrawableIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static final int errorImage = R.drawable.image_load_error;
}

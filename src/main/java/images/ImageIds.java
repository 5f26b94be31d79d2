package images;

import com.hp.torderio.R;

/**
 * Placeholder images.
 */
public final class ImageIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static final int avatarPlaceholder = R.raw.default_avatar;
}

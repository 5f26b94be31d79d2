package app.resources;

import com.hp.torderio.R;

/**
 * Animation resource ids for page transitions.
 */
public final class AnimIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static final int activity_open_enter = R.anim.page_slide_in_right;
}

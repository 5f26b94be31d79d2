package app.res;

import com.hp.torderio.R;

/**
 * Animation resource ids for page transitions.
 */
public final class AnimResIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static final int activity_open_exit = R.anim.page_hold;
}

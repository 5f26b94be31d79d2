package icons;

import com.hp.torderio.R;

/**
 * Action bar icons.
 */
public final class Drawables
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static final int ic_back = R.drawable.action_bar_back;
}

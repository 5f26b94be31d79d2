package resources;

import com.hp.torderio.R;

/**
 * Dialog theme resource ids.
 */
public final class StyleIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static final int commonDialog = R.style.CommonDialog;
}

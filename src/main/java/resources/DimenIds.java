/*
 * Dimension ids. buttonPadding reuses the general size_45px dimension, while enroll_pop_margin
 * keeps its resource's own name.
 */
package resources;

import com.hp.torderio.R;

/**
 * Dimension resource ids.
 */
public final class DimenIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static final int buttonPadding = R.dimen.size_45px;
	public static final int enroll_pop_margin = R.dimen.enroll_pop_margin;
}

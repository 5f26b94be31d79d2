/*
 * Aliases for four R.anim ids. enterAnim and fragmentEnterAnim share page_slide_in_right, so
 * changing that resource changes both; fragmentExitAnim uses page_hold.
 */
package app.resources;

import com.hp.torderio.R;

/**
 * Fragment transition animations used when pages open and close.
 */
public final class AttrIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static final int enterAnim = R.anim.page_slide_in_right;
	public static final int exitAnim = R.anim.page_slide_out_right;
	public static final int fragmentEnterAnim = R.anim.page_slide_in_right;
	public static final int fragmentExitAnim = R.anim.page_hold;
}

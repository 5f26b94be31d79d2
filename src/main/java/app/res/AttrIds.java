/*
 * Holds one attribute resource id as a public static, non-final int that callers can read or
 * reassign.
 */
package app.res;

public final class AttrIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static int popupStyleAttr = 0x7f010025;
}

/*
 * Holds resource ids as mutable static ints; dialogTheme is copied from the generated R class's
 * style resources when the class initialises.
 */
package app.res;

public final class DimenIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static int dimen7f12023b = 0x7f12023b;

	public static int dialogTheme = com.hp.torderio.R.style.WebLoadingDialog;
}

/*
 * Holds string resource ids as mutable static ints: six literal ids named by their value, and
 * loadError, which is read from the generated R class on class initialisation.
 */
package app.res;

public final class StringIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static int string7f0e0024 = 0x7f0e0024;
	public static int string7f0e002f = 0x7f0e002f;
	public static int string7f0e0030 = 0x7f0e0030;
	public static int string7f0e00d1 = 0x7f0e00d1;
	public static int string7f0e00e2 = 0x7f0e00e2;
	public static int string7f0e00f0 = 0x7f0e00f0;

	public static int loadError = com.hp.torderio.R.string.web_load_error;
}

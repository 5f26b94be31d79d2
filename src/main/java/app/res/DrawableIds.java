/*
 * Groups drawable resource ids as non-final static ints: three literal ids named by their value,
 * and loadingGif, which is copied from the generated R class's raw resources.
 */
package app.res;

public final class DrawableIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static int drawable7f0800fe = 0x7f0800fe;
	public static int drawable7f080100 = 0x7f080100;
	public static int drawable7f08020f = 0x7f08020f;

	public static int loadingGif = com.hp.torderio.R.raw.web_loading;
}

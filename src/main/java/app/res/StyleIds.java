/*
 * Holds four literal style ids as non-final static ints, plus one field that is copied from the
 * generated R class's string resources rather than its styles.
 */
package app.res;

public final class StyleIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static int style7f1100eb = 0x7f1100eb;
	public static int style7f110168 = 0x7f110168;
	public static int style7f110248 = 0x7f110248;
	public static int style7f110442 = 0x7f110442;

	public static int wechat_not_installed = com.hp.torderio.R.string.wechat_not_installed;
}

/*
 * Collects layout resource ids as public static, non-final ints. Because they are not constants,
 * any code can reassign them at run time, and they cannot serve as switch case labels. The
 * hex-named fields hold literal ids, while the named fields below are read from the generated R
 * class when this class is first initialised.
 */
package app.res;

public final class LayoutIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static int layout7f0c0090 = 0x7f0c0090;
	public static int layout7f0c00a2 = 0x7f0c00a2;
	public static int layout7f0c00a3 = 0x7f0c00a3;
	public static int layout7f0c00b2 = 0x7f0c00b2;
	public static int layout7f0c00bc = 0x7f0c00bc;
	public static int layout7f0c00d7 = 0x7f0c00d7;
	public static int layout7f0c00dd = 0x7f0c00dd;
	public static int layout7f0c00de = 0x7f0c00de;
	public static int layout7f0c013d = 0x7f0c013d;
	public static int layout7f0c015a = 0x7f0c015a;
	public static int layout7f0c016b = 0x7f0c016b;
	public static int layout7f0c016c = 0x7f0c016c;
	public static int layout7f0c0170 = 0x7f0c0170;
	public static int layout7f0c0189 = 0x7f0c0189;

	public static int dialogCustomerShareItemView = com.hp.torderio.R.layout.dialog_customer_share_item_view;
	public static int dialogWebLoading = com.hp.torderio.R.layout.dialog_web_loading;
	public static int fragment_top_web = com.hp.torderio.R.layout.fragment_top_web;
	public static int loadingDialog = com.hp.torderio.R.layout.dialog_download_progress;
	/**
	 * popup_take_photo and the next field point at the same layout, so editing that layout changes
	 * both popups.
	 */
	public static int popup_take_photo = com.hp.torderio.R.layout.popup_photo_source;
	public static int video_webpop_select_image = com.hp.torderio.R.layout.popup_photo_source;
	public static int shareDialog = com.hp.torderio.R.layout.dialog_share_card;
	public static int tab_web_page = com.hp.torderio.R.layout.tab_web_page;
}

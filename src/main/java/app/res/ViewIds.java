/*
 * Collects view id resources as public static, non-final ints for use in findViewById-style
 * lookups. The hex-named fields carry literal ids. The named fields below take their values from
 * the generated R class when this class initialises, so their field names and the R names differ.
 * Because nothing is final, a caller can reassign any id at run time, which changes every later
 * lookup that reads it.
 */
package app.res;

public final class ViewIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static int id7f090397 = 0x7f090397;
	public static int id7f09039d = 0x7f09039d;
	public static int id7f09039e = 0x7f09039e;
	public static int id7f0903d2 = 0x7f0903d2;
	public static int id7f0903ef = 0x7f0903ef;
	public static int id7f090450 = 0x7f090450;
	public static int id7f090451 = 0x7f090451;
	public static int id7f090452 = 0x7f090452;
	public static int id7f090453 = 0x7f090453;
	public static int id7f090458 = 0x7f090458;
	public static int id7f090488 = 0x7f090488;
	public static int id7f090489 = 0x7f090489;
	public static int id7f0904ed = 0x7f0904ed;
	public static int id7f0904ef = 0x7f0904ef;
	public static int id7f0904f0 = 0x7f0904f0;
	public static int id7f0904f8 = 0x7f0904f8;
	public static int id7f090500 = 0x7f090500;
	public static int id7f090510 = 0x7f090510;
	public static int id7f090515 = 0x7f090515;
	public static int id7f09054c = 0x7f09054c;
	public static int id7f09054d = 0x7f09054d;
	public static int id7f09057a = 0x7f09057a;
	public static int id7f09058e = 0x7f09058e;
	public static int id7f0905dc = 0x7f0905dc;
	public static int id7f0905dd = 0x7f0905dd;
	public static int id7f09003d = 0x7f09003d;
	public static int id7f090081 = 0x7f090081;
	public static int id7f09008b = 0x7f09008b;
	public static int id7f0900b2 = 0x7f0900b2;
	public static int id7f090106 = 0x7f090106;
	public static int id7f090111 = 0x7f090111;
	public static int id7f090151 = 0x7f090151;
	public static int id7f090153 = 0x7f090153;
	public static int id7f090155 = 0x7f090155;
	public static int id7f0901ae = 0x7f0901ae;
	public static int id7f0901df = 0x7f0901df;
	public static int id7f090200 = 0x7f090200;
	public static int id7f09020b = 0x7f09020b;
	public static int id7f090210 = 0x7f090210;
	public static int id7f090211 = 0x7f090211;
	public static int id7f090219 = 0x7f090219;
	public static int id7f09021a = 0x7f09021a;
	public static int id7f09021c = 0x7f09021c;
	public static int id7f09021e = 0x7f09021e;
	public static int id7f09023e = 0x7f09023e;
	public static int id7f090284 = 0x7f090284;
	public static int id7f090288 = 0x7f090288;
	public static int id7f09028a = 0x7f09028a;
	public static int id7f0902a9 = 0x7f0902a9;
	public static int id7f090340 = 0x7f090340;
	public static int id7f090349 = 0x7f090349;

	/**
	 * camera, photo and cancel take their ids from the photo-source popup's three entries.
	 */
	public static int camera = com.hp.torderio.R.id.popup_camera;
	public static int photo = com.hp.torderio.R.id.popup_album;
	public static int cancel = com.hp.torderio.R.id.popup_cancel;
	/**
	 * These four fields are the parts of the loading views: the animated image, its container, the
	 * message text and the progress bar.
	 */
	public static int gifImage = com.hp.torderio.R.id.web_loading_gif;
	public static int loadingContainer = com.hp.torderio.R.id.web_loading_container;
	public static int loadingMessage = com.hp.torderio.R.id.loading_message;
	public static int loadingProgress = com.hp.torderio.R.id.loading_progress;
	/**
	 * Image, QR code and name ids for the share card views.
	 */
	public static int shareImage = com.hp.torderio.R.id.share_image;
	public static int shareQrCode = com.hp.torderio.R.id.share_qr_code;
	public static int shareName = com.hp.torderio.R.id.share_name;
	/**
	 * stateTag holds the id named HTMLWebView in R, not a tag key, so any code using it works with
	 * that view id.
	 */
	public static int stateTag = com.hp.torderio.R.id.HTMLWebView;
	public static int title = com.hp.torderio.R.id.action_bar_title;
	/**
	 * web_container maps to the R id page_container.
	 */
	public static int web_container = com.hp.torderio.R.id.page_container;
}

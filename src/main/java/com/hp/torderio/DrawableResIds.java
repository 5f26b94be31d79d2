package com.hp.torderio;

/** @noinspection ALL*/
public final class DrawableResIds {
	public static int drawableIda = 0x7f0801f6; 
	public static int drawableIdb = 0x7f0801f8; 
	public static int drawableIdc = 0x7f0801f9; 
	public static int drawableIdd = 0x7f080206; 
	public static int drawableIde = 0x7f080207; 
	public static int drawableIdf = 0x7f080288; 
	public static int drawableIdg = 0x7f080289; 
	public static int backIconError = com.hp.torderio.R.drawable.scan_back_error;
	public static int backIconScan = com.hp.torderio.R.drawable.scan_back;
	public static int def_tabs_normal = com.hp.torderio.R.drawable.def_tabs_normal;
	public static int def_tabs_press = com.hp.torderio.R.drawable.def_tabs_press;
	public static int emptyDateIcon = com.hp.torderio.R.drawable.widget_todo_empty_date;
	public static int todoStatusZeroIcon = com.hp.torderio.R.drawable.widget_todo_status_none;
	public static int todoStatusTwoIcon = com.hp.torderio.R.drawable.widget_todo_status_done;
}

package com.hp.torderio;

/** @noinspection ALL*/
public final class LayoutResIds {
	public static int layoutIdA = 0x7f0c0190; 
	public static int layoutIda = 0x7f0c0022; 
	public static int layoutIdb = 0x7f0c0025; 
	public static int layoutIdc = 0x7f0c0034; 
	public static int layoutIdd = 0x7f0c0036; 
	public static int layoutIde = 0x7f0c0037; 
	public static int layoutIdf = 0x7f0c003a; 
	public static int layoutIdg = 0x7f0c003b; 
	public static int layoutIdh = 0x7f0c003e; 
	public static int layoutIdi = 0x7f0c0089; 
	public static int layoutIdj = 0x7f0c008b; 
	public static int layoutIdk = 0x7f0c00ab; 
	public static int layoutIdl = 0x7f0c00b0; 
	public static int layoutIdm = 0x7f0c00b4; 
	public static int layoutIdn = 0x7f0c00ba; 
	public static int layoutIdo = 0x7f0c00bb; 
	public static int layoutIdp = 0x7f0c00ca; 
	public static int layoutIdq = 0x7f0c00cb; 
	public static int layoutIdr = 0x7f0c00cc; 
	public static int layoutIds = 0x7f0c00cd; 
	public static int layoutIdt = 0x7f0c00d0; 
	public static int layoutIdu = 0x7f0c00d1; 
	public static int layoutIdv = 0x7f0c00d2; 
	public static int layoutIdw = 0x7f0c00dd; 
	public static int layoutIdx = 0x7f0c00df; 
	public static int layoutIdy = 0x7f0c00f7; 
	public static int layoutIdz = 0x7f0c0166; 
	public static int activity_fullscreen = com.hp.torderio.R.layout.activity_fullscreen;
	public static int activity_privacy_agreement = com.hp.torderio.R.layout.activity_privacy_agreement;
	public static int dialog_vat_agreement = com.hp.torderio.R.layout.dialog_vat_agreement;
	public static int dialogHint = com.hp.torderio.R.layout.dialog_hint;
	public static int fragment_dashboard_material = com.hp.torderio.R.layout.fragment_dashboard_material;
	public static int item_tab_scroll = com.hp.torderio.R.layout.item_tab_scroll;
	public static int fragmentLoginNew = com.hp.torderio.R.layout.fragment_login_new;
	public static int activityWechatBinding = com.hp.torderio.R.layout.activity_wechat_binding;
}

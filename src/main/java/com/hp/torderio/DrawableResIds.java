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
}

package com.hp.torderio;

/** @noinspection ALL*/
public final class AttrResIds {
	public static int attrIda = 0x7f010025; 
}

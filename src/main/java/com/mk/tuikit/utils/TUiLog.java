/*
 * Sends both info and error messages to standard output as tag, arrow, message, with no level
 * distinction.
 */
package com.mk.tuikit.utils;

public class TUiLog {
    public static void e( String tag, String msg ) {
        System.out.println(tag+"---->"+msg);
    }

    public static void i( String tag, String msg ) {
        System.out.println(tag+"---->"+msg);
    }
}

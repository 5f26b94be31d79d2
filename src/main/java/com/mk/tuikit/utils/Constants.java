package com.mk.tuikit.utils;

/**
 * Values shared by the chat pages.
 */
public class Constants {
    /** Id of the user whose chat (and information card) was shown last. */
    public static String CHAT_USER_ID = "";
}

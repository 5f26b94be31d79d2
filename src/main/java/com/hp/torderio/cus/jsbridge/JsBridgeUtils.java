/*
 * Declares an empty final class with no members.
 */
package com.hp.torderio.cus.jsbridge;

public final class JsBridgeUtils {
}

/*
 * Declares an empty final class with no members.
 */
package com.hp.torderio.utils;

public final class UnusedMarker {
}

/*
 * Empty final class with no fields or methods.
 */
package com.teltator.photoselector.filters;

public final class FilterUtils {
}

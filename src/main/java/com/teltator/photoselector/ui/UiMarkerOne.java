/*
 * Declares an empty final class with no fields or methods.
 */
package com.teltator.photoselector.ui;

public final class UiMarkerOne {
}

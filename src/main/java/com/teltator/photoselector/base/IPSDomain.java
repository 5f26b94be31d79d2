/*
 * One call returns the whole list of items of type T.
 */
package com.teltator.photoselector.base;

import java.util.List;

/**
 * A source of picker items (folders or photos), read off the main thread by a PSLoader.
 */
public interface IPSDomain<T> {
    List<T> getItems();
}

/*
 * Declares an empty final class with no fields or methods.
 */
package com.hp.torderio.event;

public final class MaterialShareDataUpdateEvent {
}

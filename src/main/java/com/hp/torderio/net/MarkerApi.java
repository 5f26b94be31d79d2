/*
 * Declares an empty interface with no methods for Retrofit to implement.
 */
package com.hp.torderio.net;

public interface MarkerApi {
}

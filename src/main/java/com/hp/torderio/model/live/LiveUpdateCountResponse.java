/*
 * Response type with no fields or methods; it carries no data at all.
 */
package com.hp.torderio.model.live;

public class LiveUpdateCountResponse {
}

/*
 * Request whose coverImageUrl, title and type start as empty strings, while resourceId starts
 * null.
 */
package com.hp.torderio.model.live;

public class LiveFavoritedRequest {

    public String coverImageUrl = "";
    public String title = "";
    public String type = "";
    public String resourceId;
}

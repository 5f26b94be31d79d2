/*
 * Request envelope holding an int code and a ResourceBean payload, in the same code-plus-data
 * shape as ResourceAuthResponse.
 */
package com.hp.torderio.model.resource;

public class ResourceCreateRequest {

    private ResourceBean data;
    private int code;

    public int getCode() {
        return code;
    }

    public ResourceBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ResourceBean data) {
        this.data = data;
    }


}

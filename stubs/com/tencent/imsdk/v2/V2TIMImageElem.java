// Stand-in for Tencent IM SDK's V2TIMImageElem: an image message keeps the local path it was sent
// from (the local service shares one file system).
package com.tencent.imsdk.v2;

public class V2TIMImageElem {
    private final String path;

    V2TIMImageElem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

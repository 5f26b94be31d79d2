/*
 * Holds a single read_status string that, per its comment, may list several states joined by
 * commas, such as "2,3".
 */
package com.hp.torderio.model.dashboard;

/**
 * 证书  接口返回体
 */

public class CertificatesRequest {

    /**
     * read_status : 2,3
     * 表示状态，1:先前未读消息，2：新消息
     */

    private String read_status;

    public String getRead_status() {
        return read_status;
    }

    public void setRead_status(String read_status) {
        this.read_status = read_status;
    }
}

/*
 * Holds one url string read back through its getter; it is null until filled.
 */
package com.fenvemex.yhj.modle.me;

public class UploadBean {

    private String url;

    public String getUrl() { return url; }
}

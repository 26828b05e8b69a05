/*
 * LoginModle's fields plus is_bind and an openid string.
 */
package com.fenvemex.yhj.modle;

public class WxLoginBean extends LoginModle {

    private int is_bind;
    private String openid;

    public int getIs_bind() { return is_bind; }
    public String getOpenid() { return openid; }
}

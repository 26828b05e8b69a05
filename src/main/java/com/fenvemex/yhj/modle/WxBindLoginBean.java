/*
 * Adds nothing to LoginModle and has exactly the same fields.
 */
package com.fenvemex.yhj.modle;

public class WxBindLoginBean extends LoginModle {
}

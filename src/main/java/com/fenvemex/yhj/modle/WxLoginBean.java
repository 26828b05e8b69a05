package com.fenvemex.yhj.modle;

public class WxLoginBean {
}

package com.fenvemex.yhj.adapter.home;

/**
 * 城市选择-定位状态
 */
public class LocateState {
    //定位中...
    public static final int LOCATING = 111;
    //定位失败
    public static final int FAILED = 666;
    //定位成功
    public static final int SUCCESS = 888;
    //初始-定位状态
    public static final int INIT = 999;
}

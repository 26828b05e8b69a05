package com.fenvemex.yhj.modle.home;

public class StoresListModel {
}

package com.fenvemex.yhj.modle.me;

public class ContactUsBean {
}

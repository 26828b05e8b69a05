/*
 * Holds a shop type's integer id and name, readable only through getters.
 */
package com.fenvemex.yhj.modle.shop;

public class ShopTypeModel {

    private int id;
    private String name;

    public int getId() { return id; }
    public String getName() { return name; }
}

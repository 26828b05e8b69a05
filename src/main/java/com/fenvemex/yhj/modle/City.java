/*
 * Holds one city name behind a getter, with no setter.
 */
package com.fenvemex.yhj.modle;

public class City {

    private String name;

    public String getName() { return name; }
}

/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.fenvemex.yhj.modle.home;

public class QualityModel {
}

/*
 * Empty class with only a no-argument constructor; it holds no data.
 */
package com.renrelia.controller;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}

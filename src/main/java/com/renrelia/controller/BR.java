/*
 * Declares the single binding ID _all, valued zero, for lookups.
 */
package com.renrelia.controller;

public class BR {
  public static final int _all = 0;
}

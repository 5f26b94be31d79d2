/*
 * Declares only the catch-all binding id for this module.
 */
package com.mk.module.dashboard;

public class BR {
  /**
   * Id 0 is the catch-all that the mapper maps back to "_all".
   */
  public static final int _all = 0;
}

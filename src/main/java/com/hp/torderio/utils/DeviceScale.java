/*
 * Returns a scale factor of 1.4 for one Build.MODEL value and 1.0 for every other device.
 */
package com.hp.torderio.utils;

import android.os.Build;

public class DeviceScale
{
  public float getScaleFactor()
  {
    float f = 1.0F;
    if (Build.MODEL.equals("ELS-AN00"))
      f = 1.4F;
    return f;
  }
}

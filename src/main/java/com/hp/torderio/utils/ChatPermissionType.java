/*
 * Lists the four kinds of chat permission: photo, camera, microphone and location.
 */
package com.hp.torderio.utils;

public enum ChatPermissionType
{
  PHOTO, CAMERA, MICROPHONE, LOCATION;

  private ChatPermissionType()
  {
  }
}

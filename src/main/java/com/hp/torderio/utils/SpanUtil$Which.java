/*
 * Declares the three choices FIRST, LAST and ALL; their ordinals run from 0 to 2.
 */
package com.hp.torderio.utils;

public enum SpanUtil$Which
{
  FIRST, LAST, ALL
}

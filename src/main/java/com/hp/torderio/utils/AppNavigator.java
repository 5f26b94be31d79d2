/*
 * Declares a class with an empty body: no fields, constructors or methods.
 */
package com.hp.torderio.utils;

public class AppNavigator {
}

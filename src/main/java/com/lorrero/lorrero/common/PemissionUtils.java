/*
 * Declares an empty class with no fields or methods.
 */
package com.lorrero.lorrero.common;

public class PemissionUtils {
}

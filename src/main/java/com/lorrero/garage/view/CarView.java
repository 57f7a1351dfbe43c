/*
 * Declares an empty class with no fields or methods.
 */
package com.lorrero.garage.view;

public class CarView {
}

/*
 * Declares an empty public class with no fields or methods.
 */
package com.lorrero.user.presenter;

public class CarPresenter {
}

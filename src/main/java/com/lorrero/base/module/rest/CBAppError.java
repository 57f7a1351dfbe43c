/*
 * Holds fixed error message strings, grouped by kind in nested classes.
 */
package com.lorrero.base.module.rest;

public class CBAppError {

    public static class BasicError{
        public static final String saveAndRefreshAlbum = "Save and refresh album";
    }
}

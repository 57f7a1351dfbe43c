/*
 * Declares an empty public class with no fields or methods.
 */
package com.lorrero.lorrero.module.settings.feedback;

public class Contract {
    
}

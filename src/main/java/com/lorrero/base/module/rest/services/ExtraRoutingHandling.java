/*
 * Declares a single no-argument hook that reports its outcome as a boolean.
 */
package com.lorrero.base.module.rest.services;

interface ExtraRoutingHandling {
    boolean handle();
}

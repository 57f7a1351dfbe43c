package com.lorrero.lorrero.model.rest.bean;

/**
 * One entry of user/messages; no caller reads its fields.
 */
public class PrivateMessage {
}

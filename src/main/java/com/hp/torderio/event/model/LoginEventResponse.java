package com.hp.torderio.event.model;

/**
 * Payload of the login event report; nothing in it is read, only that the call answered.
 */
public class LoginEventResponse {
}

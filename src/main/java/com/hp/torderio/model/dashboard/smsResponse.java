package com.hp.torderio.model.dashboard;

/**
 * Payload of the SMS code reply; only the wrapper's code and message are read.
 */
public class smsResponse {
}

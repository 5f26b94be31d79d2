package com.hp.torderio.model.dashboard;

/**
 * Reply to saving the e-card; nothing in it is read, only that the call succeeded.
 */
public class ECardSaveResponse {
}

/*
 * Holds a call invitation in public fields with no accessors. A missing timeout reads as 0, and a
 * missing list reads as null.
 */
package com.hp.torderio.liteav.model;

import java.util.List;

/**
 * A call invitation as an offline push carries it (JSON): the call, its group, who is invited and
 * how many seconds the invitation stays open.
 */
public class CallModel {
    public String callId;
    public String groupId;
    public List<String> invitedList;
    public int timeout;
}

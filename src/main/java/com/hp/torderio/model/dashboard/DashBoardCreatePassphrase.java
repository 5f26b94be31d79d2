/*
 * Result holder whose fields start as empty strings and ret_code -1.
 */
package com.hp.torderio.model.dashboard;

public class DashBoardCreatePassphrase {
    public String short_code = "";
    public int ret_code = -1;
    public String ret_message = "";
}

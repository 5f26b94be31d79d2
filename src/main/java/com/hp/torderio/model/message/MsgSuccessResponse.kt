/*
 * A serializable holder for code, message and data strings, each starting empty.
 */
package com.hp.torderio.model.message

import java.io.Serializable

class MsgSuccessResponse : Serializable {
    var ret_code : String = ""
    var ret_message : String = ""
    var ret_data : String = ""
}

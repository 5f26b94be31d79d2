/*
 * A serializable, mutable holder for one contact id, which starts as an empty string.
 */
package com.hp.torderio.model.message

import java.io.Serializable

class MsgSuccessRequest : Serializable {
    var contact_id : String = ""
}

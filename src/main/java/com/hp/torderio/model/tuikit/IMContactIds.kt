/*
 * Holds a list of contact id strings, which starts empty.
 */
package com.hp.torderio.model.tuikit

class IMContactIds {
    var contact_ids=ArrayList<String>()
}

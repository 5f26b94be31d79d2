/*
 * Response listing consultants, each with a contact id, nick name and head image url.
 */
package com.hp.torderio.model.tuikit

class IMContactResponse {
    var consultants=ArrayList<ContactInfo>()

    class ContactInfo{
        var contact_id =0L
        var nick_name=""
        var head_image_url=""
    }
}

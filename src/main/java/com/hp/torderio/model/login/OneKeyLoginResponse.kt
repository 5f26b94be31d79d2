/*
 * Stores tokens, customer and contact ids, an expiry and a typed account list.
 */
package com.hp.torderio.model.login

class OneKeyLoginResponse {
    var access_token: String? = ""
    var refresh_token: String? = ""
    var customer_id: String? = ""
    var expires_in = 0
    var contact_id: String? = ""

    class Account{
        var account_type: String? = ""
        var account_id: String? = ""
    }

    var accounts : List<Account>? = null

    /**
     * Scans accounts in order and returns the id of the first one whose account_type equals key;
     * if accounts is null or nothing matches, it returns an empty string.
     */
    fun keyDisplaceValue(key: String): String {
        this.accounts?.let {
            for (account in it) {
                if (account.account_type == key ){
                    return account.account_id!!
                }
            }
        }
        return ""
    }
}

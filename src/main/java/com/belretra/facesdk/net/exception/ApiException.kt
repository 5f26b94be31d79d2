/*
 * Unchecked exception that wraps a cause and can carry an integer code.
 */
package com.belretra.facesdk.net.exception

class ApiException : RuntimeException  {
    private var code: Int? = null

    constructor(throwable: Throwable, code: Int) : super(throwable) {
        this.code = code
    }

    /**
     * The message becomes the cause, and code stays null.
     */
    constructor(message: String) : super(Throwable(message))
}

/*
 * Callback for bridge calls: complete finishes a call, with or without a value, and
 * setProgressData passes an interim value.
 */
package com.hp.torderio.cus.jsbridge;

public interface CompletionHandler<T> {

    /**
     * invoke when JS invoke method completed.
     */
    void complete();


    /**
     * invoke when JS invoke method completed.
     *
     * @param retValue the complete value pass to JS.
     */
    void complete(T retValue);

    void setProgressData(T value);
}

/*
 * Defines login state and access-token handling. Callers get tokens reactively through getToken or
 * asyncRefreshToken, or by blocking through syncRefreshToken and syncGetAccessToken, and they
 * watch login results through loginListener. Both getters force a refresh by default.
 */
package com.hp.torderio.service

import androidx.lifecycle.MutableLiveData
import com.hp.torderio.model.login.AuthTokenBean
import io.reactivex.Observable

interface ITokenManager {
    var contactId:String?
    var loginListener:MutableLiveData<Boolean>
    fun isLoggedIn() :Boolean
    fun notifyLoginResult(succes:Boolean)
    fun notifyNewAccessToken(token:String)
    fun clearAccessToken()
    fun saveTokenBean(tokenBean: AuthTokenBean?)
    fun clear()
    fun getToken(forceRefresh: Boolean = true): Observable<String>
    fun asyncRefreshToken(): Observable<String>
    fun syncRefreshToken(): String?
    fun syncGetAccessToken(forceRefresh:Boolean = true):String?
}

/*
 * OkHttp calls authenticate for each 401. It finds the token the refused request carried, picks a
 * replacement while holding a lock on the class, and returns a copy of the request that carries
 * the new token.
 */
package app.report

import com.hp.torderio.AppConfig
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 by repeating the request once with a renewed access token. When another request
 * has renewed the token since this one was sent, that token is used; otherwise the refused token
 * is dropped and renewed through the refresh token. No token means the 401 stands.
 */
class TokenAuthenticator : Authenticator {
    companion object {
        /** When the access token was last renewed here; 0 after logout. */
        @JvmField
        var lastTokenTime: Long = 0
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        // A 401 that answers a request already retried here returns null, so OkHttp hands that 401
        // to the caller instead of retrying again.
        if (response.priorResponse != null) return null
        // The header is checked first, then the access_token query parameter. A request with
        // neither gives null, and any current token differs from null.
        val refused = response.request.header("Authorization")?.removePrefix("Bearer ")
            ?: response.request.url.queryParameter("access_token")
        val tokenManager = AppConfig.tokenManager
        // One renewal at a time: requests refused together use the token the first one renewed.
        val token = synchronized(TokenAuthenticator::class.java) {
            val current = tokenManager.syncGetAccessToken(false)
            if (current != null && current != refused) {
                current
            } else {
                // The renewal time is stamped before the refresh call, whether or not that call
                // succeeds.
                lastTokenTime = System.currentTimeMillis()
                tokenManager.clearAccessToken()
                tokenManager.syncRefreshToken()
            }
        } ?: return null
        val url = response.request.url.newBuilder()
        // The query parameter is replaced only when the request already had one.
        if (response.request.url.queryParameter("access_token") != null) {
            url.setQueryParameter("access_token", token)
        }
        return response.request.newBuilder()
            .header("Authorization", "Bearer $token")
            .url(url.build())
            .build()
    }
}

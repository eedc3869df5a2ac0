/*
 * Clears all stored web data and cookies through the injected storage and cookie manager in one
 * call.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.cookies

import android.webkit.CookieManager
import android.webkit.WebStorage

import javax.inject.Inject

class CookiesHandlerProvider @Inject constructor(
    private val cookieManager: CookieManager,
    private val webStorage: WebStorage
){

    fun clearAll(){
        webStorage.deleteAllData()
        cookieManager.removeAllCookies(null)
        // Flushing writes the cookie removal to persistent storage instead of leaving it only in
        // memory.
        cookieManager.flush()
    }
}

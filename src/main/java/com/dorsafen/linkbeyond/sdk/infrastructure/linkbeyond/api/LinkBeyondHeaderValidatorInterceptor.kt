/*
 * Decides header validity: the user header fails only when its value equals UNDEFINED ignoring
 * case, and every other header passes.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.api

import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.headervalidator.HeaderValueValidatorInterceptor
import java.util.Locale

class LinkBeyondHeaderValidatorInterceptor : HeaderValueValidatorInterceptor() {
    override fun isHeaderValueValid(headerName: String, headerValue: String): Boolean {
        when (headerName) {
            USER_HEADER -> {
                // Locale.ROOT keeps the result independent of the device locale, so "undefined"
                // still matches under a Turkish locale.
                val upperCaseHeader = headerValue.uppercase(Locale.ROOT)
                return upperCaseHeader != UNDEFINED
            }

            else -> return true
        }
    }
}

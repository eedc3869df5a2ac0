/*
 * Exposes an untyped intent value and a callback that receives a deeplink string.
 */
package com.dorsafen.talrezo.analyticssdk.domain.singular.navigationhandler

interface SingularNavigationHandler {
    val intent: Any
    fun handleDeeplinkNavigation(deeplink: String)
}

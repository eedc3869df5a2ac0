/*
 * Immutable holder of four non-null URL strings: terms, website base, deep link and web chat.
 */
package com.dorsafen.talrezo.multiservices.domain.resources.model

data class WebViewUrlResourcesEntity(
    val termsAndConditions: String,
    val talreZoWebsiteBaseUrl: String,
    val internalDeepLinkUrl: String,
    val cooltraWebChatUrl: String
)

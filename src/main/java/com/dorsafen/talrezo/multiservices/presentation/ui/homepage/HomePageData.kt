/*
 * Home page inputs: the navigation links and web chat URL are required, while the language dialog
 * texts, deeplink and upsell service id default to null.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.homepage

import com.dorsafen.talrezo.notificationssdk.domain.push.model.NavigationLinksModel

data class HomePageData(
    val languageDialogData: Triple<String, String, String>? = null,
    val singularDeeplink: String? = null,
    val navigationLinks: NavigationLinksModel,
    val cooltraWebChatUrl: String,
    val upsellServiceTypeId: Int? = null
)

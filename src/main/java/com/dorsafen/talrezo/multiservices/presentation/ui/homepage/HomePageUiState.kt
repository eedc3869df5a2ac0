/*
 * Models the home page as initializing, under maintenance, or loaded with data. setData builds the
 * loaded Data state by splitting its inputs into HomePageData (language dialog, singular deeplink,
 * navigation links, web chat URL) and HomePageUiData (walkthrough flag, proximity resources).
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.homepage

import com.dorsafen.talrezo.multiservices.domain.resources.model.CooltraProximityResourcesEntity
import com.dorsafen.talrezo.notificationssdk.domain.push.model.NavigationLinksModel

sealed class HomePageUiState {
    data object Initializing : HomePageUiState()
    data object Maintenance: HomePageUiState()
    data class Data(
        val data: HomePageData,
        val uiData: HomePageUiData
    ) : HomePageUiState()

    /**
     * The receiver's current state is not read, so calling this on Initializing, Maintenance or an
     * existing Data gives the same new Data for the same arguments.
     */
    fun setData(
        isProfileWalkthroughCompleted: Boolean,
        languageDialogData: Triple<String, String, String>?,
        singularDeeplink: String?,
        navigationLinks: NavigationLinksModel,
        cooltraWebChatUrl: String,
        cooltraProximity: CooltraProximityResourcesEntity
    ): HomePageUiState {
        return Data(
            data = HomePageData(
                languageDialogData = languageDialogData,
                singularDeeplink = singularDeeplink,
                navigationLinks = navigationLinks,
                cooltraWebChatUrl = cooltraWebChatUrl
            ),
            uiData = HomePageUiData(
                isProfileWalkthroughCompleted = isProfileWalkthroughCompleted,
                cooltraProximity = cooltraProximity
            )
        )
    }

}

/*
 * Holds the landing page screen state as one immutable data class whose defaults describe the
 * first frame: still initializing, banners loading, lists empty, no user name and the notification
 * badge hidden.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage

import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessEntity
import com.dorsafen.talrezo.multiservices.presentation.common.model.BenefitType
import com.dorsafen.talrezo.multiservices.presentation.navigation.singular.SingularNavigation
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.LandingPageBannerUiEntity

sealed class LandingPageUiState {
    /**
     * Reducers return copies that change only a few fields, so every other field carries over from
     * the previous state.
     */
    data class Data(
        val isInitializing: Boolean = true,
        val singularNavigation: SingularNavigation? = null,
        val benefitType: BenefitType? = null,
        val totalBenefits: Int = 0,
        val userName: String? = null,
        val banners: List<LandingPageBannerUiEntity> = listOf(),
        val isLoadingBanners: Boolean = true,
        val quickAccessList: List<QuickAccessEntity> = listOf(),
        val notificationCount: String? = null,
        val showNotificationCount: Boolean = false,
        val isCollaborator: Boolean = false
    ) : LandingPageUiState()
}

/*
 * Reducers and lookups over the landing page state: each casts the receiver to
 * LandingPageUiState.Data, which throws ClassCastException for any other subtype, and returns a
 * copy with only its own fields changed. Banner, user, quick access and message counter updates
 * can therefore arrive in any order without wiping each other. Two lookups search the banners for
 * a Chronometer by id.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage

import com.dorsafen.commons.core.presentation.chronometer.Chronometer
import com.dorsafen.talrezo.multiservices.domain.authentication.model.UserEntity
import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessEntity
import com.dorsafen.talrezo.multiservices.presentation.common.model.BenefitType
import com.dorsafen.talrezo.multiservices.presentation.navigation.singular.SingularNavigation
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.LandingPageBannerUiEntity

/**
 * Omitting benefit sets benefitType to null while totalBenefits is still stored.
 */
fun LandingPageUiState.openBenefit(benefit: BenefitType? = null, totalBenefits: Int): LandingPageUiState = (this as LandingPageUiState.Data).copy(benefitType = benefit, totalBenefits = totalBenefits)
fun LandingPageUiState.setSingularNavigation(singularNavigation: SingularNavigation?): LandingPageUiState = (this as LandingPageUiState.Data).copy(singularNavigation = singularNavigation)
/**
 * Leaves the previous banners in place; reduceBanners is what sets the flag back to false.
 */
fun LandingPageUiState.setLoadingBanners(): LandingPageUiState = (this as LandingPageUiState.Data).copy(isLoadingBanners = true)

fun LandingPageUiState.reduceBanners(
    banners: List<LandingPageBannerUiEntity>
): LandingPageUiState {
    return (this as LandingPageUiState.Data).copy(
        isInitializing = false,
        banners = banners,
        isLoadingBanners = false
    )
}

/**
 * Unlike the banner, quick access and counter reducers, this one leaves isInitializing unchanged.
 */
fun LandingPageUiState.reduce(userInfo: UserEntity): LandingPageUiState {
    return (this as LandingPageUiState.Data).copy(
        userName = userInfo.name,
        isCollaborator = userInfo.isCollaborator,
    )
}

fun LandingPageUiState.reduceQuickAccess(quickAccessList: List<QuickAccessEntity>): LandingPageUiState {
    return (this as LandingPageUiState.Data).copy(
        isInitializing = false,
        quickAccessList = quickAccessList,
    )
}

/**
 * Returns the chronometer of the first EChargingBanner with a matching id, or null. For example,
 * with a CooltraBanner and an EChargingBanner that both have id "a", it returns the
 * EChargingBanner's chronometer.
 */
fun LandingPageUiState.getEChargingChronometerById(id: String): Chronometer? {
    val data = (this as LandingPageUiState.Data)
    return data.banners
        .filterIsInstance<LandingPageBannerUiEntity.EChargingBanner>()
        .find { banner ->
            banner.chronometer.id == id
        }
        ?.chronometer
}

fun LandingPageUiState.getCooltraChronometerById(id: String): Chronometer? {
    val data = (this as LandingPageUiState.Data)
    return data.banners
        .filterIsInstance<LandingPageBannerUiEntity.CooltraBanner>()
        .find { banner ->
            banner.chronometer.id == id
        }
        ?.chronometer
}

/**
 * The count text is stored even when showNotificationCount is false.
 */
fun LandingPageUiState.updateMessageCounter(
    count: String,
    showNotificationCount: Boolean = true
): LandingPageUiState {
    return (this as LandingPageUiState.Data).copy(
        isInitializing = false,
        notificationCount = count,
        showNotificationCount = showNotificationCount,
    )
}

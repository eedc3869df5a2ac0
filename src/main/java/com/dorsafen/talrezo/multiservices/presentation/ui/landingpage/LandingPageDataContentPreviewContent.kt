/*
 * Renders LandingPageDataContent with fixed sample data for a preview. The given banners and quick
 * access list are passed through unchanged, the flags and display strings are constants, and every
 * callback is a no-op.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessEntity
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.LandingPageBannerUiEntity

private class LandingPageDataContentPreviewContent(
    private val bannersList: List<LandingPageBannerUiEntity>,
    private val quickAccessList: List<QuickAccessEntity>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // remember keeps the same map across recompositions. The map starts empty, so no tax entry
        // has a skeleton flag set.
        val visibleTaxSkeletonMap = remember {
            mutableStateMapOf<Long, Boolean>()
        }
        // The uvaEmployeeService lambdas ignore their argument and always return the same text,
        // and the scroll composable emits nothing, so the preview output never varies with the
        // position passed in.
        LandingPageDataContent(
            bannersList = bannersList,
            showSinglePaymentSheetState = false,
            userName = "User Test",
            quickAccessList = quickAccessList,
            pulsePointsValue = "10",
            showPulsePointsTooltip = true,
            isVisibleTaxSkeletonMap = visibleTaxSkeletonMap,
            uvaEmployeeServiceStatusDate = { _ -> "32/07/2023" },
            uvaEmployeeServiceStatusTime = { _ -> "08:00" },
            uvaEmployeeServiceConsumedMinutes = { _ -> "00:00:00" },
            uvaEmployeeServiceAvailableMinutes = { _ -> "00:00:00" },
            uvaEmployeeServiceScrollComposable = { position, _ ->

            },
            onQuickAccessAddMoreClick = {},
            isEmployee = true,
            onQuickAccessItemClick = { _, _ -> },
            onChargingAnalyticsClick = {},
            onMapClick = { _,_ -> },
            onMissingTaxesClick = { _, _ -> },
            onQuickReloadClick = {},
            onQuickReloadSecondaryClick = {},
            onTopUpClick = {},
            onShowBenefitsClick = {},
            onShowPulsPointsBenefitsClick = {},
            onShowEasyCheckinClick = { _, _, _, _ -> },
            onEasyCheckoutClick = {},
            onShowHeroClick = {},
            onTaxChanged = {},
            onShowTermsClick = {}
        )

    }
}

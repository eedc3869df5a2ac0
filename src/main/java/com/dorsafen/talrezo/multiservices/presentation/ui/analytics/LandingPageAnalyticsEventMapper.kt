/*
 * Builds analytics event names for the landing page: plain click events, clicks formatted with a
 * normalized runtime text, and banner view events. Banner views take two lookups, first resolving
 * a per-type resource to its text and then inserting that text into a shared view format. Every
 * route ends in getEventName.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.analytics

import android.content.Context
import androidx.annotation.StringRes
import com.dorsafen.commons.core.kotlin.common.removeDiacritics
import com.dorsafen.commons.core.kotlin.common.toSnakeCase
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.LandingPageBannerUiEntity
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LandingPageAnalyticsEventMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {

    fun getNotificationsBellClickEvent(): String =
        getEventName(R.string.click_notifications_icon)

    fun getBannerExtendSessionClickEvent(): String =
        getEventName(R.string.click_banner_extend_session)

    fun getBannerTerminateSessionClickEvent(): String =
        getEventName(R.string.click_banner_terminate_session)

    fun getBannerTerminateChargingClickEvent(): String =
        getEventName(R.string.click_banner_terminate_charging)

    /**
     * The CTA description is stripped of diacritics, converted to snake case and lowercased before
     * filling the click_banner_cta_type placeholder.
     */
    fun getBannerCtaClickEvent(description: String): String =
        getEventName(
            R.string.click_banner_cta_type,
            description.removeDiacritics().toSnakeCase().lowercase()
        )

    /**
     * Uses the same normalization chain as banner CTA descriptions, so both event families produce
     * the same token shape.
     */
    fun getQuickAccessClickEvent(quickAccess: String): String =
        getEventName(
            R.string.click_quick_access_type,
            quickAccess.removeDiacritics().toSnakeCase().lowercase()
        )

    /**
     * Because this when is an expression with no else branch, adding a banner subtype stops
     * compilation until a branch is added here.
     */
    fun getViewedBannerEvent(
        bannerType: LandingPageBannerUiEntity
    ): String = when (bannerType) {
        is LandingPageBannerUiEntity.FallbackBanner ->
            getBannerEvent(R.string.banner_type_welcome)

        is LandingPageBannerUiEntity.BalancesBanner ->
            getBannerEvent(R.string.banner_type_balances)

        is LandingPageBannerUiEntity.MarketingBanner ->
            getBannerEvent(R.string.banner_type_marketing)

        is LandingPageBannerUiEntity.PreventionBanner ->
            getBannerEvent(R.string.banner_type_prevention)

        is LandingPageBannerUiEntity.ParkingBanner ->
            getBannerEvent(R.string.banner_type_parking)

        is LandingPageBannerUiEntity.EChargingBanner ->
            getBannerEvent(R.string.banner_type_charging)

        is LandingPageBannerUiEntity.CooltraBanner ->
            getBannerEvent(R.string.banner_type_cooltra)

        is LandingPageBannerUiEntity.ParkingAcceleratorBanner ->
            getBannerEvent(R.string.banner_type_accelerator_parking)

        is LandingPageBannerUiEntity.ElectricAcceleratorBanner ->
            getBannerEvent(R.string.banner_type_accelerator_electric)

        is LandingPageBannerUiEntity.ErrorBanner ->
            getBannerEvent(R.string.banner_type_error)
    }

    /**
     * The banner type text is inserted as stored in resources, without the snake case
     * normalization applied to CTA and quick access values.
     */
    private fun getBannerEvent(@StringRes type: Int): String =
        getEventName(
            R.string.view_banner_type,
            context.getString(type)
        )

    /**
     * Surplus format arguments are ignored by String.format, so calls passing only a resource id
     * produce the plain string.
     */
    private fun getEventName(@StringRes name: Int, parameters: String? = null): String =
        context.getString(name, parameters)
}

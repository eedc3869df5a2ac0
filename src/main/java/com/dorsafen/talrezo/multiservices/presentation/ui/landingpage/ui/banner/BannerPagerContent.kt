/*
 * Draws the landing page's swipeable banner carousel, with one full-size page for each entry in a
 * list of banner UI models. BannerPagerContent owns the pager. It keeps the tallest page height
 * measured so far, so the carousel never shrinks, and it reports each page that becomes current
 * through onBannerViewed. Each page is built by Banner. Banner computes the shared header and
 * footer spacing and then picks a content composable from the banner's concrete subtype. The
 * callbacks are passed down unchanged, so all navigation and formatting are decided by the caller.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.multiservices.domain.banners.model.TimeOfDay
import com.dorsafen.talrezo.multiservices.presentation.extensions.greenDarkBackground
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.LandingPageBannerUiEntity
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.isLargeHeightResolution
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.isMediumHeightResolutionResolution
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.accelerator.AcceleratorBannerContent
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.balance.BalanceConsumptionBanner
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.cooltra.CooltraActiveServiceBannerContent
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.electric.ElectricActiveServiceBannerContent
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.marketing.MarketingImageBannerContent
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.parking.ActiveParkingSessionBannerContent
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.prevention.PreventionBannerContent
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.uitoolkit.extension.heightOnGloballyPositioned
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraLarge
import com.dorsafen.talrezo.uitoolkit.ui.banners.WelcomeBanner
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.EmptyState
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.EmptyStateTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.errorTheme
import com.dorsafen.talrezo.uitoolkit.ui.scurve.shape.SCurveShape

import java.util.Date

/**
 * Wraps a HorizontalPager whose pages come from banners by index. The caller must supply a
 * pagerState whose page indexes stay within banners, because both the viewed-banner effect and
 * Banner index the list directly. heightOffset is subtracted from the measured height once one is
 * known. The timer, formatting and navigation lambdas are handed unchanged to each page.
 */
@Composable
fun BannerPagerContent(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    screenResolutionHeight: Dp,
    heightOffset: Dp,
    badgeContentHeight: Dp,
    userName: String?,
    banners: List<LandingPageBannerUiEntity>,
    sessionRemainingTime: SnapshotStateMap<Long, String>,
    onFormatDate: (Date) -> String,
    onFormatTime: (Date) -> String,
    getEChargingElapsedTime: (String) -> String,
    getCooltraElapsedTime: (String) -> String,
    onStartSessionCounter: (Long, Date) -> Unit,
    onAcceleratorSuggestionClick: (DigitalServiceType, CoordinatesModel) -> Unit,
    onNavigateToActiveService: (id: String?, profileId: String?) -> Unit,
    onNavigateToExtendSession: (parking: ParkingTransactionModel) -> Unit,
    onNavigateToTerminateSession: (parking: ParkingTransactionModel) -> Unit,
    onNavigateToTerminateTrip: () -> Unit,
    onNavigateToBalance: () -> Unit,
    onNavigateToConsumption: () -> Unit,
    onNavigateToWebView: (
        bannerEntity: LandingPageBannerUiEntity,
        ctaUrl: String?,
        ctaTitle: String,
        autoLogin: Boolean,
    ) -> Unit,
    onBannerViewed: (bannerEntity: LandingPageBannerUiEntity) -> Unit,
    onNavigateToCooltraWebChat: () -> Unit,
    onTryAgainClick: () -> Unit,
) {
    // Tallest page height measured so far; the pager keeps this height for all pages
    var maxBannerHeight by remember { mutableStateOf(0.dp) }

    // Before the first measurement no height is forced, so the first page sizes itself. After
    // that, every page gets the same fixed height. For example, a tallest measurement of 420dp
    // with a heightOffset of 20dp gives all pages a height of 400dp.
    val heightModifier = if (maxBannerHeight == 0.dp) {
        Modifier
    } else {
        Modifier.height(maxBannerHeight - heightOffset)
    }

    // The effect is keyed on both pagerState and banners, so it restarts when the list changes and
    // indexes the current list rather than a stale one. snapshotFlow emits the starting page and
    // then each change of currentPage, which reports the first visible banner once and each newly
    // settled page once.
    LaunchedEffect(pagerState, banners) {
        snapshotFlow { pagerState.currentPage }
            .collect { pageIndex ->
                if (banners.isNotEmpty()) {
                    // The isNotEmpty check only covers an empty list. A page index past the end of
                    // a non-empty list would still throw here.
                    val banner = banners[pageIndex]
                    onBannerViewed(banner)
                }
            }
    }

    // The height callback only ever raises maxBannerHeight. A shorter page that scrolls into view
    // therefore does not shrink the carousel. Because maxBannerHeight is state, raising it
    // recomposes this function and rebuilds heightModifier with the new value.
    HorizontalPager(
        state = pagerState,
        modifier = modifier
            .heightOnGloballyPositioned(
                onHeightValue = {
                    if (it > maxBannerHeight) {
                        maxBannerHeight = it
                    }
                },
            )
            .then(heightModifier),
        pageContent = { page ->
            Banner(
                index = page,
                userName = userName,
                banners = banners,
                sessionRemainingTime = sessionRemainingTime,
                badgeContentHeight = badgeContentHeight,
                screenResolutionHeight = screenResolutionHeight,
                onFormatTime = onFormatTime,
                onFormatDate = onFormatDate,
                getEChargingElapsedTime = getEChargingElapsedTime,
                getCooltraElapsedTime = getCooltraElapsedTime,
                onStartSessionCounter = onStartSessionCounter,
                onAcceleratorSuggestionClick = onAcceleratorSuggestionClick,
                onNavigateToActiveService = onNavigateToActiveService,
                onNavigateToExtendSession = onNavigateToExtendSession,
                onNavigateToTerminateSession = onNavigateToTerminateSession,
                onNavigateToTerminateTrip = onNavigateToTerminateTrip,
                onNavigateToBalance = onNavigateToBalance,
                onNavigateToConsumption = onNavigateToConsumption,
                onNavigateToWebView = onNavigateToWebView,
                onNavigateToCooltraWebChat = onNavigateToCooltraWebChat,
                onTryAgainClick = onTryAgainClick
            )
        },
    )
}

/**
 * Renders the page at index by matching the banner's sealed subtype. Every branch receives the
 * same header height and the S-curve footer height, so the content clears the badge area at the
 * top and the curved shape at the bottom. Only the fallback branch uses the combined padding
 * values.
 */
@Composable
private fun Banner(
    index: Int,
    userName: String?,
    banners: List<LandingPageBannerUiEntity>,
    sessionRemainingTime: SnapshotStateMap<Long, String>,
    badgeContentHeight: Dp,
    screenResolutionHeight: Dp,
    onFormatTime: (Date) -> String,
    onFormatDate: (Date) -> String,
    getEChargingElapsedTime: (String) -> String,
    getCooltraElapsedTime: (String) -> String,
    onStartSessionCounter: (Long, Date) -> Unit,
    onAcceleratorSuggestionClick: (DigitalServiceType, CoordinatesModel) -> Unit,
    onNavigateToActiveService: (id: String?, profileId: String?) -> Unit,
    onNavigateToExtendSession: (parking: ParkingTransactionModel) -> Unit,
    onNavigateToTerminateSession: (parking: ParkingTransactionModel) -> Unit,
    onNavigateToTerminateTrip: () -> Unit,
    onNavigateToBalance: () -> Unit,
    onNavigateToConsumption: () -> Unit,
    onNavigateToWebView: (
        bannerEntity: LandingPageBannerUiEntity,
        ctaUrl: String?,
        ctaTitle: String,
        autoLogin: Boolean,
    ) -> Unit,
    onNavigateToCooltraWebChat: () -> Unit,
    onTryAgainClick: () -> Unit,
) {
    // Taller screen classes get extra top spacing. The medium check runs first, so if a height
    // matched both tiers the medium spacing would win. Screens in neither tier add nothing.
    val additionalHeight = when {
        screenResolutionHeight.isMediumHeightResolutionResolution() -> TalreZoTheme.spacingDimensions.spacingLevel03
        screenResolutionHeight.isLargeHeightResolution() -> TalreZoTheme.spacingDimensions.spacingLevel06
        else -> 0.dp
    }

    // On a screen in neither tier this is exactly badgeContentHeight. In either tier it is
    // badgeContentHeight plus that tier's spacing level.
    val headerHeight = additionalHeight + badgeContentHeight

    // Adds the status bar inset to fixed insets: default horizontal padding on both sides, the
    // header height on top and the S-curve height at the bottom. The sum is converted to
    // PaddingValues for the welcome banner. The other branches get the raw heights instead and lay
    // them out themselves.
    val padding =
        WindowInsets.statusBars.add(
            WindowInsets(
                left = TalreZoTheme.paddingDimensions.default,
                top = headerHeight,
                right = TalreZoTheme.paddingDimensions.default,
                bottom = SCurveShape.defaultHeight,
            ),
        )
            .asPaddingValues()

    // banners[index] throws if index is out of range. This relies on the pager creating pages only
    // for existing entries.
    when (val bannerEntity = banners[index]) {
        is LandingPageBannerUiEntity.ErrorBanner -> {
            // The Column fills the whole page and centres the empty state, so the error view sits
            // in the middle of the carousel area whatever height the pager has fixed.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A load error gets an error-themed empty state whose only action is the caller's
                // retry callback. The page does no retrying of its own.
                EmptyState(
                    illustration = { BannerPagerContentErrorIcon() },
                    title = stringResource(id = R.string.error),
                    message = stringResource(id = R.string.cannot_load_data),
                    buttonConfiguration = ButtonConfiguration(
                        text = stringResource(id = R.string.try_again),
                        onClick = onTryAgainClick,
                    ),
                    theme = EmptyStateTheme.errorTheme,
                )
            }
        }

        is LandingPageBannerUiEntity.BalancesBanner -> {
            // The balance banner receives the screen height, badge height and footer height as
            // separate values and does its own spacing. Its greeting comes from the banner's time
            // of day, plus the user name, which may be null.
            BalanceConsumptionBanner(
                maxHeight = screenResolutionHeight,
                contentHeight = badgeContentHeight,
                footerHeight = SCurveShape.defaultHeight,
                decimalFormat = bannerEntity.decimalFormat,
                greetingsUserName = userName,
                message = getTimeOfDayMessage(timeOfDay = bannerEntity.timeOfDay),
                balance = bannerEntity.cashback,
                expiredBalance = bannerEntity.expiryCashback,
                consumption = bannerEntity.monthlyConsumption,
                onBalanceClicked = onNavigateToBalance,
                onConsumptionClicked = onNavigateToConsumption,
            )
        }

        is LandingPageBannerUiEntity.FallbackBanner -> {
            // The only branch that uses the padding computed above. A dark green background fills
            // the page behind a white greeting and a store icon.
            WelcomeBanner(
                modifier = Modifier
                    .greenDarkBackground()
                    .fillMaxSize(),
                message = getTimeOfDayMessage(timeOfDay = bannerEntity.timeOfDay),
                style = TalreZoTheme.typography.titleExtraLarge,
                imageVector = TalreZoTheme.icons.vvStores.size40,
                iconModifier = Modifier
                    .size(size = TalreZoTheme.spacingDimensions.spacingLevel13),
                color = Color.White,
                values = padding,
            )
        }

        is LandingPageBannerUiEntity.MarketingBanner -> {
            // A marketing banner may have no CTA. In that case the button text and URL are both
            // null. When the CTA is present, its URL is trimmed before navigation. The title comes
            // back from the content's callback, and the web view is always opened with autoLogin
            // set to true.
            MarketingImageBannerContent(
                backgroundImageHeight = screenResolutionHeight,
                bottomPadding = headerHeight,
                height = SCurveShape.defaultHeight,
                image = bannerEntity.image,
                buttonText = bannerEntity.cta?.description,
                onButtonAction = { ctaTitle ->
                    onNavigateToWebView(
                        bannerEntity,
                        bannerEntity.cta?.url?.trim(),
                        ctaTitle,
                        true,
                    )
                },
            )
        }

        is LandingPageBannerUiEntity.ParkingBanner -> {
            // The shared remaining-time map and onStartSessionCounter are passed through together,
            // so the parking content can show session time keyed by a Long. It can also request a
            // counter start for that key with a Date. Extend and terminate both hand back the
            // whole ParkingTransactionModel.
            ActiveParkingSessionBannerContent(
                screenHeight = screenResolutionHeight,
                headerPadding = headerHeight,
                footerPadding = SCurveShape.defaultHeight,
                transaction = bannerEntity.transaction,
                onFormatTime = onFormatTime,
                sessionRemainingTime = sessionRemainingTime,
                onFormatDate = onFormatDate,
                onStartSessionCounter = onStartSessionCounter,
                onNavigateToExtendSession = onNavigateToExtendSession,
                onNavigateToTerminateSession = onNavigateToTerminateSession,
            )
        }

        is LandingPageBannerUiEntity.ElectricAcceleratorBanner -> {
            // The content only reports the tapped coordinates. This lambda adds ELECTRIC as the
            // service type, so the caller learns which accelerator produced the tap.
            AcceleratorBannerContent(
                height = screenResolutionHeight,
                topSpacing = headerHeight,
                bottomSpacing = SCurveShape.defaultHeight,
                title = bannerEntity.title,
                description = bannerEntity.description,
                suggestionItems = bannerEntity.suggestionItems,
                serviceType = DigitalServiceType.ELECTRIC,
                onSuggestionClick = { coordinates ->
                    onAcceleratorSuggestionClick(DigitalServiceType.ELECTRIC, coordinates)
                },
            )
        }

        is LandingPageBannerUiEntity.ParkingAcceleratorBanner -> {
            // This branch is identical to the electric accelerator apart from binding PARKING as
            // the service type, both for the content and for the click callback.
            AcceleratorBannerContent(
                height = screenResolutionHeight,
                topSpacing = headerHeight,
                bottomSpacing = SCurveShape.defaultHeight,
                title = bannerEntity.title,
                description = bannerEntity.description,
                suggestionItems = bannerEntity.suggestionItems,
                serviceType = DigitalServiceType.PARKING,
                onSuggestionClick = { coordinates ->
                    onAcceleratorSuggestionClick(DigitalServiceType.PARKING, coordinates)
                },
            )
        }

        is LandingPageBannerUiEntity.PreventionBanner -> {
            // Here the CTA is read without null checks, unlike the marketing banner. The CTA's own
            // description serves as both button label and web view title, and its trimmed URL
            // opens with autoLogin true. A missing body becomes an empty description.
            PreventionBannerContent(
                bottomPadding = screenResolutionHeight,
                topPadding = headerHeight,
                height = SCurveShape.defaultHeight,
                title = bannerEntity.title,
                buttonText = bannerEntity.cta.description,
                description = bannerEntity.body ?: "",
                onButtonClick = {
                    onNavigateToWebView(
                        bannerEntity,
                        bannerEntity.cta.url.trim(),
                        bannerEntity.cta.description,
                        true,
                    )
                },
            )
        }

        is LandingPageBannerUiEntity.CooltraBanner -> {
            // The title is the elapsed trip time, fetched by chronometer id each time this page
            // recomposes. Terminating the trip goes straight to the caller's terminate-trip
            // navigation.
            CooltraActiveServiceBannerContent(
                screenHeight = screenResolutionHeight,
                topPadding = headerHeight,
                bottomPadding = SCurveShape.defaultHeight,
                title = getCooltraElapsedTime(bannerEntity.chronometer.id),
                licensePlate = bannerEntity.licensePlate,
                onNavigateToCooltraWebChat = onNavigateToCooltraWebChat,
                onTerminateTrip = onNavigateToTerminateTrip,
            )
        }

        is LandingPageBannerUiEntity.EChargingBanner -> {
            // The title is the elapsed charging time, looked up by chronometer id. Terminating
            // charging goes through active-service navigation with the banner id and the optional
            // profile id, which is null when the banner has no profile.
            ElectricActiveServiceBannerContent(
                height = screenResolutionHeight,
                topPadding = headerHeight,
                bottomPadding = SCurveShape.defaultHeight,
                title = getEChargingElapsedTime(bannerEntity.chronometer.id),
                type = bannerEntity.service.chargeSpeed,
                address = bannerEntity.service.address,
                status = bannerEntity.service.status,
                onTerminateCharging = {
                    onNavigateToActiveService(bannerEntity.id, bannerEntity.profile?.profileId)
                },
            )
        }
    }
}

/**
 * Maps each TimeOfDay to a localized greeting. It must be composable because stringResource reads
 * the current resources. As an expression over the enum, the when covers all three values, so
 * adding a new TimeOfDay will not compile until it gets a greeting here.
 */
@Composable
fun getTimeOfDayMessage(timeOfDay: TimeOfDay): String = when(timeOfDay) {
    TimeOfDay.MORNING ->  stringResource(id = R.string.good_morning)
    TimeOfDay.AFTERNOON -> stringResource(id = R.string.good_afternoon)
    TimeOfDay.NIGHT -> stringResource(id = R.string.good_night)
}

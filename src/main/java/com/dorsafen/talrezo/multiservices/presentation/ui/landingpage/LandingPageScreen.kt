/*
 * Renders the landing page: a banner pager, a bottom overlay holding a page indicator and a
 * quick-access list, and a top-end row with a collaborator QR button and a notification bell.
 * LandingPageScreen observes the view model's state flow and shows an initializing step that
 * fetches data on resume. It then feeds state values and wrapped callbacks into
 * LandingPageDataContent, which lays out the content and raises user actions back up. The wrappers
 * log each interaction through the view model before navigating or opening one of two modal bottom
 * sheets whose states are held at the top. A pending one-shot navigation from the state is
 * dispatched once and then cleared, and each resume refreshes notifications, quick access and
 * banners.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage

import android.Manifest
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.presentation.compose.lifecycle.isOnResume
import com.dorsafen.commons.core.presentation.compose.lifecycle.isOnStop
import com.dorsafen.commons.core.presentation.compose.lifecycle.rememberLifecycleEvent
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.multiservices.domain.banners.model.TimeOfDay
import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessEntity
import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessTypeEntity
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.navigation.singular.SingularNavigation
import com.dorsafen.talrezo.multiservices.presentation.ui.discount.benefits.DiscountBenefitsBottomSheet
import com.dorsafen.talrezo.multiservices.presentation.ui.discount.collaborator.CollaboratorDiscountBottomSheet
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.LandingPageBannerUiEntity
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.BannerPagerContent
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.uitoolkit.extension.heightOnGloballyPositioned
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.QuickAccessListContent
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.indicator.PageIndicator
import com.dorsafen.talrezo.uitoolkit.ui.badge.icon.BadgedIcon
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.launch
import java.util.Date

/**
 * The model defaults to a Hilt-provided view model, and every navigation target is a callback, so
 * the host decides routes. Only the Data state produces UI; any other state leaves this block
 * empty while the resume refresh at the end still runs.
 */
@Suppress("LongMethod", "LongParameterList", "CyclomaticComplexMethod")
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun LandingPageScreen(
    modifier: Modifier = Modifier,
    model: LandingPageViewModel = hiltViewModel(),
    bottomNavigationBarHeight: Dp = 0.dp,
    onMessageCenterClick: () -> Unit,
    onQuickAccessAddMoreClick: () -> Unit,
    onNavigateToParking: () -> Unit,
    onNavigateToEChargingMap: () -> Unit,
    onNavigateToCooltraMap: () -> Unit,
    onNavigateTollCalculatorMap: () -> Unit,
    onNavigateToTrafficCameras: () -> Unit,
    onNavigateToTrafficAlerts: () -> Unit,
    onNavigateToDriving: () -> Unit,
    onNavigateToFriendlyStatement: () -> Unit,
    onNavigateToTransports: () -> Unit,
    onNavigateToActiveService: (String?, String?) -> Unit,
    onNavigateToExtendSession: (sessionId: Long) -> Unit,
    onNavigateToTerminateSession: (sessionId: Long) -> Unit,
    onNavigateToTerminateTrip: () -> Unit,
    onNavigateToAccount: () -> Unit,
    onNavigateToBalance: () -> Unit,
    onNavigateToConsumption: () -> Unit,
    onNavigateToMap: (serviceType: DigitalServiceType, coordinatesModel: CoordinatesModel) -> Unit,
    onNavigateToWebView: (
        title: String?,
        url: String,
        showTopBar: Boolean
    ) -> Unit,
    onNavigateToCooltraWebChat: () -> Unit,
    onNavigateToBenefits: () -> Unit,
    // Purchase and self-care shortcuts the navigation offers; no element of this screen raises them.
    onPayTollsClick: () -> Unit = {},
    onBuySticker: () -> Unit = {},
    onBuyTagsClick: () -> Unit = {},
    onBuyParkingCardClick: () -> Unit = {},
    onBuyParkingTicketClick: (first: String, second: String) -> Unit = { _, _ -> },
    onAddCreditClick: (cardId: String) -> Unit = {},
    onGoToVehiclesInspectionClick: (vehicleId: String) -> Unit = {},
    onViewAccountClick: () -> Unit = {},
    onViewInvoicesClick: () -> Unit = {},
    onViewLoyaltyClick: () -> Unit = {}
) {
    // Current value of the view model's UI state; each emission recomposes the branch below.
    val lifecycleState by model.landingPageUiStateFlow.collectAsState()
    // Latest lifecycle event of the host, used both to trigger the resume refresh and to decide
    // whether to stop a parking timer after navigating away.
    val lifecycleEvent = rememberLifecycleEvent()

    // Scope tied to this composition; sheet show() suspends, and click handlers are not
    // coroutines, so the calls are launched here.
    val scope = rememberCoroutineScope()
    // Sheet states are hoisted to this level so a singular navigation, a quick-access tap and the
    // automatic benefit prompt can all open the same discount sheet.
    val discountBenefitsSheetState = rememberModalBottomSheetState()
    val collaboratorDiscountsSheetState = rememberModalBottomSheetState()

    // Only the status of fine location is read here; this function does not launch a permission
    // request itself.
    val fineLocationPermissionState = rememberPermissionState(
        permission = Manifest.permission.ACCESS_FINE_LOCATION
    )

    // True only for Granted; any other status counts as false. It is passed to banner fetching and
    // retry so location-based requests follow the current grant.
    val permission = fineLocationPermissionState.status == PermissionStatus.Granted

    // Resolved during composition because stringResource is a composable call and cannot run
    // inside the activation click lambda that uses these values.
    val feedbackUrl =
        stringResource(id = R.string.join_mobility_modality_endpoint)
    val feedbackTitle =
        stringResource(id = R.string.upsell_join_mobility)

    when (val uiState = lifecycleState) {
        is LandingPageUiState.Data -> {
            // While initializing, nothing is drawn; InitializingContent only triggers fetchData on
            // resume, and the data branch replaces it once the flag flips.
            if (uiState.isInitializing) {
                InitializingContent(
                    onFetchInitialData = model::fetchData
                )
            } else {
                // The Unit key makes the effect run once each time this branch enters composition,
                // not on every recomposition. The value is read again inside the effect, so the
                // null case is handled there too.
                if (uiState.singularNavigation != null) {
                    LaunchedEffect(key1 = Unit) {
                        when (uiState.singularNavigation) {
                            SingularNavigation.DISCOUNTS -> {
                                // show() suspends, so it is launched in the screen scope; the
                                // effect itself continues straight on to the reset below.
                                scope.launch { discountBenefitsSheetState.show() }
                            }

                            SingularNavigation.PARKING -> onNavigateToParking()
                            SingularNavigation.ELECTRIC -> onNavigateToEChargingMap()
                            SingularNavigation.COOLTRA -> onNavigateToCooltraMap()
                            SingularNavigation.TRANSPORTS -> onNavigateToTransports()
                            SingularNavigation.ACCOUNT -> onNavigateToAccount()
                            // LANDING_PAGE means staying here, so nothing happens beyond clearing
                            // the request.
                            SingularNavigation.LANDING_PAGE, null -> {}
                        }
                        // Clearing the request lets the outer if drop out of composition; while
                        // the value stays set, a later re-entry of this branch would dispatch the
                        // same navigation again.
                        model.resetSingularNavigation()
                    }
                }

                // The stateless content receives plain values plus lambdas wrapping the view
                // model, so it can also be rendered in a preview with stubs. Dates are formatted
                // as two-digit day and month with a four-digit year, and times as 24-hour hours
                // and minutes.
                LandingPageDataContent(
                    modifier = modifier,
                    bottomNavigationBarHeight = bottomNavigationBarHeight,
                    banners = uiState.banners,
                    isBannersLoading = uiState.isLoadingBanners,
                    userName = uiState.userName,
                    quickAccessList = uiState.quickAccessList,
                    notificationCount = uiState.notificationCount,
                    showNotificationCount = uiState.showNotificationCount,
                    sessionRemainingTime = model.activeSessionCounter,
                    onFormatDate = { date -> model.formatDate(date, "dd/MM/yyyy") },
                    onFormatTime = { date -> model.formatDate(date, "HH:mm") },
                    getEChargingElapsedTime = { sessionId ->
                        model.getEChargingChronometer(sessionId)?.tick.orEmpty()
                    },
                    getCooltraElapsedTime = { rentalId ->
                        model.getCooltraChronometer(rentalId)?.tick.orEmpty()
                    },
                    onStartSessionCounter = { id, date ->
                        model.startCountdownTimer(id, date)
                    },
                    onAcceleratorSuggestionClick = onNavigateToMap,
                    showCollaboratorIcon = uiState.isCollaborator,
                    onCollaboratorQrCodeClick = {
                        scope.launch { collaboratorDiscountsSheetState.show() }
                    },
                    onQuickAccessItemClick = { quickAccessType, title ->
                        model.logQuickAccessClick(title)
                        when (quickAccessType.type) {
                            // Every tap is logged by title first; each listed type maps to one
                            // navigation callback, and any other type is logged but does nothing.
                            QuickAccessTypeEntity.PARKING -> onNavigateToParking()
                            QuickAccessTypeEntity.E_CHARGING -> onNavigateToEChargingMap()
                            QuickAccessTypeEntity.COOLTRA -> onNavigateToCooltraMap()
                            QuickAccessTypeEntity.TOLL_CALCULATOR -> onNavigateTollCalculatorMap()
                            QuickAccessTypeEntity.DRIVING -> onNavigateToDriving()
                            QuickAccessTypeEntity.FRIENDLY_STATEMENT -> onNavigateToFriendlyStatement()
                            QuickAccessTypeEntity.TRAFFIC_CAMERAS -> onNavigateToTrafficCameras()
                            QuickAccessTypeEntity.TRAFFIC_ALERTS -> onNavigateToTrafficAlerts()
                            // Discounts open the bottom sheet on this screen instead of
                            // navigating.
                            QuickAccessTypeEntity.DISCOUNTS -> scope.launch { discountBenefitsSheetState.show() }
                            QuickAccessTypeEntity.TRANSPORTS -> onNavigateToTransports()
                            else -> {}
                        }
                    },
                    onQuickAccessAddMoreClick = onQuickAccessAddMoreClick,
                    onNavigateToActiveService = { sessionId, sessionPrice ->
                        model.logTerminateChargingClick()
                        onNavigateToActiveService(sessionId, sessionPrice)
                    },
                    onNavigateToExtendSession = { parkingSession ->
                        val parkingId = parkingSession.id
                        model.logExtendSessionClick()
                        onNavigateToExtendSession(parkingId)

                        if (lifecycleEvent.isOnStop) {
                            // The timer for this session id is stopped only if the last lifecycle
                            // event seen by this composition was a stop; otherwise the countdown
                            // keeps running after navigation.
                            model.stopTimer(parkingId)
                        }
                    },
                    onNavigateToTerminateSession = { parkingSession ->
                        val parkingId = parkingSession.id
                        model.logTerminateSessionClick()
                        onNavigateToTerminateSession(parkingId)

                        if (lifecycleEvent.isOnStop) {
                            // Same rule as for extending: the countdown for this session stops
                            // only when the screen was last seen stopped.
                            model.stopTimer(parkingId)
                        }
                    },
                    onNavigateToTerminateTrip = onNavigateToTerminateTrip,
                    onNavigateToBalance = onNavigateToBalance,
                    onNavigateToConsumption = onNavigateToConsumption,
                    onNavigateToWebView = { bannerType, cta, description, logOutsideApp ->
                        model.logBannerCtaClick(bannerType, description)

                        if (cta != null) {
                            // Banners without a call-to-action are logged but open nothing. The
                            // web view gets no title, and the banner's logOutsideApp flag is
                            // passed as its showTopBar argument.
                            onNavigateToWebView(
                                null,
                                cta,
                                logOutsideApp
                            )
                        }
                    },
                    onBannerViewed = model::logBannerViewed,
                    onNavigateToCooltraWebChat = onNavigateToCooltraWebChat,
                    onTryAgainClick = { model.tryAgainRequest(permission) },
                    onBadgedIconClick = {
                        model.logNotificationsBellClick()
                        onMessageCenterClick()
                    },
                )

                // Both sheets stay in the composition and are shown or hidden only through their
                // hoisted states.
                CollaboratorDiscountBottomSheet(
                    collaboratorDiscountSheetState = collaboratorDiscountsSheetState,
                )

                // Activating a modality opens the web view with the resolved feedback title and
                // URL and with the top bar shown.
                DiscountBenefitsBottomSheet(
                    discountBenefitsSheetState = discountBenefitsSheetState,
                    benefitType = uiState.benefitType,
                    totalBenefits = uiState.totalBenefits,
                    onActivateModalityClicked = {
                        onNavigateToWebView(
                            feedbackTitle,
                            feedbackUrl,
                            true
                        )
                    },
                    onNavigateToBenefits = onNavigateToBenefits,
                )

                // Shows the benefits sheet on its own when the state carries a benefit type. Keyed
                // on Unit, it fires once per entry of this condition into composition, so a type
                // that goes to null and back shows the sheet again.
                if (uiState.benefitType != null) {
                    LaunchedEffect(key1 = Unit) {
                        discountBenefitsSheetState.show()
                    }
                }
            }
        }
    }

    // Keyed on the event, it runs on each lifecycle change and acts only on resume. It sits
    // outside the when, so it also runs while the state is initializing.
    LaunchedEffect(key1 = lifecycleEvent) {
        if (lifecycleEvent.isOnResume) {
            model.refreshNotificationsCount()
            model.refreshQuickAccessList()
            // Uses the permission value from the composition in which this resume event was
            // observed.
            model.fetchBannersList(permission)
        }
    }
}

/**
 * Draws nothing; it calls onFetchInitialData on each resume event, so returning to the app while
 * still initializing repeats the fetch.
 */
@Composable
private fun InitializingContent(onFetchInitialData: () -> Unit) {
    val lifecycleEvent = rememberLifecycleEvent()
    LaunchedEffect(key1 = lifecycleEvent) {
        if (lifecycleEvent.isOnResume) {
            onFetchInitialData()
        }
    }
}

/**
 * Stateless layout: banners or a loader fill the box from the top, a bottom overlay holds the page
 * indicator and quick-access list, and a top-end row holds the action icons. Heights of the
 * overlay parts and of the top row are measured after layout and fed back as state. The first
 * frame therefore uses zero, and a recomposition then corrects the banner padding and top offset.
 */
@Suppress(
    "LongParameterList",
    "LongMethod",
    "CyclomaticComplexMethod"
)
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun LandingPageDataContent(
    modifier: Modifier = Modifier,
    bottomNavigationBarHeight: Dp = 0.dp,
    banners: List<LandingPageBannerUiEntity>,
    isBannersLoading: Boolean,
    userName: String?,
    quickAccessList: List<QuickAccessEntity>,
    notificationCount: String?,
    showNotificationCount: Boolean,
    sessionRemainingTime: SnapshotStateMap<Long, String>,
    onFormatDate: (Date) -> String,
    onFormatTime: (Date) -> String,
    getEChargingElapsedTime: (String) -> String,
    getCooltraElapsedTime: (String) -> String,
    onStartSessionCounter: (Long, Date) -> Unit,
    onBadgedIconClick: () -> Unit,
    showCollaboratorIcon: Boolean,
    onCollaboratorQrCodeClick: () -> Unit,
    onQuickAccessItemClick: (QuickAccessEntity, String) -> Unit,
    onQuickAccessAddMoreClick: () -> Unit,
    onAcceleratorSuggestionClick: (DigitalServiceType, CoordinatesModel) -> Unit,
    onNavigateToActiveService: (String?, String?) -> Unit,
    onNavigateToExtendSession: (ParkingTransactionModel) -> Unit,
    onNavigateToTerminateSession: (ParkingTransactionModel) -> Unit,
    onNavigateToTerminateTrip: () -> Unit,
    onNavigateToBalance: () -> Unit,
    onNavigateToConsumption: () -> Unit,
    onNavigateToWebView: (
        LandingPageBannerUiEntity,
        cta: String?,
        description: String,
        logOutsideApp: Boolean
    ) -> Unit,
    onBannerViewed: (LandingPageBannerUiEntity) -> Unit,
    onNavigateToCooltraWebChat: () -> Unit,
    onTryAgainClick: () -> Unit
) {
    // The page count is read through a lambda, so the pager follows changes to the banner list;
    // the same state drives the page indicator below.
    val pagerState = rememberPagerState { banners.size }

    // BoxWithConstraints exposes maxHeight, which is passed to the banner pager and to the
    // quick-access list. Bottom-center alignment places the constraint overlay at the bottom.
    BoxWithConstraints(
        contentAlignment = Alignment.BottomCenter,
        modifier = modifier
            .fillMaxSize()
    ) {
        // Measured heights start at 0.dp and are updated by the heightOnGloballyPositioned
        // callbacks below.
        var contentHeight by remember { mutableStateOf(0.dp) }
        val quickAccessHeight = remember { mutableStateOf(0.dp) }
        val pagerIndicatorHeight = remember { mutableStateOf(0.dp) }
        var topBarHeight by remember { mutableStateOf(0.dp) }

        // Space kept free below the banners, measured from the bottom content
        val bannersBottomPadding =
            contentHeight - quickAccessHeight.value - pagerIndicatorHeight.value / 2

        // The loader takes the same bottom padding as the banners, so the spinner is centered in
        // the banner area rather than the whole screen. Its transparent background leaves the
        // overlay visible.
        if (isBannersLoading) {
            LoaderLayer(
                Modifier
                    .fillMaxSize()
                    .padding(bottom = bannersBottomPadding),
                Color.Transparent,
                Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        } else {
            // Pinned to the top; it receives the box height, the computed bottom padding and the
            // measured top bar height, with every banner callback passed through unchanged.
            BannerPagerContent(
                Modifier.align(Alignment.TopCenter),
                pagerState,
                maxHeight,
                bannersBottomPadding,
                topBarHeight,
                userName,
                banners,
                sessionRemainingTime,
                onFormatDate,
                onFormatTime,
                getEChargingElapsedTime,
                getCooltraElapsedTime,
                onStartSessionCounter,
                onAcceleratorSuggestionClick,
                onNavigateToActiveService,
                onNavigateToExtendSession,
                onNavigateToTerminateSession,
                onNavigateToTerminateTrip,
                onNavigateToBalance,
                onNavigateToConsumption,
                onNavigateToWebView,
                onBannerViewed,
                onNavigateToCooltraWebChat,
                onTryAgainClick
            )
        }

        // Declared after the banners, so inside the Box it draws above them.
        ConstraintLayout(modifier = Modifier) {
            val (contentRef, pagerIndicatorRef, quickAccessRef) = createRefs()

            // The spacer spans from the top of the indicator to the bottom of the box, so its
            // height is indicator plus quick access plus the bottom bar margin. With a 20.dp
            // indicator, 120.dp of quick access and a 56.dp bar, contentHeight is 196.dp and the
            // banner padding is 196 - 120 - 10 = 66.dp, so the banners end at the middle of the
            // indicator.
            Spacer(
                modifier = Modifier
                    .constrainAs(contentRef) {
                        top.linkTo(pagerIndicatorRef.top)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                    }
                    .heightOnGloballyPositioned { contentHeight = it }
            )

            // Sits directly above the quick-access list; its selected page follows the pager's
            // currentPage, and its count follows the banner list size.
            PageIndicator(
                modifier = Modifier
                    .constrainAs(pagerIndicatorRef) {
                        bottom.linkTo(quickAccessRef.top)
                        centerHorizontallyTo(parent)
                    }
                    .heightOnGloballyPositioned { pagerIndicatorHeight.value = it },
                selectedPage = pagerState.currentPage,
                pageCount = banners.size,
            )

            // Anchored to the bottom with the navigation bar height as margin, so the list and the
            // indicator above it clear that height. The screen height passed in is the box's
            // maxHeight.
            QuickAccessListContent(
                modifier = Modifier
                    .constrainAs(quickAccessRef) {
                        bottom.linkTo(parent.bottom, margin = bottomNavigationBarHeight)
                        centerHorizontallyTo(parent)
                    }
                    .heightOnGloballyPositioned { quickAccessHeight.value = it },
                screenResolutionHeight = this@BoxWithConstraints.maxHeight,
                verticalPadding = remember { mutableStateOf(0.dp) },
                quickAccessIconHeight = remember { mutableStateOf(0.dp) },
                bottomSpacing = 0.dp,
                quickAccessList = quickAccessList,
                onQuickAccessItemClick = onQuickAccessItemClick,
                onQuickAccessAddMoreClick = onQuickAccessAddMoreClick,
            )
        }

        // The height callback comes before statusBarsPadding, so topBarHeight includes the status
        // bar inset as well as the icons.
        Row(
            modifier = Modifier
                .heightOnGloballyPositioned { topBarHeight = it }
                .statusBarsPadding()
                .padding(horizontal = TalreZoTheme.paddingDimensions.default)
                .align(Alignment.TopEnd)
        ) {
            // The QR button appears only for collaborators; without it, the bell sits alone at the
            // top-end corner.
            if (showCollaboratorIcon) {
                IconButton(onClick = onCollaboratorQrCodeClick) {
                    Icon(TalreZoTheme.icons.qrCode.size32, contentDescription = null)
                }
            }
            // A null count becomes an empty string; whether the badge is shown is decided by
            // showNotificationCount.
            BadgedIcon(
                Modifier,
                TalreZoTheme.icons.bell.size32,
                notificationCount.orEmpty(),
                showNotificationCount,
                onClick = onBadgedIconClick,
            )
        }
    }
}

/**
 * Renders the stateless content with two sample banners, two favourite quick-access entries, one
 * running session countdown and no-op callbacks. It uses five preview configurations, including
 * double font scale and a tablet.
 */
@Suppress("LongMethod")
@Preview(name = "large-font-phones", fontScale = 2f)
@Preview(device = Devices.PIXEL_4, name = "smaller-phones")
@Preview(device = Devices.NEXUS_10, name = "big-tablets")
@Preview
@Preview(device = Devices.DEFAULT, name = "default", fontScale = 2f, showSystemUi = true)
@Composable
private fun LandingPageDataContentPreview() {
    // One fallback banner and one parking accelerator with a single suggestion at zero coordinates
    // give the pager and the indicator two pages.
    val banners = listOf(
        LandingPageBannerUiEntity.FallbackBanner(
            timeOfDay = TimeOfDay.MORNING
        ),
        LandingPageBannerUiEntity.ParkingAcceleratorBanner(
            title = "Vamos estacionar?",
            description = "Estacionamentos recentes nesta zona",
            suggestionItems = listOf(
                Triple(CoordinatesModel(0.0, 0.0), "Oeiras", "Rua Rebelo Da Silva")
            )
        )
    )

    val quickAccessList = listOf(
        QuickAccessEntity(
            id = 0,
            type = QuickAccessTypeEntity.PARKING,
            name = "Estacionar",
            description = "Via Verde Estacionar",
            order = 1,
            isFavorite = true
        ),
        QuickAccessEntity(
            id = 1,
            type = QuickAccessTypeEntity.E_CHARGING,
            name = "Carregar",
            description = "Via Verde Electric",
            order = 2,
            isFavorite = true
        ),
    )

    TalreZoTheme {
        Surface {
            // Wrapped in the theme because the content reads TalreZoTheme icons and padding
            // dimensions.
            LandingPageDataContent(
                modifier = Modifier.fillMaxSize(),
                banners = banners,
                isBannersLoading = false,
                userName = "John Doe",
                quickAccessList = quickAccessList,
                notificationCount = "1",
                showNotificationCount = true,
                sessionRemainingTime = mutableStateMapOf(113256578L to "01:58"),
                onFormatDate = { "Dummy" },
                onFormatTime = { "Dummy" },
                getEChargingElapsedTime = { "Dummy" },
                getCooltraElapsedTime = { "Dummy" },
                onStartSessionCounter = { _, _ -> },
                onQuickAccessItemClick = { _, _ -> },
                onCollaboratorQrCodeClick = {},
                showCollaboratorIcon = true,
                onQuickAccessAddMoreClick = {},
                onAcceleratorSuggestionClick = { _, _ -> },
                onBadgedIconClick = {},
                onNavigateToActiveService = { _, _ -> },
                onNavigateToExtendSession = {},
                onNavigateToTerminateSession = {},
                onNavigateToTerminateTrip = {},
                onNavigateToBalance = {},
                onNavigateToConsumption = {},
                onNavigateToWebView = { _, _, _, _ -> },
                onNavigateToCooltraWebChat = {},
                onTryAgainClick = {},
                onBannerViewed = {},
            )
        }
    }
}

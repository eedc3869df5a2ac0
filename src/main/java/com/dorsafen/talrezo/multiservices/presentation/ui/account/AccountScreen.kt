/*
 * Renders the account screen from the state of a Hilt-provided view model. The state is shown as
 * the account content, as an error empty state whose only action is logout, or it triggers the
 * logout callback. Most navigation callbacks are wrapped so the view model logs the click first
 * and the caller navigates second. Account data is requested again every time the lifecycle
 * reaches resume. Inside the content, the S-curve and the shortcuts row report their measured
 * heights into shared state, which sets how far the shortcuts overlap the curve and how much space
 * the curve leaves for them.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.presentation.compose.lifecycle.isOnResume
import com.dorsafen.commons.core.presentation.compose.lifecycle.rememberLifecycleEvent
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryAccountSummaryModel
import com.dorsafen.talrezo.multiservices.domain.authentication.model.UserEntity
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceColor
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceIcon
import com.dorsafen.talrezo.uitoolkit.extension.heightOnGloballyPositioned
import com.dorsafen.talrezo.uitoolkit.extension.heightOnSCurveGloballyPositioned
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight100
import com.dorsafen.talrezo.uitoolkit.theme.bodyXSRegular
import com.dorsafen.talrezo.uitoolkit.theme.textMediumXL
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.avatar.Avatar
import com.dorsafen.talrezo.uitoolkit.ui.avatar.theme.AvatarTheme
import com.dorsafen.talrezo.uitoolkit.ui.avatar.theme.sizeS
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryS
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.outlinedM
import com.dorsafen.talrezo.uitoolkit.ui.card.CustomCard
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.EmptyState
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.EmptyStateTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.errorTheme
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.quickaccess.QuickAccessItem
import com.dorsafen.talrezo.uitoolkit.ui.quickaccess.theme.QuickAccessItemTheme
import com.dorsafen.talrezo.uitoolkit.ui.quickaccess.theme.sizeS
import com.dorsafen.talrezo.uitoolkit.ui.scurve.SCurveLayout
import com.dorsafen.talrezo.uitoolkit.ui.scurve.shape.SCurveShapeMode
import com.dorsafen.talrezo.uitoolkit.ui.shimmer.ShimmerEffect
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer04
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer06
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer09
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer
import timber.log.Timber

private const val EMPTY = ""
/**
 * Tag for the Timber debug line that prints each state the screen reads.
 */
private const val SCREEN_TAG = "AccountScreen"

/**
 * Stateful entry point: the view model supplies state and logging, and the lambdas hand navigation
 * back to the caller. bottomBarHeight defaults to 0.dp, so no bottom padding is added unless the
 * caller passes the bar's height.
 */
@Composable
fun AccountScreen(
    modifier: Modifier = Modifier,
    viewModel: AccountViewModel = hiltViewModel(),
    bottomBarHeight: Dp = 0.dp,
    onDigitalServicesClick: (String?, Boolean) -> Unit,
    onModalitiesClick: () -> Unit,
    onPersonalAreaClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onAddUserClick: () -> Unit,
    onEditUserClick: (String, String) -> Unit,
    onContactsClick: (String, String) -> Unit,
    onFAQsClick: (String, String) -> Unit,
    onAboutClick: () -> Unit,
    onNavigateToMessageCenter: () -> Unit,
    onLogout: () -> Unit
) {
    // Collecting as Compose state makes the screen recompose on every new emission; the value is
    // read once per composition in the when below.
    val state = viewModel.accountUiStateFlow.collectAsState()

    // Runs on every recomposition of this function, so the same state can be logged more than
    // once.
    Timber.tag(SCREEN_TAG).d("New state: ${state.value}")

    // Used only as the key of the effect at the bottom; a new lifecycle value restarts that
    // effect.
    val lifecycle = rememberLifecycleEvent()
    // Remembered so the snackbar queue survives recomposition; the LaunchedEffect that shows
    // errors and the CustomSnackBar that draws them share this one instance.
    val snackBarState = remember { SnackbarHostState() }

    // Bottom padding keeps content above the caller's bottom bar, and the system-bar insets keep
    // it clear of status and navigation bars. The snackbar is aligned inside this same padded box.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = bottomBarHeight)
            .windowInsetsPadding(WindowInsets.systemBars)
    ) {
        // Binding the value to a local val allows a smart cast in each branch and keeps one
        // snapshot of the state for the whole branch.
        when (val immutableState = state.value) {
            is AccountUiState.AccountData -> {
                // Resolved during composition because stringResource is composable and cannot be
                // called inside the effect's coroutine.
                val errorMessage = stringResource(R.string.generic_snack_bar_error_message)
                // Keyed on the flag, so the effect restarts only when the flag flips. A state that
                // keeps showSnackBarError true while other fields change does not show the message
                // again, while a change from false back to true does.
                LaunchedEffect(immutableState.showSnackBarError) {
                    if (immutableState.showSnackBarError) {
                        snackBarState.showSnackbar(
                            message = errorMessage,
                            withDismissAction = true
                        )
                    }
                }

                // Vertical scroll is applied here, so AccountContent is measured with unbounded
                // height and its sections can exceed the screen.
                AccountContent(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState()),
                    entity = immutableState.userEntity,
                    model = immutableState.accountSummary,
                    secondaryProfileId = immutableState.secondaryProfileId,
                    digitalServices = immutableState.digitalServices.orEmpty(),
                    secondaryAccounts = immutableState.secondaryAccounts,
                    isClient = immutableState.isClient,
                    locked = immutableState.isLocked,
                    hasPrimaryProfile = immutableState.hasPrimaryProfile,
                    hasSecondaryProfiles = immutableState.hasSecondaryProfiles,
                    hasMultipleProfiles = immutableState.hasMultipleProfiles,
                    hasMoreSecondaryAccounts = immutableState.hasMoreSecondaryAccounts,
                    onDigitalServicesClick = { endpoint, needsActivation ->
                        viewModel.logDigitalServicesClick()
                        onDigitalServicesClick(endpoint, needsActivation)
                    },
                    onVehiclesAndModalitiesClick = {
                        viewModel.logVehiclesAndModalitiesClick()
                        onModalitiesClick()
                    },
                    onPersonalAreaClick = {
                        viewModel.logPersonalAreaClick()
                        onPersonalAreaClick()
                    },
                    onSettingsClick = {
                        viewModel.logSettingsClick()
                        onSettingsClick()
                    },
                    onAddUserClick = {
                        viewModel.logAddUserClick()
                        onAddUserClick()
                    },
                    onEditUserClick = onEditUserClick,
                    onContactsClick = { label, url ->
                        viewModel.logContactsClick()
                        onContactsClick(label, url)
                    },
                    onFaqsClick = { label, url ->
                        viewModel.logFaqsClick()
                        onFAQsClick(label, url)
                    },
                    onAboutClick = {
                        viewModel.logAboutAppClick()
                        onAboutClick()
                    },
                    onNavigateToMessageCenter = onNavigateToMessageCenter,
                    onLogout = viewModel::logout
                )
            }

            is AccountUiState.Error -> {
                // The error state offers a single button, which calls viewModel.logout directly
                // with no logging call before it.
                EmptyState(
                    modifier = Modifier.fillMaxSize(),
                    illustration = ComposableSingletonsAccountScreenKt.errorIcon,
                    title = stringResource(R.string.error),
                    message = stringResource(R.string.cannot_load_data),
                    ButtonConfiguration(
                        text = stringResource(R.string.account_logout_button_label),
                        onClick = viewModel::logout,
                    ),
                    theme = EmptyStateTheme.errorTheme.copy(fillLayout = true),
                )
            }

            is AccountUiState.Logout -> LaunchedEffect(Unit) {
                // LaunchedEffect(Unit) runs once while the Logout branch stays in composition; it
                // runs again only if the state leaves Logout and returns.
                onLogout()
            }
        }

        // Placed after the when inside the Box, so the snackbar draws above whichever branch is
        // shown.
        CustomSnackBar(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(TalreZoTheme.paddingDimensions.default),
            hostState = snackBarState,
            theme = CustomSnackBarTheme.error
        )
    }

    // Restarts with each new lifecycle value but fetches only on resume, so coming back to this
    // screen from elsewhere reloads the account data.
    LaunchedEffect(lifecycle) {
        if (lifecycle.isOnResume) {
            viewModel.getAccountData()
        }
    }
}

/**
 * Stateless layout of the account page: every value and callback comes from the caller, and only
 * the dialog flags and measured heights are held locally.
 */
@Composable
internal fun AccountContent(
    modifier: Modifier = Modifier,
    entity: UserEntity?,
    model: AccountSummaryModel?,
    secondaryProfileId: String?,
    digitalServices: Map<Int, ServiceStatus>,
    secondaryAccounts: List<SecondaryAccountSummaryModel>?,
    isClient: Boolean,
    locked: Boolean,
    hasPrimaryProfile: Boolean,
    hasSecondaryProfiles: Boolean,
    hasMultipleProfiles: Boolean,
    hasMoreSecondaryAccounts: Boolean,
    onDigitalServicesClick: (String?, Boolean) -> Unit,
    onVehiclesAndModalitiesClick: () -> Unit,
    onPersonalAreaClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onAddUserClick: () -> Unit,
    onEditUserClick: (String, String) -> Unit,
    onContactsClick: (String, String) -> Unit,
    onFaqsClick: (String, String) -> Unit,
    onAboutClick: () -> Unit,
    onNavigateToMessageCenter: () -> Unit,
    onLogout: () -> Unit
) {
    // remember(locked) rebuilds the state whenever locked changes. A change from false to true
    // therefore reopens the dialog, even after the previous state object was set to false.
    val lockedDialogState = remember(locked) { mutableStateOf(locked) }
    // Visibility of the pending-data dialog at the end of this function; it starts hidden.
    val pendingDialogState = remember { mutableStateOf(false) }
    // rememberSaveable keeps the flag across configuration changes and saved-state restoration.
    // Once the updating dialog is confirmed or dismissed it is not composed again, even if locked
    // toggles later.
    var showUpdatingDialog by rememberSaveable { mutableStateOf(true) }

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer06()
        // The name falls back from the user entity to the summary's capitalized name; when both
        // are null, ProfileSection shows an empty string.
        ProfileSection(
            name = entity?.name ?: model?.capitalizedName,
            initials = entity?.initials
        )

        // The Box stacks the shortcuts on top of the S-curve. Each child writes a measured height
        // that the other reads, so the layout settles after one extra composition.
        Box {
            // Height reported by the S-curve's positioning callback, second argument; it is 0.dp
            // until the first layout pass.
            var scurveHeight by remember {
                mutableStateOf(0.dp)
            }

            // Measured height of the shortcuts row. On the first frame it is 0.dp, so the top
            // spacer below is only spacingLevel08 until the measurement arrives.
            var shortcutsSectionHeight by remember {
                mutableStateOf(0.dp)
            }

            SCurveLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightOnSCurveGloballyPositioned { _, height ->
                        scurveHeight = height
                    },
                mode = SCurveShapeMode.TopEnd,
                color = TalreZoTheme.colorScheme.secondaryLight100
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Leaves room inside the curve for the half of the shortcuts row that hangs
                    // into it. For example, a shortcuts row measured at 96.dp makes this spacer
                    // spacingLevel08 + 48.dp.
                    VerticalSpacer(
                        height = TalreZoTheme.spacingDimensions.spacingLevel08 + shortcutsSectionHeight / 2
                    )

                    // True only when the user has neither a primary nor a secondary profile; it
                    // disables the card's click.
                    val isEmpty = !hasPrimaryProfile && !hasSecondaryProfiles
                    CustomCard(
                        modifier = Modifier
                            .padding(horizontal = TalreZoTheme.paddingDimensions.default)
                            .fillMaxWidth(),
                        content = {
                            profilesCardContent(
                                digitalServices = digitalServices,
                                isEmpty = isEmpty,
                                onDigitalServicesClick = onDigitalServicesClick,
                                hasMultipleProfiles = hasMultipleProfiles,
                                hasPrimaryProfile = hasPrimaryProfile,
                                secondaryProfileId = secondaryProfileId
                            )
                        },
                    )

                    // Gap between the profiles card and the users section; the gap is still added
                    // for non-clients.
                    VerticalSpacer07()

                    // The users row, with its add-user entry, appears only for clients.
                    if (isClient) {
                        UsersSection(
                            secondaryAccounts = secondaryAccounts,
                            showSeeAll = hasMoreSecondaryAccounts,
                            onAddUserClick = onAddUserClick,
                            onEditUserClick = onEditUserClick
                        )
                    }
                }
            }

            // Declared after SCurveLayout so it draws above the curve. It is aligned to the top of
            // the Box and pushed down by scurveHeight, while its own height feeds the spacer
            // inside the curve.
            ShortcutsSection(
                modifier = Modifier
                    .heightOnGloballyPositioned {
                        // Writing state from a layout callback triggers a new composition with
                        // this height. The loop stops once the reported height no longer changes.
                        shortcutsSectionHeight = it
                    }
                    .align(Alignment.TopCenter),
                theme = QuickAccessItemTheme.sizeS,
                yOffset = scurveHeight,
                onModalitiesClick = onVehiclesAndModalitiesClick,
                onPersonalAreaClick = onPersonalAreaClick,
                onSettingsClick = onSettingsClick
            )
        }

        // The about links sit below the S-curve block, outside the overlapping Box.
        AboutSection(
            onContactsClick = onContactsClick,
            onFaqsClick = onFaqsClick,
            onAboutClick = onAboutClick
        )

        // Last element of the scrolling column.
        LogoutSection(
            onLogout = onLogout
        )
    }

    // The dialog is composed only while the saveable flag is true, and its visible state comes
    // from lockedDialogState. Both buttons clear the flag; confirm also navigates to the message
    // center after clearing it.
    if (showUpdatingDialog) {
        CustomDialog(
            title = stringResource(R.string.account_updating_dialog_title_label),
            message = stringResource(R.string.account_updating_dialog_message_label),
            confirmButtonText = stringResource(R.string.message_center_label),
            dismissButtonText = stringResource(R.string.label_ok),
            showDialog = lockedDialogState,
            onConfirm = {
                showUpdatingDialog = false
                onNavigateToMessageCenter()
            },
            onDismiss = {
                showUpdatingDialog = false
            },
        )
    }

    // Always composed; whether it shows depends only on pendingDialogState. Its confirm lambda
    // adds no action of its own.
    CustomDialog(
        title = stringResource(R.string.account_data_updating_title_label),
        message = stringResource(R.string.account_pending_dialog_message_label),
        confirmButtonText = stringResource(R.string.label_ok),
        showDialog = pendingDialogState,
        onConfirm = {},
    )
}

/**
 * Avatar with initials above a centered name. Null initials or name are drawn as empty strings
 * rather than hidden.
 */
@Composable
fun ProfileSection(
    name: String?,
    initials: String?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = TalreZoTheme.paddingDimensions.default),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Avatar(
            initials = initials.orEmpty(),
            theme = AvatarTheme.sizeS
        )

        VerticalSpacer04()

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = name.orEmpty(),
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.textMediumXL,
        )
    }
}

/**
 * Title followed by one row of service icons. Each map entry becomes one icon, drawn in the map's
 * iteration order; an empty map shows the inactive-services label instead.
 */
@Composable
internal fun DigitalServicesHeaderSection(digitalServices: Map<Int, ServiceStatus>) {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.account_digital_services_and_profiles_label),
        color = TalreZoTheme.colorScheme.secondaryDark500,
        style = TalreZoTheme.typography.titleExtraSmall
    )

    VerticalSpacer04()

    Row(
        horizontalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel03),
        verticalAlignment = Alignment.Top
    ) {
        if (digitalServices.isNotEmpty()) {
            // Only ACTIVE counts as active; every other status gets the color that
            // mapToDigitalServiceColor returns for false.
            digitalServices.forEach { (serviceId, status) ->
                val isActive = status == ServiceStatus.ACTIVE
                // A null content description makes the icons decorative, so accessibility services
                // do not announce them.
                Icon(
                    imageVector = serviceId.mapToDigitalServiceIcon().size24,
                    contentDescription = null,
                    tint = serviceId.mapToDigitalServiceColor(isActive)
                )
            }
        } else {
            Text(
                text = stringResource(R.string.account_digital_services_inactive_label),
                color = TalreZoTheme.colorScheme.secondaryDark100,
                style = TalreZoTheme.typography.bodyXSRegular
            )
        }
    }
}

/**
 * A row of three quick-access items: vehicles and modalities, personal area, and settings. Each
 * item uses the given theme with its text color set for the surface color.
 */
@Composable
fun ShortcutsSection(
    modifier: Modifier,
    theme: QuickAccessItemTheme,
    yOffset: Dp,
    onModalitiesClick: () -> Unit,
    onPersonalAreaClick: () -> Unit,
    onSettingsClick: () -> Unit
) {
    // Shifts the row so the item tops sit half an item size above yOffset. For example, a yOffset
    // of 200.dp with an item size of 48.dp puts the top at 176.dp.
    Column(
        modifier = modifier.offset(y = yOffset - theme.size / 2f),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // theme.copy gives each item its own theme value, leaving the caller's theme
            // unchanged.
            QuickAccessItem(
                title = stringResource(R.string.account_vehicles_modalities_label),
                contentDescription = stringResource(R.string.account_vehicles_modalities_label),
                icon = TalreZoTheme.icons.vvTransponder.size24,
                theme = theme.copy(
                    textColor = contentColorFor(TalreZoTheme.colorScheme.surface)
                ),
                onClick = onModalitiesClick
            )

            QuickAccessItem(
                title = stringResource(R.string.account_personal_area_label),
                contentDescription = stringResource(R.string.account_personal_area_label),
                icon = TalreZoTheme.icons.vvStores.size24,
                theme = theme.copy(
                    textColor = contentColorFor(TalreZoTheme.colorScheme.surface)
                ),
                onClick = onPersonalAreaClick
            )

            QuickAccessItem(
                title = stringResource(R.string.account_settings_label),
                contentDescription = stringResource(R.string.account_settings_label),
                icon = TalreZoTheme.icons.settings.size24,
                theme = theme.copy(
                    textColor = contentColorFor(TalreZoTheme.colorScheme.surface)
                ),
                onClick = onSettingsClick
            )
        }

        // Bottom spacing counts toward the height measured by the caller, and so toward the spacer
        // inside the curve.
        VerticalSpacer08()
    }
}

/**
 * Digital services header of the profiles card. A tap opens the profiles list when there are
 * several profiles, the primary profile's services when there is one, or else the secondary
 * profile. With no profile at all the card does not react.
 */
@Composable
private fun profilesCardContent(
    digitalServices: Map<Int, ServiceStatus>,
    isEmpty: Boolean,
    onDigitalServicesClick: (String?, Boolean) -> Unit,
    hasMultipleProfiles: Boolean,
    hasPrimaryProfile: Boolean,
    secondaryProfileId: String?
) {
    // clickable comes before padding, so the padded area also responds to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !isEmpty) {
                when {
                    // Here the first argument is null, while the other branches pass a non-null
                    // value, so the caller can tell the profiles-list case apart. Every branch
                    // passes false as the second argument.
                    hasMultipleProfiles -> onDigitalServicesClick(null, false)
                    hasPrimaryProfile -> onDigitalServicesClick("", false)
                    else -> secondaryProfileId?.let { onDigitalServicesClick(it, false) }
                }
            }
            .padding(TalreZoTheme.paddingDimensions.default)
    ) {
        DigitalServicesHeaderSection(digitalServices = digitalServices)
    }
}

/**
 * First entry of the users row: a plus avatar with the add-user label below.
 */
@Composable
private fun addUserItem(onAddUserClick: () -> Unit) {
    // Start padding lines the first item up with the section header, because the LazyRow adds no
    // content padding of its own.
    Column(
        modifier = Modifier.padding(start = TalreZoTheme.paddingDimensions.default),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Avatar(
            theme = AvatarTheme.sizeS,
            icon = TalreZoTheme.icons.plus.size24,
            onClick = onAddUserClick
        )
        VerticalSpacer03()
        Text(
            text = stringResource(R.string.account_add_user_label),
            style = TalreZoTheme.typography.bodyXSRegular
        )
    }
}

/**
 * Header with an optional see-all button, then a horizontal row with the add-user entry first and
 * one entry per secondary account. A null list means loading and shows a shimmer; an empty list
 * shows only the add-user entry.
 */
@Composable
fun UsersSection(
    secondaryAccounts: List<SecondaryAccountSummaryModel>?,
    showSeeAll: Boolean,
    onAddUserClick: () -> Unit,
    onEditUserClick: (String, String) -> Unit
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // Header height is capped at spacingLevel08; the title and button are centered vertically
        // inside that cap.
        Row(
            modifier = Modifier
                .heightIn(max = TalreZoTheme.spacingDimensions.spacingLevel08)
                .padding(horizontal = TalreZoTheme.paddingDimensions.default)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = stringResource(R.string.account_users_label),
                style = TalreZoTheme.typography.titleExtraSmall
            )

            // The see-all button appears only when the caller reports more secondary accounts than
            // are listed.
            if (showSeeAll) {
                CustomButton(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    onClick = {
                        // NOT IMPLEMENTED
                    },
                    startIcon = TalreZoTheme.icons.userGroup.size16,
                    text = stringResource(R.string.account_see_all_secondary_accounts_label),
                    theme = ButtonTheme.noBackgroundPrimaryS.copy()
                )
            }
        }

        VerticalSpacer05()

        // Shimmers while the list is null. During that time orEmpty below gives an empty list, so
        // only the add-user entry sits under the shimmer.
        ShimmerEffect(loading = secondaryAccounts == null) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel08),
            ) {
                // Always the first item; itemsIndexed then numbers the secondary accounts from 0
                // on its own, apart from this item.
                item {
                    addUserItem(
                        onAddUserClick = onAddUserClick
                    )
                }
                // UsersSectionItem receives the whole list and returns a function, which is called
                // with this item scope and the index. Its edit callback turns a null alias into an
                // empty string and passes the account's secondaryAccountId.
                itemsIndexed(
                    items = secondaryAccounts.orEmpty()
                ) { index, secondaryAccount ->
                    UsersSectionItem(
                        items = secondaryAccounts.orEmpty(),
                        secondaryAccounts = secondaryAccounts,
                        onEditUserClick = { alias, account ->
                            onEditUserClick(alias.orEmpty(), account.secondaryAccountId)
                        },
                    )(this, index)
                }
            }
        }

        VerticalSpacer09()
    }
}

/**
 * Three text buttons spread across the width. Contacts and FAQs send their label and an endpoint
 * taken from string resources; about only calls its callback.
 */
@Composable
private fun AboutSection(
    onContactsClick: (String, String) -> Unit,
    onFaqsClick: (String, String) -> Unit,
    onAboutClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel08
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Label and endpoint are resolved during composition and captured by the click lambda,
        // because stringResource cannot run inside a click handler.
        val contactsLabel = stringResource(R.string.account_contacts_label)
        val contactsEndpoint = stringResource(R.string.contacts_endpoint)
        CustomButton(
            onClick = {
                onContactsClick(
                    contactsLabel,
                    contactsEndpoint
                )
            },
            startIcon = TalreZoTheme.icons.phone.size16,
            text = contactsLabel,
            theme = ButtonTheme.noBackgroundPrimaryS
        )

        // Same pattern as contacts: the label is used both as button text and as the first
        // callback argument.
        val faqsLabel = stringResource(R.string.account_faqs_label)
        val faqsEndpoint = stringResource(R.string.faqs_endpoint)
        CustomButton(
            modifier = Modifier,
            onClick = {
                onFaqsClick(
                    faqsLabel,
                    faqsEndpoint
                )
            },
            startIcon = TalreZoTheme.icons.help.size16,
            text = faqsLabel,
            theme = ButtonTheme.noBackgroundPrimaryS
        )

        CustomButton(
            onClick = onAboutClick,
            startIcon = TalreZoTheme.icons.information.size16,
            text = stringResource(R.string.account_about_label),
            theme = ButtonTheme.noBackgroundPrimaryS
        )
    }
}

/**
 * One full-width outlined button that calls onLogout directly.
 */
@Composable
private fun LogoutSection(
    onLogout: () -> Unit
) {
    Column(
        modifier = Modifier.padding(TalreZoTheme.paddingDimensions.default),
        horizontalAlignment = Alignment.Start
    ) {
        CustomButton(
            onClick = onLogout,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.account_logout_button_label),
            theme = ButtonTheme.outlinedM
        )
    }
}

/**
 * Preview with no user entity or summary, no services and no secondary accounts. It therefore
 * shows an empty name, the inactive-services label and only the add-user entry.
 */
@Preview
@Composable
private fun AccountContentPreview() {
    TalreZoTheme {
        AccountContent(
            entity = null,
            model = null,
            secondaryProfileId = null,
            digitalServices = emptyMap(),
            secondaryAccounts = emptyList(),
            isClient = true,
            locked = false,
            hasPrimaryProfile = true,
            hasSecondaryProfiles = false,
            hasMultipleProfiles = false,
            hasMoreSecondaryAccounts = false,
            onDigitalServicesClick = { _, _ -> },
            onVehiclesAndModalitiesClick = {},
            onPersonalAreaClick = {},
            onSettingsClick = {},
            onAddUserClick = {},
            onEditUserClick = { _, _ -> },
            onContactsClick = { _, _ -> },
            onFaqsClick = { _, _ -> },
            onAboutClick = {},
            onNavigateToMessageCenter = {},
            onLogout = {}
        )
    }
}

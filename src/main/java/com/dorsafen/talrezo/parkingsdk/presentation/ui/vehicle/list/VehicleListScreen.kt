/*
 * Shows the user's vehicles as a full-screen list, driven by the states that VehicleListViewModel
 * emits. VehicleListScreen turns each state into a few display flags, then nested AnimatedContent
 * blocks pick exactly one body: an initializing spinner, a load-error section with retry, a
 * loading spinner, an empty-list illustration, or the list itself. The list part flows through
 * VehicleListContent and VehicleLazyList into one VehicleListItem per vehicle, and row taps are
 * passed back up as callbacks to the view model or to navigation. Errors that carry ErrorData are
 * shown once per new error, as a snackbar or a dialog depending on their type.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.list

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.parkingsdk.presentation.extensions.filterByQuery
import com.dorsafen.talrezo.parkingsdk.presentation.ui.component.ParkingErrorDialog
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorData
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorType
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentYellow200Color
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.EmptyState
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.EmptyStateTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.errorTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.short
import com.dorsafen.talrezo.uitoolkit.ui.search.Search
import com.dorsafen.talrezo.uitoolkit.ui.search.theme.SearchTheme
import com.dorsafen.talrezo.uitoolkit.ui.search.theme.outlinedSizeL
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalWeight
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer10
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer14

import timber.log.Timber

/**
 * Timber tag used for this screen's state logging.
 */
private const val SCREEN_TAG = "VehicleListScreen"

/**
 * Entry composable; the three navigation callbacks are only called after clicks, and close and add
 * are logged through the view model first.
 */
@Composable
fun VehicleListScreen(
    modifier: Modifier = Modifier,
    model: VehicleListViewModel = hiltViewModel(),
    onNavigateToVehicleDetails: (vehicleId: Long) -> Unit,
    onNavigateToNewVehiclePage: () -> Unit,
    onCloseScreen: () -> Unit,
) {
    // Collecting the view model's state means each new emission recomposes this function and
    // rebuilds the flags below.
    val state = model.vehicleUiState.collectAsState()
    // Runs on every recomposition of this function, so it logs every state this screen renders,
    // not only distinct ones.
    Timber.tag(SCREEN_TAG).d("New state: ${state.value}")

    val snackBarState = remember { SnackbarHostState() }
    val openErrorDialog = rememberSaveable { mutableStateOf(false) }

    // Remembered across recompositions, so the last list from a Data state stays visible while the
    // state is Loading or Error; for example Data with 3 vehicles followed by a non-blocking Error
    // still renders those 3 rows.
    var vehicles: MutableState<List<VehicleDetailsModel>> = remember { mutableStateOf(listOf()) }
    // These flags are plain locals, so they fall back to false or null on every recomposition and
    // only the branch for the current state turns them on.
    var showInitializing: Boolean = false
    var showLoader: Boolean = false
    var showErrorLoadingVehicles: Boolean = false

    var error: Throwable? = null
    var dialogError: ErrorData? = null
    // Each state sets only the flags it needs; the rest keep the defaults set just above.
    when (val uiState = state.value) {
        is VehicleListUiState.Initializing -> {
            showInitializing = true
        }

        is VehicleListUiState.Loading -> {
            showLoader = true
        }

        is VehicleListUiState.Data -> {
            // Data can still ask for the spinner, in which case the list is hidden behind it until
            // a later state clears the flag.
            showLoader = uiState.showLoader
            vehicles.value = uiState.vehicles
        }

        is VehicleListUiState.Error -> {
            // Only Error sets error and dialogError, so the LaunchedEffect below sees null again
            // as soon as the state moves on.
            error = uiState.error
            // When this is false the body keeps showing the remembered list or the empty
            // illustration, and the error only reaches the user through the snackbar or dialog.
            showErrorLoadingVehicles = uiState.isErrorLoadingVehicles
            dialogError = uiState.errorData
        }
    }

    // Always composed; it reads openErrorDialog, which only the LaunchedEffect below sets to true,
    // and confirming takes no further action on this screen.
    ParkingErrorDialog(
        dialogState = openErrorDialog,
        data = dialogError,
        onConfirm = {}
    )

    // The outer Box lets the snackbar sit on top of the scaffold, aligned to its bottom edge.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Scaffold padding is applied to the body below so it does not slide under the close
        // button or the add button bar.
        VehicleListScreenContent(
            modifier = modifier,
            onCloseScreen = {
                model.logCloseVehicleScreenClick()
                onCloseScreen()
            },
            content = { paddingValues ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                ) {
                    // The nesting sets the priority: initializing wins over a load error, which
                    // wins over the loader, which wins over the empty and list views; Error with
                    // isErrorLoadingVehicles true shows the error section even when vehicles are
                    // remembered.
                    AnimatedContent(
                        targetState = showInitializing,
                    ) { state ->
                        when (state) {
                            true -> {
                                Box(
                                    modifier = Modifier.fillMaxSize(),
                                    contentAlignment = Alignment.Center
                                ) {
                                    CircularProgressIndicator()
                                }
                            }

                            false -> {
                                AnimatedContent(
                                    targetState = showErrorLoadingVehicles,
                                ) { state ->
                                    when (state) {
                                        // Retry only asks the view model to fetch again; the
                                        // screen then follows whatever states that emits.
                                        true -> {
                                            ErrorStateSection(
                                                onRetry = {
                                                    model.retryGetVehicles()
                                                }
                                            )
                                        }

                                        false -> {
                                            AnimatedContent(
                                                targetState = showLoader,
                                            ) { state ->
                                                when (state) {
                                                    // Same spinner as the initializing one, but reached
                                                    // from Loading or from Data with showLoader set.
                                                    true -> {
                                                        Box(
                                                            modifier = Modifier.fillMaxSize(),
                                                            contentAlignment = Alignment.Center
                                                        ) {
                                                            CircularProgressIndicator()
                                                        }
                                                    }

                                                    false -> {
                                                        // Emptiness is checked on the remembered list, so a
                                                        // Data state with an empty list shows the
                                                        // illustration instead of an empty search area.
                                                        AnimatedContent(
                                                            targetState = vehicles.value.isEmpty()
                                                        ) { state ->
                                                            when (state) {
                                                                true -> {
                                                                    EmptyListIllustration(
                                                                        modifier = modifier
                                                                    )
                                                                }

                                                                false -> {
                                                                    // The favorite callbacks pass the target flag to the
                                                                    // view model, true to favorite and false to remove,
                                                                    // and the details callback forwards only the vehicle
                                                                    // id.
                                                                    VehicleListContent(
                                                                        modifier = modifier,
                                                                        list = vehicles.value,
                                                                        onFavoriteVehicle = {
                                                                            model.updateVehicle(
                                                                                it, true
                                                                            )
                                                                        },
                                                                        onUnFavoriteVehicle = {
                                                                            model.updateVehicle(
                                                                                it, false
                                                                            )
                                                                        },
                                                                        onNavigateToVehicleDetails = {
                                                                            onNavigateToVehicleDetails(
                                                                                it.id
                                                                            )
                                                                        },
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            },
            bottomBarContent = {
                BottomBarContent(
                    onAddVehicle = {
                        model.logAddVehicleClick()
                        onNavigateToNewVehiclePage()
                    }
                )
            }
        )

        // Shown only through snackBarState, which the LaunchedEffect below drives with the error
        // theme.
        CustomSnackBar(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(TalreZoTheme.paddingDimensions.default),
            hostState = snackBarState,
            theme = CustomSnackBarTheme.error
        )
    }

    // Keyed on the error object, so a new error restarts the effect while recompositions with an
    // equal error do not show it twice; when the state leaves Error the key turns null and the
    // running effect is cancelled.
    LaunchedEffect(error) {
        // Both values are needed: an Error state without ErrorData has nothing to show, so it only
        // affects the body flags.
        if (error != null && dialogError != null) {
            // SNACK_BAR errors go to the snackbar with a dismiss button; every other type opens
            // the dialog.
            if (dialogError.type == ErrorType.SNACK_BAR) {
                // showSnackbar suspends until the snackbar is dismissed or times out, so a newer
                // error has to wait for it or cancel the effect.
                snackBarState.showSnackbar(dialogError.message, withDismissAction = true)
            } else {
                // The flag is kept with rememberSaveable, so an open dialog stays open across
                // configuration changes.
                openErrorDialog.value = true
            }
        }
    }
}

/**
 * Empty-list content, centred horizontally and spaced from the top by the fixed vertical spacers,
 * with a title and an explanatory message from string resources.
 */
@Composable
fun EmptyListIllustration(modifier: Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = TalreZoTheme.paddingDimensions.default),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer14()
        // The illustration is decorative, so it has no content description.
        Image(
            painter = painterResource(id = R.drawable.illustration_vehicle),
            contentDescription = null
        )
        VerticalSpacer10()
        Text(
            text = stringResource(R.string.no_vehicle_associated_title),
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.titleSmall
        )
        VerticalSpacer05()
        Text(
            text = stringResource(R.string.no_vehicle_associated_message),
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.bodySmall
        )
    }
}

/**
 * Full-size error state for a failed load, on the light secondary background, reusing the vehicle
 * illustration; its single button calls onRetry.
 */
@Composable
fun ErrorStateSection(onRetry: () -> Unit) {
    EmptyState(
        modifier = Modifier
            .fillMaxSize()
            .background(TalreZoTheme.colorScheme.secondaryLight100),
        illustration = {
            Image(
                painter = painterResource(id = R.drawable.illustration_vehicle),
                contentDescription = null
            )
        },
        title = stringResource(R.string.generic_list_error_title),
        message = stringResource(R.string.generic_list_error_message),
        buttonConfiguration = ButtonConfiguration(
            text = stringResource(R.string.button_try_again),
            onClick = onRetry,
        ),
        theme = EmptyStateTheme.errorTheme
    )
}

/**
 * Layout shell: a Surface holding a Scaffold whose top bar is only a close icon, whose bottom bar
 * is optional and whose body receives the Scaffold's inner padding.
 */
@Composable
private fun VehicleListScreenContent(
    modifier: Modifier = Modifier,
    onCloseScreen: () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
    bottomBarContent: (@Composable () -> Unit)? = null
) {
    Surface(
        modifier = modifier,
    ) {
        // The Scaffold works out the padding from the bar sizes and hands it to content; callers
        // must apply it themselves.
        Scaffold(
            topBar = {
                IconButton(onClick = onCloseScreen) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null
                    )
                }
            },
            bottomBar = {
                bottomBarContent?.invoke()
            },
            content = content
        )
    }
}

/**
 * Thin wrapper that applies the caller's modifier to a Box and passes every callback unchanged
 * into VehicleLazyList.
 */
@Composable
fun VehicleListContent(
    modifier: Modifier,
    list: List<VehicleDetailsModel>,
    onFavoriteVehicle: (VehicleDetailsModel) -> Unit,
    onUnFavoriteVehicle: (VehicleDetailsModel) -> Unit,
    onNavigateToVehicleDetails: (VehicleDetailsModel) -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        VehicleLazyList(
            list = list,
            onFavoriteVehicle = onFavoriteVehicle,
            onUnFavoriteVehicle = onUnFavoriteVehicle,
            onNavigateToVehicleDetails = onNavigateToVehicleDetails
        )
    }
}

/**
 * Bottom bar with a top border line and default padding around one full-width add button; the
 * click goes straight to onAddVehicle.
 */
@Composable
private fun BottomBarContent(
    onAddVehicle: () -> Unit,
) {
    Box(
        modifier = Modifier
            .topBorder(
                TalreZoTheme.borderDimensions.borderM,
                TalreZoTheme.colorScheme.secondaryLight300
            )
            .padding(TalreZoTheme.paddingDimensions.default),
        contentAlignment = Alignment.TopStart
    ) {
        CustomButton(
            onClick = onAddVehicle,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.add_vehicle_button),
            textColor = TalreZoTheme.colorScheme.secondaryDark500,
            theme = ButtonTheme.filledM
        )
    }
}

/**
 * Renders the rows with an optional search field on top; from VehicleListScreen it is only reached
 * with a non-empty list.
 */
@Composable
private fun VehicleLazyList(
    modifier: Modifier = Modifier,
    list: List<VehicleDetailsModel>,
    onFavoriteVehicle: (VehicleDetailsModel) -> Unit,
    onUnFavoriteVehicle: (VehicleDetailsModel) -> Unit,
    onNavigateToVehicleDetails: (VehicleDetailsModel) -> Unit,
) {
    // The query is rememberSaveable, so it survives configuration changes. It is kept even while
    // the search field is hidden, but it only filters the list while the field is shown.
    val query = rememberSaveable { mutableStateOf("") }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // The search field is only offered for lists with at least 10 vehicles
        if (list.size >= 10) {
            Search(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = TalreZoTheme.paddingDimensions.default,
                        top = TalreZoTheme.paddingDimensions.default,
                        end = TalreZoTheme.paddingDimensions.default
                    ),
                theme = SearchTheme.outlinedSizeL,
                elevation = 0.dp,
                leadingIcon = TalreZoTheme.icons.search.size24,
                placeholder = stringResource(R.string.search),
                query = query.value,
                onQueryChanged = { query.value = it }
            )
        }

        // The filter uses the same size check as the search field, so a saved query has no effect
        // on a list of 9 vehicles but applies again if the list grows to 10.
        val filteredList = if (list.size >= 10) list.filterByQuery(query.value) else list
        // When reached from VehicleListScreen the list is non-empty, so this no-suggestions state
        // only shows when the query filters out every vehicle.
        if (filteredList.isEmpty()) {
            EmptyState(
                modifier = Modifier.padding(top = TalreZoTheme.paddingDimensions.default),
                illustration = {
                    Icon(
                        imageVector = TalreZoTheme.icons.search.size24,
                        contentDescription = null
                    )
                },
                title = stringResource(R.string.no_suggestions_title),
                message = stringResource(R.string.no_suggestions_message),
                theme = EmptyStateTheme.short.copy(
                    titleTextStyle = TalreZoTheme.typography.titleSmall,
                    messageTextStyle = TalreZoTheme.typography.textRegularS
                )
            )
        } else {
            // Divider between the search area and the first row; each row draws its own bottom
            // border.
            HorizontalDivider(
                modifier = Modifier.padding(top = TalreZoTheme.paddingDimensions.default),
                thickness = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )

            // Rows are built lazily from the filtered list, so only visible vehicles are composed.
            LazyColumn {
                items(
                    items = filteredList,
                ) { vehicle ->
                    VehicleListItem(
                        vehicle = vehicle,
                        onFavoriteVehicle = onFavoriteVehicle,
                        onUnFavoriteVehicle = onUnFavoriteVehicle,
                        onNavigateToVehicleDetails = onNavigateToVehicleDetails
                    )
                }
            }
        }
    }
}

/**
 * One tappable vehicle row: a favorite toggle, the licence plate with an optional name, and a
 * chevron, all in a single horizontal line.
 */
@Composable
fun VehicleListItem(
    vehicle: VehicleDetailsModel,
    onFavoriteVehicle: (VehicleDetailsModel) -> Unit,
    onUnFavoriteVehicle: (VehicleDetailsModel) -> Unit,
    onNavigateToVehicleDetails: (VehicleDetailsModel) -> Unit,
) {
    // A filled icon for favorites and an outline icon otherwise, both 32 size, so the toggle shows
    // the current state.
    val favoriteIcon = if (vehicle.isFavorite) TalreZoTheme.icons.favoriteFill.size32
    else TalreZoTheme.icons.favorite.size32

    // Yellow tint marks a favorite; non-favorites use the same dark tint as the plate text.
    val iconColor = if (vehicle.isFavorite) TalreZoTheme.colorScheme.contentYellow200Color
    else TalreZoTheme.colorScheme.secondaryDark400

    // clickable comes before padding, so the whole padded row is the tap target and navigates to
    // the vehicle's details.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .bottomBorder(
                TalreZoTheme.borderDimensions.borderM,
                TalreZoTheme.colorScheme.secondaryLight300
            )
            .clickable(
                onClick = {
                    onNavigateToVehicleDetails(vehicle)
                }
            )
            .padding(TalreZoTheme.paddingDimensions.default),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon button handles its own taps, so toggling a favorite does not also trigger the
        // row's navigation.
        IconButton(
            onClick = {
                if (vehicle.isFavorite) {
                    onUnFavoriteVehicle(vehicle)
                } else {
                    onFavoriteVehicle(vehicle)
                }
            }
        ) {
            Icon(
                imageVector = favoriteIcon,
                contentDescription = null,
                tint = iconColor
            )
        }

        Column(
            modifier = Modifier.padding(start = TalreZoTheme.spacingDimensions.spacingLevel03),
            horizontalAlignment = Alignment.Start
        ) {
            // The licence plate is always shown as the main line.
            Text(
                text = vehicle.licensePlate,
                color = TalreZoTheme.colorScheme.secondaryDark400,
                style = TalreZoTheme.typography.bodyLarge
            )

            // The name line is left out when the vehicle has no name, leaving only the plate.
            vehicle.name?.let {
                Text(
                    text = it,
                    color = TalreZoTheme.colorScheme.secondaryDark200,
                    style = TalreZoTheme.typography.bodySmall
                )
            }
        }

        // Placed between the text column and the chevron.
        HorizontalWeight()

        // The chevron is decorative; the tap is handled by the row's clickable modifier.
        Icon(
            imageVector = TalreZoTheme.icons.chevronRight.size16,
            contentDescription = null,
            tint = TalreZoTheme.colorScheme.secondaryDark400,
        )
    }
}

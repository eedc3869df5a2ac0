/*
 * Shows a profile's movements as a paged list under a top bar whose filter button opens a
 * date-range picker. The view model's movementsUiState drives a when block that chooses between a
 * loader, an empty area and the paged list, and only the Data state collects movementsItems into
 * LazyPagingItems. Each row's texts, icons and styles come from view model helpers and shared
 * builders before they reach MovementItemView, and a tap passes the item identifier out. Applying
 * or clearing a date range first updates the view model and then refreshes the paged items. The
 * same refresh also backs swipe-to-refresh and the retry buttons.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.list.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.LazyPagingItems

import com.dorsafen.talrezo.echargingsdk.presentation.R as EChargingR
import com.dorsafen.talrezo.multiservices.domain.consumption.model.TransactionSummaryEntity
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.extensions.greenLightBackground
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceColor
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceIcon
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.MovementItemView
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.common.MovementsUiState
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.common.buildTransactionDescription
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.common.buildTransactionSubDescription
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.datepicker.CustomDateRangePicker
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.EmptyState
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.EmptyStateTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.errorTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.short
import com.dorsafen.talrezo.uitoolkit.ui.error.ErrorHandler
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.AppendLoadingConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.InitialLoadingConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.LazyPagingColumn
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.ListItemConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.PagingLoadStates
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.SwipeRefreshConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close

import timber.log.Timber

/**
 * Tag for the Timber debug log written on each recomposition of the screen.
 */
private const val SCREEN_TAG = "ProfileMovementsScreen"

/**
 * Screen entry point. Callers supply error handling, navigation to a movement's detail by its Long
 * identifier and the close action, and the view model defaults to the Hilt-provided instance.
 * bottomPadding is applied to the Scaffold before the navigation bar insets.
 */
@Composable
fun ProfileMovementsScreen(
    viewModel: ProfileMovementsViewModel = hiltViewModel(),
    errorHandler: ErrorHandler,
    bottomPadding: Dp = 0.dp,
    onNavigateToMovementDetail: (Long) -> Unit,
    onClose: () -> Unit
) {
    // Collected as Compose state, so each new MovementsUiState recomposes the screen and runs the
    // when block below again.
    val movementsState by viewModel.movementsUiState.collectAsState()
    Timber.tag(SCREEN_TAG).d("New state: $movementsState")

    // The picker receives this MutableState object itself, so both the filter button and
    // CustomDateRangePicker can open or close it.
    val openDatePicker = remember {
        mutableStateOf(false)
    }
    // Declared without a value, so Kotlin requires every when branch below to assign it exactly
    // once. It stays null outside the Data state.
    val items: LazyPagingItems<PagingModel<TransactionSummaryEntity>>?
    var isLoadingMovements by remember { mutableStateOf(false) }
    // Null when no range is applied or when the state is not Data. It sets the picker's initial
    // range and decides whether the picker shows its clear button.
    val dateFilters: LongRange?
    var isFilterApplied by remember { mutableStateOf(false) }
    var hasProfiles by remember { mutableStateOf(false) }

    when (val uiState = movementsState) {
        is MovementsUiState.Error -> {
            // Keyed on Unit, so the handler runs once when the Error branch enters composition,
            // not on every recomposition that stays in it.
            LaunchedEffect(Unit) {
                errorHandler.handleGenericError(uiState.throwable)
            }
            // Reset here so that an error arriving after Initialization hides the full-size
            // loader.
            isLoadingMovements = false
            // With items null no list is drawn, and the picker callbacks' items?.refresh() calls
            // do nothing until Data returns.
            items = null
            dateFilters = null
        }

        is MovementsUiState.Initialization -> {
            isLoadingMovements = true
            items = null
            dateFilters = null
        }

        is MovementsUiState.Data -> {
            // Paging collection starts only in the Data state, and leaving that state removes this
            // call from composition.
            items = viewModel.movementsItems.collectAsLazyPagingItems()
            isLoadingMovements = false
            dateFilters = uiState.dateFilters
            // Only updated in this branch, so during Error or Initialization the filter icon keeps
            // its last value.
            isFilterApplied = uiState.dateFilters != null
            hasProfiles = uiState.hasProfiles
        }
    }

    Scaffold(modifier = Modifier
        .fillMaxSize()
        .padding(bottom = bottomPadding)
        .navigationBarsPadding()
        .background(TalreZoTheme.colorScheme.background),
        topBar = {
            TopNavigationBar(
                title = stringResource(id = R.string.movements_title),
                theme = TopNavigationBarTheme.close,
                colors = TopNavigationBarColors.secondaryDark500Colors,
                modifier = Modifier.greenLightBackground(),
                onNavigationIconClicked = onClose,
                actions = {
                    IconButton(onClick = {
                        openDatePicker.value = true
                    }) {
                        // Switches to the filterOn icon while a date range is applied.
                        // contentDescription is null, so the button has no accessibility label.
                        Icon(
                            imageVector = if (isFilterApplied) {
                                TalreZoTheme.icons.filterOn.size24
                            } else {
                                TalreZoTheme.icons.filter.size24
                            },
                            contentDescription = null,
                            tint = Color.Unspecified,
                        )
                    }
                }
            )
        }, content = { paddingValue ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues = paddingValue),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The full-size loader replaces the list only during Initialization. In Error,
                // items is null, so the column stays empty and only the error handler reacts.
                if (isLoadingMovements) {
                    LoaderLayer(Modifier.fillMaxSize(), Color.Transparent, content = ComposableSingletonsProfileMovementsScreen.loaderLayerContent)
                } else {
                    items?.let {
                        // Refresh and append load states are passed separately, so the paging
                        // column can choose initial-load, empty or append-error content by itself.
                        LazyPagingColumn(
                            modifier = Modifier.fillMaxSize(),
                            listItemConfiguration = ListItemConfiguration(
                                items = it,
                                loadStates = PagingLoadStates(
                                    refreshLoadState = it.loadState.refresh,
                                    appendLoadState = it.loadState.append
                                ))
                            { item ->
                                val showDiscountIcon = viewModel.showDiscountIcon(
                                    consumer = item.consumer,
                                    hasDiscount = item.hasDiscounts
                                )
                                val enablePriceStyle = viewModel.enablePriceStyle(consumer = item.consumer)
                                // The same serviceTypeId picks both the 24-size icon and its
                                // background colour.
                                val serviceTypeIcon = item.serviceTypeId.mapToDigitalServiceIcon().size24
                                val serviceIconBackgroundColor = item.serviceTypeId.mapToDigitalServiceColor()
                                val description = buildTransactionDescription(
                                    exit = item.exitPoint,
                                    entry = item.entryPoint,
                                    description = item.description
                                )

                                // The second line joins the consumer's alias as its head with the
                                // formatted entry and exit dates as its tail.
                                val subDescription = buildTransactionSubDescription(
                                    head = viewModel.getAlias(consumer = item.consumer),
                                    tail = viewModel.getFormattedDate(
                                        entryDate = item.entryDate,
                                        exitDate = item.exitDate)
                                )

                                // Derived from the consumer together with the item's status, then
                                // passed to the row as paymentStatus.
                                val paymentMethod = viewModel.getPaymentStatus(
                                    consumer = item.consumer,
                                    status = item.status
                                )
                                val movementAmount = viewModel.getFormattedAmount(
                                    cost = item.cost
                                )


                                // A tap sends only item.identifier out, and the detail screen is
                                // reached through the caller's navigation.
                                MovementItemView(
                                    showDiscountIcon = showDiscountIcon,
                                    enablePriceStyle = enablePriceStyle,
                                    serviceIcon = serviceTypeIcon,
                                    serviceColor = serviceIconBackgroundColor,
                                    description = description,
                                    subDescription = subDescription,
                                    paymentStatus = paymentMethod,
                                    cost = movementAmount,
                                    onMovementItemTapped = {
                                        onNavigateToMovementDetail(item.identifier)
                                    }
                                )
                            }, swipeRefreshConfiguration = SwipeRefreshConfiguration(
                                onRefresh = { items.refresh() },
                                errorContent = { MovementsErrorStateSection(items = items) }
                            ), initialLoadingConfiguration = InitialLoadingConfiguration(
                                errorContent = { MovementsErrorStateSection(items = items) },
                                emptyContent = {
                                    if (isFilterApplied) {
                                        // Shown only when an empty result comes with a date filter
                                        // applied. Its button clears the filters in the view model
                                        // before refreshing, so the reload runs after the filters
                                        // are gone.
                                        MovementsFilterEmptyState(
                                            onClear = {
                                                viewModel.clearDateFilters()
                                                items.refresh()
                                            }
                                        )
                                    } else {
                                        MovementsEmptyState(paddingValue.calculateTopPadding())
                                    }
                                }
                            ), appendLoadingConfiguration = AppendLoadingConfiguration(
                                errorContent = { MovementsErrorStateSection(items = items) }
                            )
                            )
                    }
                }
            }
        })

    // Fetched from the view model on every recomposition and passed to the picker as its dates.
    val selectableDates = viewModel.getSelectableDates()
    // Lives outside the Scaffold. openDatePicker controls whether it is shown, and dateFilters
    // sets its initial range and whether it offers a clear button.
    CustomDateRangePicker(
        dates = selectableDates,
        range = dateFilters,
        showDatePicker = openDatePicker,
        showClearButton = dateFilters != null,
        onDateToFormat = viewModel::formatDate,
        onNegativeButtonClick = {},
        onPositiveButtonClick = { start, end ->
            if (start != null && end != null) {
                // A half-chosen range is ignored. LongRange includes both ends, so picking start
                // 100 and end 200 stores 100..200. The refresh then reloads the list, and it does
                // nothing while items is null.
                viewModel.applyDateFilters(LongRange(start, end))
                items?.refresh()
            }
        },
        onClearButtonClick = {
            openDatePicker.value = false
            viewModel.clearDateFilters()
            items?.refresh()
        }
    )
}

/**
 * Plain no-results view for an empty list with no filter applied. Its argument is applied as
 * bottom padding.
 */
@Composable
private fun MovementsEmptyState(bottomPadding: Dp) {
    EmptyState(
        illustration = ComposableSingletonsProfileMovementsScreen.magnifyingGlassPainterContent,
        modifier = Modifier.padding(bottom = bottomPadding),
        title = stringResource(id = R.string.no_results),
        message = stringResource(id = R.string.no_movements_message),
    )
}

/**
 * Shared error view for initial-load, refresh and append failures. When items is null the retry
 * button still appears by default, but clicking it does nothing.
 */
@Composable
internal fun MovementsErrorStateSection(
    modifier: Modifier = Modifier,
    items: LazyPagingItems<PagingModel<TransactionSummaryEntity>>? = null,
    showRetry: Boolean = false
) {
    EmptyState(
        modifier = modifier,
        illustration = ComposableSingletonsProfileMovementsScreen.errorIconContent,
        title = stringResource(R.string.error),
        message = stringResource(R.string.cannot_load_data),
        // The retry button is only added while showRetry is false
        buttonConfiguration = if (!showRetry) {
            ButtonConfiguration(
                text = stringResource(id = R.string.try_again),
                onClick = {
                    items?.refresh()
                }
            )
        } else null,
        theme = EmptyStateTheme.errorTheme
    )
}

/**
 * Centres the filter no-results view in the available space. Its texts come from the e-charging
 * module's resources, and onClear decides what clearing does.
 */
@Composable
internal fun MovementsFilterEmptyState(
    onClear: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        EmptyState(
            illustration = ComposableSingletonsProfileMovementsScreen.magnifyingGlassVectorContent,
            title = stringResource(EChargingR.string.history_screen_filters_empty_state_title),
            message = stringResource(EChargingR.string.history_screen_filters_empty_state_description),
            buttonConfiguration = ButtonConfiguration(
                text = stringResource(EChargingR.string.history_screen_filters_empty_state_button),
                onClick = onClear,
            ),
            theme = EmptyStateTheme.short
        )
    }
}

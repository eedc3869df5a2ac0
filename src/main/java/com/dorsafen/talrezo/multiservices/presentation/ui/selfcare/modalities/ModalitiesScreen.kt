/*
 * Builds the screen that lists a user's modalities as a paged list. It offers a search field, a
 * banner linking to more plans and a fixed add-vehicle button. The ViewModel supplies both the
 * account UI state, which carries the current search text, and the paged modality items. Search
 * edits go back to the ViewModel through updatedSearchQuery. Back presses, item taps and
 * search-box taps are each logged through the ViewModel before or instead of calling the
 * navigation callbacks passed in by the caller.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems

import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.extensions.greenLightBackground
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.component.ModalityItemView
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.ui.alerts.Alert
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.AlertTheme
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.secondarySuccess
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.EmptyState
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.EmptyStateTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.errorTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.AppendLoadingConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.InitialLoadingConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.LazyPagingColumn
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.ListHeaderType
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.ListItemConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.ListItemHeaderConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.PagingLoadStates
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.SwipeRefreshConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.search.Search
import com.dorsafen.talrezo.uitoolkit.ui.search.theme.SearchTheme
import com.dorsafen.talrezo.uitoolkit.ui.search.theme.outlinedSizeL
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close

/**
 * Hosts the whole modalities list, with all navigation handed to the caller through the four
 * callbacks; the ViewModel defaults to a Hilt-provided instance.
 */
@Composable
fun ModalitiesScreen(
    model: ModalitiesViewModel = hiltViewModel(),
    onModalityClick: (modality: String) -> Unit,
    onSeeMorePlansClick: () -> Unit,
    onAddVehicleClick: () -> Unit,
    onBackClick: () -> Unit
) {


    // Collected as Compose state so every new account state recomposes the screen and refreshes
    // the search text below.
    val accountState by model.accountUiStateFlow.collectAsState()
    // Paged modality summaries; itemCount counts only the items loaded so far, so it grows as more
    // pages are appended.
    val items = model.modalitySummaryItems.collectAsLazyPagingItems()
    // Takes the search text from the Data state and falls back to an empty string when it is null,
    // so the search bar and highlighting always receive a non-null query.
    var search = accountState.let {
        when(it) {
            is ModalitiesUiState.Data -> it.search ?: ""
        }
    }


    // Both the system back gesture and the close icon run the same two steps, so back navigation
    // is logged the same way whichever one the user uses.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BackHandler {
                // Logged before onBackClick so the event is recorded before the caller navigates
                // away.
                model.logBackButtonClickEvent()
                onBackClick()
            }
            TopNavigationBar(
                title = stringResource(id = R.string.account_plans_label),
                theme = TopNavigationBarTheme.close,
                onNavigationIconClicked = {
                    model.logBackButtonClickEvent()
                    onBackClick()
                },
                modifier = Modifier.greenLightBackground()
            )
        }
    ) { paddingValue ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingValue.calculateTopPadding() + TalreZoTheme.paddingDimensions.default)
        ) {

            // The bar is offered only once more than 10 items are loaded. For example, 11 loaded
            // items show it, while exactly 10 do not. Each change updates the local text and sends
            // the query to the ViewModel.
            ModalitiesSearchBar(
                isSearchVisible = items.itemCount > 10,
                search = search,
                onSearchChange = {
                    search = it
                    model.updatedSearchQuery(it)
                },
                onSearchBoxClick = model::logSearchBoxClickEvent
            )
            // The weight(1f) makes the list take the height left over by the column's other
            // children, so the alert and the add-vehicle button stay at the bottom.
            LazyPagingColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                headerConfiguration = ListItemHeaderConfiguration(
                    type = ListHeaderType.NONE
                ),
                listItemConfiguration = ListItemConfiguration(
                    items = items,
                    loadStates = PagingLoadStates(items.loadState.refresh, items.loadState.append),
                    itemContent = { modality ->

                        ModalityItemView(
                            searchQuery = search,
                            modality = modality,
                            onFormatDowngradeDate = model::formatDate,
                            onItemClick = {
                                model.logModalityTypeClickEvent(modality)
                                onModalityClick(modality.modalityId)
                            }
                        )
                    }
                ),
                swipeRefreshConfiguration = SwipeRefreshConfiguration(
                    onRefresh = { items.refresh() },
                    errorContent = {
                        ListErrorState()
                    }
                ),
                initialLoadingConfiguration = InitialLoadingConfiguration(
                    errorContent = {
                        ListErrorState(
                            configuration = ButtonConfiguration(
                                text = stringResource(R.string.try_again),
                                onClick = {
                                    items.refresh()
                                }
                            ),
                            modifier = Modifier.fillParentMaxSize()
                        )
                    },
                    emptyContent = {
                        ListEmptyState(
                            search = search
                        )
                    }
                ),
                appendLoadingConfiguration = AppendLoadingConfiguration(
                    errorContent = {
                        ListErrorState()
                    }
                )
            )

            // Banner under the list whose button runs onSeeMorePlansClick. Its icon is set by
            // copying the secondarySuccess alert theme with a different icon.
            Alert(
                modifier = Modifier.padding(TalreZoTheme.paddingDimensions.default),
                theme = AlertTheme.secondarySuccess.copy(
                    icon = TalreZoTheme.icons.vvStores.size20
                ),
                description = stringResource(id = R.string.see_more_plans_description),
                buttonText = stringResource(id = R.string.see_more_plans_button),
                onButtonClick = onSeeMorePlansClick,
            )
            // Bottom bar drawn on the surface color with a top border that divides it from the
            // content above.
            Box(
                Modifier
                    .background(color = TalreZoTheme.colorScheme.surface)
                    .topBorder(
                        strokeWidth = TalreZoTheme.borderDimensions.borderM,
                        color = TalreZoTheme.colorScheme.secondaryLight300
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                // Full-width button that runs onAddVehicleClick.
                CustomButton(
                    onClick = onAddVehicleClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(TalreZoTheme.paddingDimensions.default),
                    theme = ButtonTheme.filledM,
                    text = stringResource(id = R.string.modalities_add_vehicles_button)
                )
            }
        }
    }
}

/**
 * Shared error view for failed loads. It shows a button only when a configuration is passed, so
 * the refresh and append errors above have no button, while the initial-load error gets a
 * try-again button that calls items.refresh().
 */
@Composable
internal fun ListErrorState(
    modifier: Modifier = Modifier,
    configuration: ButtonConfiguration? = null
) {
    // Uses the error theme with a generic error title and a cannot-load message; the icon has no
    // content description.
    EmptyState(
        modifier = modifier,
        illustration = {
            Icon(
                imageVector = TalreZoTheme.icons.error.size40,
                contentDescription = null
            )
        },
        title = stringResource(id = R.string.error),
        message = stringResource(R.string.cannot_load_data),
        buttonConfiguration = configuration,
        theme = EmptyStateTheme.errorTheme
    )
}

/**
 * Shown when the first load returns no items. The text depends on whether a search is active, so
 * users can tell a search with no matches from an account with no modalities.
 */
@Composable
private fun ListEmptyState(search: String) {
    // A non-empty search picks the search-specific title and message. An empty search picks the
    // no-results title with the general empty message.
    EmptyState(
        modifier = Modifier.fillMaxSize(),
        illustration = {
            Icon(
                imageVector = TalreZoTheme.icons.car.size40,
                contentDescription = null
            )
        },
        title = if (search.isNotEmpty()) stringResource(id = R.string.modalities_empty_state_title_search) else stringResource(
            id = R.string.no_results
        ),
        message = if (search.isNotEmpty()) stringResource(id = R.string.modalities_empty_state_message_search) else stringResource(
            id = R.string.modalities_empty_state_message
        )
    )
}

/**
 * Search field that is hidden at first and appears once the caller reports enough items.
 */
@Composable
private fun ModalitiesSearchBar(
    isSearchVisible: Boolean,
    search: String,
    onSearchChange: (String) -> Unit,
    onSearchBoxClick: () -> Unit
) {
    // Kept with rememberSaveable so the shown state survives recreation, such as a rotation,
    // rather than being reset to hidden.
    var showSearch by rememberSaveable {
        mutableStateOf(false)
    }

    // Once shown, the search bar stays visible
    if (isSearchVisible) {
        // Never reset to false, so the bar stays even if later filtering brings the item count
        // back down to 10 or fewer.
        showSearch = true
    }

    // While showSearch is false nothing is drawn, so the list moves up and takes that space.
    if (showSearch) {
        // The clickable modifier reports taps on the search box through onSearchBoxClick for
        // logging. Text changes go straight to onSearchChange.
        Search(
            modifier = Modifier
                .fillMaxWidth()
                .padding(TalreZoTheme.paddingDimensions.default)
                .clickable(onClick = { onSearchBoxClick() }),
            query = search,
            placeholder = stringResource(id = R.string.search),
            onQueryChanged = onSearchChange,
            leadingIcon = TalreZoTheme.icons.search.size24,
            elevation = 0.dp,
            theme = SearchTheme.outlinedSizeL,
        )
    }
}

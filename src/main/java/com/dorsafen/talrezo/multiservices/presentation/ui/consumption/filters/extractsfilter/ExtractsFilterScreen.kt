/*
 * Renders a filter form for extracts where the user picks a contract and a date period, then
 * applies or clears the choice. ExtractsFilterScreen collects the view model's UI state and maps
 * each state variant to a set of local flags. It then shows either a generic error layout or
 * ExtractsFilterContent, to which it passes those flags and the view model's methods as callbacks.
 * User actions go to the view model, and the resulting state comes back through the same flow.
 * Filters passed in by the caller are pushed into the view model once Data state appears, and a
 * FiltersApplied state hands the final filters back through onApplyFilters.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.extractsfilter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SelectableDates
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel

import com.dorsafen.commons.core.kotlin.common.isSingle
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.multiservices.domain.consumption.model.ExtractsFilterConfigurationModel
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.common.CustomDatePickerDropdown
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.extractsfilter.selector.ContractSelectorBottomSheet
import com.dorsafen.talrezo.uitoolkit.R as ToolkitR
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryXS
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close

import timber.log.Timber

/**
 * Tag for every Timber log written by this screen.
 */
private const val SCREEN_TAG = "ExtractsFilter"

@Composable
fun ExtractsFilterScreen(
    viewModel: ExtractsFilterViewModel = hiltViewModel(),
    filters: ExtractsFilterConfigurationModel?,
    onApplyFilters: (ExtractsFilterConfigurationModel?) -> Unit,
    onContactsClick: (String, String) -> Unit,
    onClose: () -> Unit
) {
    // collectAsState makes this function recompose whenever the view model emits a new
    // ExtractsFilterUiState.
    val newState by viewModel.extractsFilterUiStateFlow.collectAsState()
    // Runs on every recomposition, so the same state can be logged more than once.
    Timber.tag(SCREEN_TAG).d("New state: $newState")

    // Each of these locals is declared without a value, and every branch of the when below assigns
    // all of them; a new state variant must do the same or the code will not compile.
    var isLoading: Boolean
    var showError: Boolean
    var contracts: List<ContractModel>?
    val displaySearchBar: Boolean
    var isButtonEnabled: Boolean
    val shouldAllowClear: Boolean
    // Remembered across recompositions and overwritten only in the Data branch, so Loading, Error
    // and FiltersApplied keep the last selection the view model sent.
    val filtersState: MutableState<ExtractsFilterConfigurationModel> = remember { mutableStateOf(ExtractsFilterConfigurationModel()) }

    when (val state = newState) {
        is ExtractsFilterUiState.Loading -> {
            isLoading = true
            showError = false
            contracts = null
            displaySearchBar = false
            isButtonEnabled = false
            shouldAllowClear = false
        }
        is ExtractsFilterUiState.Data -> {
            isLoading = false
            showError = false
            // If the filtered list is empty, the full list is shown instead; for example, a search
            // query that matches nothing displays all contracts rather than none.
            contracts = state.filteredContracts.ifEmpty { state.contracts }
            // Mirrors the view model's current filters so that the selected contract and period
            // passed to the content below come from the view model.
            filtersState.value = state.newFilters
            displaySearchBar = state.displaySearchBar
            isButtonEnabled = state.isButtonEnabled
            shouldAllowClear = state.shouldAllowClear

            // Keyed on Unit, this effect runs once each time the Data branch enters composition;
            // if the state leaves Data and later returns, the caller's filters are pushed again.
            LaunchedEffect(Unit) {
                filters?.let(viewModel::updatePreAppliedFilters)
            }

            // Called directly during composition, so it runs on every recomposition of the Data
            // branch, not only once.
            viewModel.validateChanges()
        }
        is ExtractsFilterUiState.Error -> {
            isLoading = false
            showError = true
            contracts = null
            displaySearchBar = false
            isButtonEnabled = false
            shouldAllowClear = false
        }
        is ExtractsFilterUiState.FiltersApplied -> {
            // While the caller handles the applied filters, the screen shows the loader with the
            // button and clear action disabled.
            isLoading = true
            showError = false
            contracts = null
            displaySearchBar = false
            isButtonEnabled = false
            shouldAllowClear = false
            // Calls back once per entry into FiltersApplied, passing the filters held in that
            // state rather than filtersState.
            LaunchedEffect(Unit) {
                onApplyFilters(state.filters)
            }
        }
    }

    // The error layout replaces the whole form, including its top bar; closing stays possible
    // through its own top bar configuration.
    if (showError) {
        // Both strings are resolved here because the click lambda cannot call stringResource; the
        // localized label and endpoint name are passed to onContactsClick.
        val contactsButtonLabel = stringResource(id = R.string.generic_error_button_text)
        val contactsEndpointName = stringResource(id = R.string.contacts_endpoint)

        GenericStateLayout(
            modifier = Modifier.fillMaxHeight(),
            title = stringResource(id = R.string.generic_error_message),
            description = stringResource(id = R.string.generic_error_description),
            image = ImageVector.vectorResource(id = ToolkitR.drawable.illustration_generic_error),
            topBarNavigationConfiguration = TopBarNavigationConfiguration(onClose = onClose),
            buttonConfiguration = ButtonConfiguration(
                text = contactsButtonLabel,
                onClick = { onContactsClick(contactsButtonLabel, contactsEndpointName) }
            )
        )
    } else {
        // Every callback except onClose is a view model method reference; the content keeps no
        // selection of its own, and changes appear only after the view model emits new state.
        ExtractsFilterContent(
            isLoading = isLoading,
            contracts = contracts,
            selectedContractId = filtersState.value.contractId,
            selectedPeriod = filtersState.value.getDates(),
            displaySearchBar = displaySearchBar,
            isButtonEnabled = isButtonEnabled,
            shouldAllowClear = shouldAllowClear,
            onContractSelected = viewModel::updateSelectedContractId,
            onPeriodSelected = viewModel::updateSelectedPeriod,
            selectableDates = viewModel.getSelectableDates(),
            onSearchQueryUpdated = viewModel::filterContracts,
            onFormatDate = viewModel::formatDate,
            onApplyFilters = viewModel::applyFilters,
            onClearFilters = viewModel::clearFilters,
            onClose = onClose
        )
    }
}

/**
 * Stateless body of the filter screen: every value and callback comes from the caller, so it can
 * be rendered with fixed inputs.
 */
@Composable
internal fun ExtractsFilterContent(
    isLoading: Boolean,
    contracts: List<ContractModel>?,
    selectedContractId: Long?,
    selectedPeriod: LongRange?,
    displaySearchBar: Boolean,
    isButtonEnabled: Boolean,
    shouldAllowClear: Boolean,
    onContractSelected: (Long?) -> Unit,
    onPeriodSelected: (LongRange?) -> Unit,
    selectableDates: SelectableDates,
    onSearchQueryUpdated: (String) -> Unit,
    onFormatDate: (Long) -> String,
    onApplyFilters: () -> Unit,
    onClearFilters: () -> Unit,
    onClose: () -> Unit
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopNavigationBar(
                modifier = Modifier.systemBarsPadding(),
                title = stringResource(id = R.string.filters),
                theme = TopNavigationBarTheme.close,
                onNavigationIconClicked = onClose,
                actions = {
                    if (shouldAllowClear) {
                        // The clear action appears in the top bar only while shouldAllowClear is
                        // true and calls onClearFilters with no arguments.
                        val clearLabel = stringResource(id = R.string.clear_label)
                        CustomButton(
                            text = clearLabel,
                            theme = ButtonTheme.noBackgroundPrimaryXS,
                            onClick = onClearFilters
                        )
                    }
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // While loading, the loader replaces both the form and the filter button.
            if (isLoading) {
                InitialLoaderContent()
            } else {
                Column(
                    modifier = Modifier.padding(
                        start = TalreZoTheme.paddingDimensions.default,
                        end = TalreZoTheme.paddingDimensions.default,
                        top = TalreZoTheme.spacingDimensions.spacingLevel05,
                        bottom = TalreZoTheme.spacingDimensions.spacingLevel10
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The selector is disabled only when contracts.isSingle() holds and a contract
                    // is already selected. For example, a single contract with a null selection
                    // stays enabled, while a single contract that is already selected is locked.
                    ContractSelectorBottomSheet(
                        contracts = contracts,
                        enabled = contracts.isSingle().not() || selectedContractId == null,
                        selectedContractId = selectedContractId,
                        displaySearchBar = displaySearchBar,
                        onSearchQueryUpdated = onSearchQueryUpdated,
                        onContractSelected = onContractSelected
                    )
                    val periodLabel = stringResource(id = R.string.period)
                    CustomDatePickerDropdown(
                        dropdownLabel = periodLabel,
                        range = selectedPeriod,
                        dates = selectableDates,
                        onFormatDate = onFormatDate,
                        onFilterUpdated = { startDate, endDate ->
                            if (startDate != null && endDate != null) {
                                // A period is reported only once both ends are set, so a
                                // half-picked range leaves the current period unchanged. For
                                // example, a start of 100 and an end of 200 send the range
                                // 100..200, while clearing the dropdown sends null.
                                onPeriodSelected(startDate..endDate)
                            }
                        },
                        onClearFilter = { onPeriodSelected(null) }
                    )
                }

                // Because the outer Column uses SpaceBetween, this bordered box sits at the bottom
                // of the body, below the form column.
                Box(
                    modifier = Modifier.topBorder(
                        strokeWidth = TalreZoTheme.borderDimensions.borderM,
                        color = TalreZoTheme.colorScheme.secondaryLight300
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    val filterLabel = stringResource(id = R.string.filter)
                    // The button carries no filter values; clicking it calls onApplyFilters, and
                    // the filters come from whatever the view model holds.
                    CustomButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(TalreZoTheme.paddingDimensions.default),
                        text = filterLabel,
                        theme = ButtonTheme.filledM,
                        enabled = isButtonEnabled,
                        onClick = onApplyFilters
                    )
                }
            }
        }
    }
}

/**
 * Fills the whole scaffold body, so nothing else is laid out while it shows.
 */
@Composable
private fun InitialLoaderContent() {
    // The background is unspecified, so the loader draws over the scaffold's own background.
    LoaderLayer(
        modifier = Modifier.fillMaxSize(),
        color = Color.Unspecified
    ) {
        ExtractsFilterLoader()
    }
}

@Preview
@Composable
private fun ExtractsFilterPreview() {
    TalreZoTheme {
    }
}

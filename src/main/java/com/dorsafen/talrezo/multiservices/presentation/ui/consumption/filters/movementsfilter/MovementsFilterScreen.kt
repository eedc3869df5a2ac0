/*
 * Renders the movements filter form in Compose and connects it to MovementsFilterViewModel.
 * MovementsFilterScreen collects the view model's UI state flow and turns each of its four states
 * into local flags. It then shows either a generic error layout or MovementsFilterScreenContent,
 * passing that content the flags and view-model method references. The content composable lays out
 * a top bar with close and clear actions, a bottom Filter button, and between them either a loader
 * or the fields built by MovementsFilterContent. Each field edit goes back up as a whole
 * SelectedFilterData copy through onValueChange, and when the state reaches FiltersApplied the
 * applied filters are handed to the caller once.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.movementsfilter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SelectableDates
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.hilt.navigation.compose.hiltViewModel

import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.multiservices.domain.consumption.model.MovementsFilterConfigurationModel
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.common.CustomBottomSheetDropdown
import com.dorsafen.talrezo.multiservices.presentation.ui.common.CustomDatePickerDropdown
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.model.FilterData
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.model.SelectableItem
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.model.SelectedFilterData
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.extension.getStatusLabel
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.alerts.Alert
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.AlertTheme
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.secondaryInformative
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
import androidx.compose.ui.tooling.preview.Preview

/**
 * Timber tag for this screen's state logging, so its lines can be filtered apart from other
 * screens.
 */
private const val SCREEN_TAG = "MovementsFilter"

/**
 * Stateful entry point. The view model defaults to a Hilt-provided instance. `filters` holds the
 * caller's already applied filters, and onApplyFilters receives the result once the state becomes
 * FiltersApplied. onClose and onContactsClick are only forwarded to the top bar and the error
 * layout.
 */
@Composable
fun MovementsFilterScreen(
    viewModel: MovementsFilterViewModel = hiltViewModel(),
    filters: MovementsFilterConfigurationModel?,
    onApplyFilters: (MovementsFilterConfigurationModel?) -> Unit,
    onClose: () -> Unit,
    onContactsClick: (buttonText: String, contactsEndpoint: String) -> Unit
) {
    // Reading state.value below subscribes this composable, so each new UI state emitted by the
    // flow triggers a recomposition.
    val state = viewModel.movementsFilterUiStateFlow.collectAsState()
    // Runs on every recomposition of this function, so the same state can be logged more than
    // once.
    Timber.tag(SCREEN_TAG).d("New state: ${state.value}")

    // These locals are rebuilt on each recomposition and hold the defaults for states that set
    // nothing. In Initializing or Error, filterData stays null, selectedFilters is a fresh
    // SelectedFilterData(), and both buttons stay disabled or hidden.
    var selectedFilters = SelectedFilterData()
    var filterData: FilterData? = null
    var isPayingCustomer = false
    var isInitializing = false
    var showError = false
    var isButtonEnabled = false
    var shouldAllowClear = false

    // Each branch sets only the flags it needs. Data is the only state that fills the form, and
    // Initializing and FiltersApplied differ only in the effect they launch.
    when (val uiState = state.value) {
        is MovementsFilterUiState.Initializing -> {
            // Makes the content show the full-size loader instead of the form.
            isInitializing = true
        }

        is MovementsFilterUiState.Error -> {
            // Makes the whole screen switch to the error layout below, without the filter
            // scaffold.
            showError = true
        }

        is MovementsFilterUiState.Data -> {
            // filterData feeds the dropdown lists and selectedFilters the current choices. The two
            // booleans drive the Filter and Clear buttons.
            filterData = uiState.filterData
            isPayingCustomer = uiState.isPayingCustomer
            selectedFilters = uiState.selectedFilters
            isButtonEnabled = uiState.isButtonEnabled
            shouldAllowClear = uiState.shouldAllowClear
            // Keyed on Unit, this runs once each time the Data branch enters composition, not on
            // each new Data value. It hands the caller's filters to the view model, and it runs
            // again only if the state leaves Data and later returns.
            LaunchedEffect(Unit) {
                viewModel.updatePreAppliedFilters(filters)
            }
        }

        is MovementsFilterUiState.FiltersApplied -> {
            // Keep the loader visible while the applied filters are handed back
            isInitializing = true
            // Also keyed on Unit, so later FiltersApplied values are not forwarded while the state
            // stays in this branch. Only the filters present when the branch is first composed
            // reach the caller.
            LaunchedEffect(Unit) {
                onApplyFilters(uiState.filters)
            }
        }
    }

    // The error layout replaces the scaffold entirely. Its close action calls onClose directly,
    // and its button passes the resolved button text and contacts endpoint to onContactsClick.
    if (showError) {
        val errorMessage = stringResource(R.string.generic_error_message)
        val errorDescription = stringResource(R.string.generic_error_description)
        val errorImage = ImageVector.vectorResource(
            com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_generic_error
        )
        val buttonText = stringResource(R.string.generic_error_button_text)

        // Read from resources at composition time, so the click lambda captures an already
        // resolved string rather than a resource id.
        val contactsEndpoint = stringResource(R.string.contacts_endpoint)

        // fillMaxHeight lets the error layout take the full screen height.
        GenericStateLayout(
            modifier = Modifier.fillMaxHeight(),
            title = errorMessage,
            description = errorDescription,
            image = errorImage,
            topBarNavigationConfiguration = TopBarNavigationConfiguration(
                onClose = onClose
            ),
            buttonConfiguration = ButtonConfiguration(
                text = buttonText,
                onClick = { onContactsClick(buttonText, contactsEndpoint) },
            )
        )
    } else {
        // All actions are view-model method references. The three filter parameters share the name
        // getSelectableItemsFiltered, and each parameter's expected function type selects the
        // matching Int, Long or String form. getSelectableDates() is called again on every
        // recomposition.
        MovementsFilterScreenContent(
            selectedFilters = selectedFilters,
            filterData = filterData,
            onValueChange = viewModel::updateSelectedFilters,
            onFormatDate = viewModel::formatDate,
            onSelectableIntItemsFilter = viewModel::getSelectableItemsFiltered,
            onSelectableLongItemsFilter = viewModel::getSelectableItemsFiltered,
            onSelectableStringItemsFilter = viewModel::getSelectableItemsFiltered,
            selectableDates = viewModel.getSelectableDates(),
            isInitializing = isInitializing,
            isPayingCustomer = isPayingCustomer,
            isButtonEnabled = isButtonEnabled,
            shouldAllowClear = shouldAllowClear,
            onApplyFilters = viewModel::applyFilters,
            onClearFilters = viewModel::clearFilters,
            onClose = onClose
        )
    }
}

/**
 * Stateless layout with every event hoisted, which lets the preview drive it with plain lambdas.
 * The top bar and bottom button stay visible while the body switches between loader and form.
 */
@Composable
internal fun MovementsFilterScreenContent(
    modifier: Modifier = Modifier,
    selectedFilters: SelectedFilterData,
    filterData: FilterData?,
    onValueChange: (SelectedFilterData) -> Unit,
    onFormatDate: (Long) -> String,
    onSelectableIntItemsFilter: (query: String, items: List<SelectableItem<Int>>) -> List<SelectableItem<Int>>,
    onSelectableLongItemsFilter: (query: String, items: List<SelectableItem<Long>>) -> List<SelectableItem<Long>>,
    onSelectableStringItemsFilter: (query: String, items: List<SelectableItem<String>>) -> List<SelectableItem<String>>,
    selectableDates: SelectableDates,
    isInitializing: Boolean,
    isPayingCustomer: Boolean,
    isButtonEnabled: Boolean,
    shouldAllowClear: Boolean,
    onApplyFilters: () -> Unit,
    onClearFilters: () -> Unit,
    onClose: () -> Unit,
) {
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TopNavigationBar(
                modifier = Modifier.systemBarsPadding(),
                title = stringResource(R.string.filters),
                theme = TopNavigationBarTheme.close,
                onNavigationIconClicked = {
                    // Without pending changes or filters to clear, closing applies the current filters
                    if (isButtonEnabled || shouldAllowClear) onClose() else onApplyFilters()
                },
                actions = {
                    if (shouldAllowClear) {
                        // The Clear action appears only when shouldAllowClear is true, and it
                        // calls onClearFilters directly with no confirmation.
                        CustomButton(
                            text = stringResource(R.string.clear_label),
                            theme = ButtonTheme.noBackgroundPrimaryXS,
                            onClick = onClearFilters
                        )
                    }
                },
            )
        },
        bottomBar = {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.topBorder(
                    strokeWidth = TalreZoTheme.borderDimensions.borderM,
                    color = TalreZoTheme.colorScheme.secondaryLight300
                )
            ) {
                // Stays visible in every non-error state but is enabled only by isButtonEnabled.
                // During Initializing and FiltersApplied that flag keeps its default false, so the
                // button shows disabled behind the loader.
                CustomButton(
                    text = stringResource(R.string.filter),
                    theme = ButtonTheme.filledM,
                    onClick = onApplyFilters,
                    enabled = isButtonEnabled,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(TalreZoTheme.paddingDimensions.default)
                )
            }
        }
    ) { innerPadding ->
        if (isInitializing) {
            // Used both before the first data arrives and after filters are applied. In the second
            // case it covers the form until the caller reacts to onApplyFilters.
            InitialLoaderContent()
        } else {
            // Only the form receives the scaffold's innerPadding; the loader fills the whole body
            // area.
            MovementsFilterContent(
                modifier = Modifier.padding(innerPadding),
                selectedFilters = selectedFilters,
                filterData = filterData,
                isPayingCustomer = isPayingCustomer,
                onValueChange = onValueChange,
                onFormatDate = onFormatDate,
                onSelectableIntItemsFilter = onSelectableIntItemsFilter,
                onSelectableLongItemsFilter = onSelectableLongItemsFilter,
                onSelectableStringItemsFilter = onSelectableStringItemsFilter,
                selectableDates = selectableDates
            )
        }
    }
}

/**
 * A full-size loader layer with an unspecified background colour.
 */
@Composable
private fun InitialLoaderContent() {
    // The colour and modifier are passed by position, so their order must follow LoaderLayer's
    // parameter order.
    LoaderLayer(
        Modifier.fillMaxSize(),
        Color.Unspecified,
        content = loaderContent
    )
}

/**
 * Builds the period, service and, for paying customers, payment-state fields. Each callback copies
 * the current selectedFilters with a single field changed, so the view model always receives a
 * complete snapshot.
 */
@Composable
private fun MovementsFilterContent(
    modifier: Modifier = Modifier,
    selectedFilters: SelectedFilterData,
    filterData: FilterData?,
    isPayingCustomer: Boolean,
    onValueChange: (SelectedFilterData) -> Unit,
    onFormatDate: (Long) -> String,
    onSelectableIntItemsFilter: (query: String, items: List<SelectableItem<Int>>) -> List<SelectableItem<Int>>,
    onSelectableLongItemsFilter: (query: String, items: List<SelectableItem<Long>>) -> List<SelectableItem<Long>>,
    onSelectableStringItemsFilter: (query: String, items: List<SelectableItem<String>>) -> List<SelectableItem<String>>,
    selectableDates: SelectableDates,
) {
    // Scrolling is on the outer column, so the fields and the alert scroll together when they
    // exceed the screen height.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        val profilesData = filterData
            ?.profileList
            ?.map { selectableItem ->
                if (selectableItem.label == null) {
                    selectableItem.copy(
                        label = stringResource(R.string.personal)
                    )
                } else {
                    selectableItem
                }
            }

        val contractsList = filterData
            ?.contractList
            ?.map {
                it.copy(
                    description = stringResource(
                        R.string.contract_format,
                        it.description.orEmpty()
                    )
                )
            }

        val referenceList = filterData
            ?.paymentMethodList
            ?.map {
                it.copy(
                    description = stringResource(
                        R.string.reference_format,
                        it.description.orEmpty()
                    )
                )
            }

        // Payment-status items keep their item value, but their label is always replaced with
        // getStatusLabel() of that value. In the preview, the "PENDING_PAYMENT" label is therefore
        // overwritten before display.
        val states = filterData
            ?.paymentStatusList
            ?.map {
                it.copy(label = it.item.getStatusLabel())
            }

        val showProfileFilter = profilesData == null || profilesData.isNotEmpty()

        Column(
            modifier = Modifier
                .padding(
                    start = TalreZoTheme.paddingDimensions.default,
                    end = TalreZoTheme.paddingDimensions.default,
                    top = TalreZoTheme.spacingDimensions.spacingLevel05,
                )
        ) {
            // A period change is committed only when both ends are present, as the range
            // start..end. A half-picked range leaves the previous period untouched, while clearing
            // sets the period to null.
            CustomDatePickerDropdown(
                dropdownLabel = stringResource(R.string.period),
                range = selectedFilters.period,
                dates = selectableDates,
                onFormatDate = onFormatDate,
                onFilterUpdated = { start, end ->
                    if (start != null && end != null) {
                        onValueChange(selectedFilters.copy(period = (start..end)))
                    }
                },
                onClearFilter = {
                    onValueChange(selectedFilters.copy(period = null))
                }
            )

            // A null list here means no data yet, as in Initializing; an empty list means data
            // arrived with no services.
            val servicesList = filterData?.servicesList
            // Only a loaded empty list disables the dropdown. For example, null gives true,
            // emptyList() gives false, and the preview's two services give true.
            val hasServicesList = servicesList == null || servicesList.isNotEmpty()
            // The selected item's Int value, not its label, is stored as the service.
            CustomBottomSheetDropdown(
                dropdownLabel = stringResource(R.string.service),
                modifier = Modifier.fillMaxWidth(),
                list = servicesList,
                bottomSheetTitle = stringResource(R.string.filter_select_service),
                isEnabled = hasServicesList,
                selectedValue = selectedFilters.service,
                onSelectableItemsFilter = onSelectableIntItemsFilter,
                onSelected = { selectableItem ->
                    onValueChange(selectedFilters.copy(service = selectableItem.item))
                }
            )

            // Non-paying customers never see the state dropdown. Any paymentStatus already in
            // selectedFilters is still carried along unchanged in later copies.
            if (isPayingCustomer) {
                CustomBottomSheetDropdown(
                    dropdownLabel = stringResource(R.string.state),
                    modifier = Modifier.fillMaxWidth(),
                    list = states,
                    bottomSheetTitle = stringResource(R.string.filter_select_state),
                    selectedValue = selectedFilters.paymentStatus,
                    onSelectableItemsFilter = onSelectableStringItemsFilter,
                    onSelected = {
                        onValueChange(selectedFilters.copy(paymentStatus = it.item))
                    }
                )
            }

            // A fixed informational note at the end of the form, using the secondary informative
            // theme with smaller regular text.
            Alert(
                description = stringResource(R.string.filter_alert),
                theme = AlertTheme.secondaryInformative.copy(
                    messageStyle = TalreZoTheme.typography.textRegularS
                ),
            )
        }
    }
}

/**
 * Shows the content with sample data. Both flags are true, so Clear appears and Filter is enabled.
 */
@Composable
@Preview
private fun MovementsFilterPreview() {
    TalreZoTheme {
        // The filter lambdas return the items unchanged, and dates always format as "today". The
        // empty SelectableDates object keeps the interface defaults, which allow every date and
        // year.
        MovementsFilterScreenContent(
            selectedFilters = SelectedFilterData(),
            filterData = FilterData(
                servicesList = listOf(
                    SelectableItem(item = 1, label = "PEAP"),
                    SelectableItem(item = 2, label = "Mensagens"),
                ),
                profileList = listOf(
                    SelectableItem(
                        item = "1",
                        label = "Maria Exemplo",
                        description = "Pessoa Singular"
                    )
                ),
                contractList = listOf(
                    SelectableItem(
                        item = 1,
                        label = "1234",
                        description = "47777"
                    )
                ),
                paymentStatusList = listOf(
                    SelectableItem(
                        item = "NO",
                        label = "PENDING_PAYMENT"
                    )
                ),
                paymentMethodList = listOf(
                    SelectableItem(
                        item = "1234",
                        label = "1234",
                        description = "987654321"
                    )
                ),
            ),
            onValueChange = {},
            onFormatDate = { "today" },
            onSelectableIntItemsFilter = { _, items -> items },
            onSelectableLongItemsFilter = { _, items -> items },
            onSelectableStringItemsFilter = { _, items -> items },
            selectableDates = object : SelectableDates { },
            isInitializing = false,
            isPayingCustomer = true,
            isButtonEnabled = true,
            shouldAllowClear = true,
            onApplyFilters = {},
            onClearFilters = {},
            onClose = {}
        )
    }
}

/*
 * Renders the map filter settings screen from the state flow of a MapFilterViewModel.
 * MapFilterScreen shows a loader while the state is Initializing, closes once it is Success, and
 * for Data draws the switch list and an error dialog. Switch changes, the close icon and system
 * back all go to the view model. Closing calls updateFilters rather than onClose, so the screen
 * leaves only after the view model emits Success. MapFilterScreenContent stacks a favorites switch
 * and one Category per non-empty category, each built from ServiceCheckBox rows.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.filter

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.multiservices.domain.mapfilters.model.MapFilterCategoryModel
import com.dorsafen.talrezo.multiservices.domain.mapfilters.model.MapFilterServiceModel
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.map.filter.mapper.convertToServiceUiModel
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getContentYellow200Color
import com.dorsafen.talrezo.uitoolkit.theme.getServiceParksColor
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryS
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.header.LazyPagingColumnHeader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.switch_.CustomSwitch
import com.dorsafen.talrezo.uitoolkit.ui.switch_.theme.CustomSwitchTheme
import com.dorsafen.talrezo.uitoolkit.ui.switch_.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close

@Composable
fun MapFilterScreen(
    modifier: Modifier = Modifier,
    model: MapFilterViewModel = hiltViewModel(),
    onNavigateToElectricConfiguration: () -> Unit,
    onNavigateToParkingHelperFilters: () -> Unit,
    onClose: () -> Unit
) {
    // collectAsState triggers a recomposition for every new state, so each branch below reflects
    // the latest value.
    val uiState by model.filterUiState.collectAsState()
    // Remembered so that dialog visibility survives recomposition. ErrorDialog turns it on, and
    // CustomDialog receives the same holder.
    val errorDialogConfig = remember { mutableStateOf(false) }

    // Binding the delegated property to a local val lets Kotlin smart-cast it inside each branch,
    // for example to read data.options.
    when (val data = uiState) {
        is MapFilterUiState.Initializing -> {
            LoaderLayer(modifier = Modifier.fillMaxSize(), content = mapFilterLoaderContent)
        }

        is MapFilterUiState.Success -> {
            // Keyed on Unit, so onClose runs once when the Success branch enters composition and
            // not on every later recomposition.
            LaunchedEffect(Unit) {
                onClose.invoke()
            }
        }

        is MapFilterUiState.Data -> {
            // The top bar close icon is wired to updateFilters, not onClose. Leaving happens only
            // through the Success branch once the view model accepts the filters.
            MapFilterScreenContent(
                modifier = modifier,
                showAllFavorites = data.showAllFavorites,
                options = data.options,
                electricFiltersApplied = data.electricFiltersApplied,
                parkingPredictionsFiltersApplied = data.parkingPredictionsFiltersApplied,
                showParkingPredictionsFilters = data.showParkingPredictionsFilters,
                onShowAllFavorites = model::showAllFavorites,
                onServiceFeatureChecked = model::onServiceFeatureChecked,
                onNavigateToElectricConfiguration = onNavigateToElectricConfiguration,
                onNavigateToParkingHelperFilters = {
                    model.logParkingHelperFilterOptionsClickEvent()
                    onNavigateToParkingHelperFilters.invoke()
                },
                onClose = model::updateFilters
            )

            // Composed for every Data state, including one with no error. A null errorType gives
            // empty texts and leaves the dialog state unchanged.
            ErrorDialog(
                dialogState = errorDialogConfig,
                type = data.errorType,
                onDismiss = model::dismissError,
                onCheckAll = model::checkAll,
                onTryAgain = model::updateFilters
            )

            // Back is intercepted only while Data is shown. It submits the filters exactly like
            // the close icon instead of popping the screen at once.
            BackHandler {
                model.updateFilters()
            }
        }
    }
}

@Composable
fun ErrorDialog(
    dialogState: MutableState<Boolean>,
    type: MapFilterErrorType?,
    onDismiss: () -> Unit,
    onCheckAll: () -> Unit,
    onTryAgain: () -> Unit
) {
    val title: String
    val message: String
    val positiveButton: String
    val negativeButton: String
    var onPositiveButton = {}
    // onCheckAll is the default negative action and is kept only for ALL_SERVICES_DISABLED. The
    // other branches set it to null.
    var onNegativeButton: (() -> Unit)? = onCheckAll

    when (type) {
        // With no error there is nothing to show. The state holder is not written here, so it
        // keeps whatever value it already had.
        null -> {
            title = ""
            message = ""
            positiveButton = ""
            negativeButton = ""
            onNegativeButton = null
        }

        // Shown when every service is switched off. The positive button dismisses the error so the
        // user can choose again, and the negative button runs onCheckAll to enable them all.
        MapFilterErrorType.ALL_SERVICES_DISABLED -> {
            title = stringResource(id = R.string.map_filter_no_filters_dialog_error_title)
            message = stringResource(id = R.string.map_filter_no_filters_dialog_error_message)
            positiveButton =
                stringResource(id = R.string.map_filter_no_filters_dialog_error_select_again_button)
            negativeButton =
                stringResource(id = R.string.map_filter_no_filters_dialog_error_select_all_button)

            onPositiveButton = onDismiss

            // Written during composition, so it is set to true on every composition while this
            // error type stays in the state.
            dialogState.value = true
        }

        // A failed submit offers a retry that calls updateFilters again. The cancel label is
        // shown, but no callback is passed for it.
        MapFilterErrorType.SUBMIT -> {
            title = stringResource(id = R.string.map_filter_update_dialog_error_title)
            message = stringResource(id = R.string.map_filter_update_dialog_error_message)
            positiveButton = stringResource(id = R.string.try_again)
            negativeButton = stringResource(id = R.string.cancel)
            onNegativeButton = null
            onPositiveButton = onTryAgain

            dialogState.value = true
        }
    }

    // Receives the MutableState itself rather than a Boolean, so visibility is read and changed
    // through the shared holder.
    CustomDialog(
        showDialog = dialogState,
        title = title,
        message = message,
        confirmButtonText = positiveButton,
        onConfirm = onPositiveButton,
        dismissButtonText = negativeButton,
        onDismiss = onNegativeButton
    )
}


@Composable
@SuppressLint("ModifierParameter")
internal fun MapFilterScreenContent(
    modifier: Modifier = Modifier,
    showAllFavorites: Boolean,
    options: List<MapFilterCategoryModel>,
    electricFiltersApplied: Boolean,
    parkingPredictionsFiltersApplied: Boolean,
    showParkingPredictionsFilters: Boolean,
    onShowAllFavorites: (Boolean) -> Unit,
    onServiceFeatureChecked: (Int, Int, Boolean) -> Unit,
    onNavigateToElectricConfiguration: () -> Unit,
    onNavigateToParkingHelperFilters: () -> Unit,
    onClose: () -> Unit
) {
    // Insets are applied to the caller's modifier. The close icon calls onClose, which
    // MapFilterScreen maps to a submit.
    Scaffold(
        modifier = modifier.systemBarsPadding(),
        topBar = {
            TopNavigationBar(
                title = stringResource(id = R.string.configuration_title),
                theme = TopNavigationBarTheme.close,
                colors = TopNavigationBarColors.secondaryDark500Colors,
                onNavigationIconClicked = onClose
            )
        }
    ) { paddingValues ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = paddingValues.calculateTopPadding() + TalreZoTheme.spacingDimensions.spacingLevel08,
                    bottom = paddingValues.calculateBottomPadding() + TalreZoTheme.spacingDimensions.spacingLevel08
                )
                .verticalScroll(rememberScrollState())
        ) {

            // The favorites switch is always first and is independent of the categories. Its value
            // goes straight to onShowAllFavorites.
            ServiceCheckBox(
                icon = TalreZoTheme.icons.favoriteFill.size24,
                iconColor = TalreZoTheme.colorScheme.getContentYellow200Color(),
                title = stringResource(R.string.favorites_label),
                subtitle = stringResource(id = R.string.favorites_helper_text_label),
                checked = showAllFavorites,
                onChecked = { onShowAllFavorites(it) }
            )

            // A category with no services is skipped entirely, header included. So category 3 with
            // an empty list also loses its parking row.
            options.forEach { category ->
                if (category.services.isNotEmpty()) {
                    Category(
                        id = category.id,
                        title = category.title,
                        services = category.services,
                        electricFiltersApplied = electricFiltersApplied,
                        parkingPredictionsFiltersApplied = parkingPredictionsFiltersApplied,
                        showParkingPredictionsFilters = showParkingPredictionsFilters,
                        onServiceFeatureChecked = onServiceFeatureChecked,
                        onNavigateToElectricConfiguration = onNavigateToElectricConfiguration,
                        onNavigateToParkingHelperFilters = onNavigateToParkingHelperFilters
                    )
                }
            }
        }


    }
}

@Composable
private fun Category(
    id: Int,
    title: String,
    services: List<MapFilterServiceModel>,
    electricFiltersApplied: Boolean,
    parkingPredictionsFiltersApplied: Boolean,
    showParkingPredictionsFilters: Boolean,
    onServiceFeatureChecked: (Int, Int, Boolean) -> Unit,
    onNavigateToElectricConfiguration: () -> Unit,
    onNavigateToParkingHelperFilters: () -> Unit
) {
    // Each category opens with a header that shows its title.
    LazyPagingColumnHeader(title, null)

    // Only the category whose id is 3 can get the extra parking row, and only when the flag is
    // set. The row is disabled and fixed as checked, so its options button is always visible.
    if (id == 3 && showParkingPredictionsFilters) {
        ServiceCheckBox(
            icon = TalreZoTheme.icons.parking.size24,
            iconColor = TalreZoTheme.colorScheme.getServiceParksColor(),
            title = stringResource(R.string.parking_buddy_label),
            enabled = false,
            checked = true,
            onChecked = { },
            configuration = OptionsConfiguration(
                text = if (parkingPredictionsFiltersApplied) stringResource(id = R.string.edit_selected_options_label)
                else stringResource(id = R.string.options_label),
                onClick = onNavigateToParkingHelperFilters
            )
        )
    }

    services.forEach {
        // Icon and tint come from the mapped UI model, while the title and toggle state are read
        // from the domain model directly.
        val uiModel = convertToServiceUiModel(it)
        val icon = uiModel.icon.icon
        val iconColor = uiModel.icon.iconColor

        // Each toggle reports the category id, service id and new value. For example, switching
        // off service 5 in category 2 calls onServiceFeatureChecked(2, 5, false).
        ServiceCheckBox(
            icon = icon,
            iconColor = iconColor,
            title = it.title,
            checked = it.isToggled,
            onChecked = { checked -> onServiceFeatureChecked.invoke(id, it.id, checked) },
            configuration = if (it.id == DigitalServiceType.ELECTRIC.id) OptionsConfiguration(
                text = if (electricFiltersApplied) stringResource(id = R.string.edit_selected_options_label)
                else stringResource(id = R.string.options_label),
                onClick = onNavigateToElectricConfiguration
            ) else null
        )
    }
}

@Composable
fun ServiceCheckBox(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    iconColor: Color = Color.Unspecified,
    title: String,
    subtitle: String? = null,
    enabled: Boolean = true,
    checked: Boolean,
    onChecked: (Boolean) -> Unit,
    configuration: OptionsConfiguration? = null
) {
    // Starts from the default switch theme and replaces only the icon color. The Color.Unspecified
    // default passes through unchanged when no tint is given.
    val defaultTheme = CustomSwitchTheme.default
    val theme = defaultTheme.copy(
        iconColor = iconColor
    )

    Column(
        modifier = modifier.padding(
            horizontal = TalreZoTheme.paddingDimensions.default,
            vertical = TalreZoTheme.spacingDimensions.spacingLevel06
        )
    ) {
        CustomSwitch(
            icon = icon,
            checked = checked,
            title = title,
            description = subtitle,
            isEnabled = enabled,
            onToggle = onChecked,
            theme = theme
        )

        // The options button needs both a configuration and a checked switch. Switching a service
        // off hides its button until it is switched on again.
        if (configuration != null && checked) {
            CustomButton(
                onClick = configuration.onClick,
                modifier = Modifier
                    .padding(start = TalreZoTheme.spacingDimensions.spacingLevel08),
                endIcon = TalreZoTheme.icons.chevronRight.size16,
                text = configuration.text,
                theme = ButtonTheme.noBackgroundPrimaryS
            )
        }
    }
}

@Composable
private fun BalanceListItemPreview() {
    TalreZoTheme {
    }
}

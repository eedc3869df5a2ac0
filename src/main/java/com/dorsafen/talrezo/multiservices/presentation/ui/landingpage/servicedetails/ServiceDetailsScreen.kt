/*
 * Renders the details page for one digital service from the state that ServiceDetailsViewModel
 * emits, switching between a full-screen error, a loader, and the content sections.
 * ServiceDetailsScreen copies each Data state into remembered holders and passes them to
 * ServiceDetailsContent, which stacks favorite, description, activation, instructions, tariff
 * info, FAQ and bottom-button sections. Taps go back through the view model (favorite toggle), the
 * screen's own flags (upsell flow, success dialog, discount bottom sheet) or the navigation
 * callbacks. Errors arrive inside the Data state and are routed to either a snackbar or an error
 * dialog.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessEntity
import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessTypeEntity
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.model.TariffOptions
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.common.ErrorDialog
import com.dorsafen.talrezo.multiservices.presentation.ui.discount.benefits.DiscountBenefitsBottomSheet
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.mapper.mapToServiceDetailTopNavigationColors
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.mapper.mapToServiceDetailsColor
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.model.ActivationButtonSectionData
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.model.BottomButtonSectionData
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.model.FaqsSectionData
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.model.FavoriteSectionData
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.model.ServiceInstructionsSectionData
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.model.ServiceTypeData
import com.dorsafen.talrezo.multiservices.presentation.ui.mapper.ErrorData
import com.dorsafen.talrezo.multiservices.presentation.ui.mapper.ErrorType
import com.dorsafen.talrezo.uitoolkit.R as UiToolkitR
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textRegularXS
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.EmptyState
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.EmptyStateTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.errorTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.numberedtopics.NumberedTopics
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error
import com.dorsafen.talrezo.uitoolkit.ui.switch_.CustomSwitch
import com.dorsafen.talrezo.uitoolkit.ui.switch_.theme.CustomSwitchTheme
import com.dorsafen.talrezo.uitoolkit.ui.switch_.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back
import com.dorsafen.talrezo.uitoolkit.ui.upsell.UpsellHandler
import com.dorsafen.talrezo.uitoolkit.ui.upsell.state.rememberUpsellState
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Tag for the Timber debug line that logs each state the screen reads.
 */
private const val SCREEN_TAG = "ServiceDetailsScreen"

/**
 * Reads the view model's state flow and keeps three kinds of local state. Plain locals (loading,
 * updating, error) are recomputed on every composition. Remembered holders keep the last service,
 * quick access and tariff data across state changes. Saveable and remembered flags drive the
 * dialogs and the upsell flow. An InitialError state replaces the whole scaffold with
 * ServiceDetailsError. The discount bottom sheet is composed after the branch, so it is present in
 * every state and only opens when sheetState.show() is called.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServiceDetailsScreen(
    model: ServiceDetailsViewModel = hiltViewModel(),
    upsellHandler: UpsellHandler,
    onBottomButtonClick: (BottomButtonSectionData) -> Unit,
    onContactsClick: (String, String) -> Unit,
    onFaqsClick: (FaqsSectionData) -> Unit,
    onNavigateToOnboarding: (serviceId: Int) -> Unit,
    onNavigateToBenefits: () -> Unit,
    onNavigateToWebView: (title: String, url: String, showCloseButton: Boolean) -> Unit,
    onBackClick: () -> Unit
) {
    val uiState by model.serviceDetailsUiStateFlow.collectAsState()
    // Runs on every recomposition of this function, so the same state can be logged more than
    // once.
    Timber.tag(SCREEN_TAG).d("New state: $uiState")

    val coroutineScope = rememberCoroutineScope()

    val sheetState = rememberModalBottomSheetState()
    val showErrorDialog = rememberSaveable {
        mutableStateOf(false)
    }
    // Shared by three writers: the ReActivateSuccess effect, the upsell success callback and the
    // dialog's confirm button, which is the only place that clears it.
    val showReActiveSuccessDialog = rememberSaveable { mutableStateOf(false) }
    val snackBarHostState = remember { SnackbarHostState() }
    // The upsell state is remembered once; its serviceTypeId is overwritten on each Data state
    // below and read when the onboarding callback fires.
    val upsellState = rememberUpsellState(0, true, true, false)

    // Plain vars, not remembered, so they start from these defaults on every composition and hold
    // values only for the state being drawn now. For example, in a ReActivateSuccess state
    // isUpdating stays false and errorData stays null, because only the Data branch sets them.
    var isLoading = false
    var isUpdating = false
    var errorData: ErrorData? = null
    // Remembered holders keep the last Data values when the state moves on. After Data then
    // ReActivateSuccess, the content stays on screen because serviceData is not cleared.
    val serviceData = remember { mutableStateOf<ServiceTypeData?>(null) }
    val quickAccess = remember { mutableStateOf<QuickAccessEntity?>(null) }
    val tariffOptions = remember { mutableStateOf<TariffOptions?>(null) }
    val showUpsell = remember { mutableStateOf(false) }

    // The error branch skips the scaffold, the dialogs and the error effect entirely. Only the
    // bottom sheet below is still composed.
    if (uiState is ServiceDetailsUiState.InitialError) {
        ServiceDetailsError(
            onBackClick = onBackClick,
            onContactsClick = onContactsClick
        )
    } else {
        when (val currentState = uiState) {
            is ServiceDetailsUiState.InitialLoading -> {
                isLoading = true
            }
            is ServiceDetailsUiState.Data -> {
                // Validation and updating share the same overlay, so either flag shows the loader
                // over the existing content.
                isUpdating = currentState.isUpdating || currentState.isValidating
                serviceData.value = currentState.serviceData
                quickAccess.value = currentState.quickAccess
                tariffOptions.value = currentState.tariffOptions
                // A new errorData value here changes the key of the LaunchedEffect further down,
                // which decides between snackbar and dialog.
                errorData = currentState.errorData

                // Written during composition so that the onboarding navigation in the upsell
                // callback gets the id of the service now shown.
                upsellState.serviceTypeId = currentState.quickAccess.id
            }
            is ServiceDetailsUiState.ReActivateSuccess -> {
                // Keyed on the state object, so the dialog flag is raised once per distinct
                // ReActivateSuccess state and not again on later recompositions of the same state.
                LaunchedEffect(currentState) {
                    showReActiveSuccessDialog.value = true
                }
            }
            else -> {
                // Nothing to do here
            }
        }

        // The top bar colors come from the quick access type. Before the first Data state that
        // type is null, and the title falls back to an empty string.
        Scaffold(
            modifier = Modifier
                .background(TalreZoTheme.colorScheme.background),
            topBar = {
                TopNavigationBar(
                    modifier = Modifier
                        .mapToServiceDetailsColor(quickAccess.value?.type),
                    title = quickAccess.value?.name.orEmpty(),
                    theme = TopNavigationBarTheme.back,
                    onNavigationIconClicked = onBackClick,
                    colors = mapToServiceDetailTopNavigationColors(quickAccess.value?.type)
                )
            },
            snackbarHost = {
                CustomSnackBar(
                    modifier = Modifier.padding(all = TalreZoTheme.paddingDimensions.default),
                    hostState = snackBarHostState,
                    theme = CustomSnackBarTheme.error
                )
            },
            content = { paddingValues ->
                if (isLoading) {
                    // During initial loading only the loader is drawn inside the scaffold; no
                    // content column is built.
                    ServiceDetailsInitializing()
                } else {
                    Box(
                        modifier = Modifier
                            .padding(paddingValues)
                            .fillMaxSize()
                    ) {
                        // SpaceBetween lets the content block and its bottom button spread over
                        // the full height. Nothing is drawn inside until a Data state has filled
                        // serviceData.
                        Column(
                            modifier = Modifier
                                .fillMaxHeight(),
                            verticalArrangement = Arrangement.SpaceBetween
                        ) {
                            // Copied to a local val because a MutableState value cannot be
                            // smart-cast after the null check.
                            val serviceDataValue = serviceData.value
                            if (serviceDataValue != null) {
                                // The content scrolls as one block through the verticalScroll
                                // modifier passed in here. The favorite toggle goes straight to
                                // the view model.
                                ServiceDetailsContent(
                                    data = serviceDataValue,
                                    options = tariffOptions.value,
                                    onFaqsClick = onFaqsClick,
                                    onBottomButtonClick = { bottomButtonData ->
                                        if (bottomButtonData.bottomButtonUrl.isNullOrBlank()) {
                                            // show() is a suspend function, so it runs in the
                                            // composition's coroutine scope. A bottom button with
                                            // no URL opens the discount benefits sheet instead of
                                            // navigating.
                                            coroutineScope.launch {
                                                sheetState.show()
                                            }
                                        } else {
                                            // Only bottom buttons with a non-blank URL reach the
                                            // caller's callback.
                                            onBottomButtonClick(bottomButtonData)
                                        }
                                    },
                                    onServiceActivateClick = {
                                        showUpsell.value = true
                                    },
                                    onServiceFavoriteClick = model::toggleServiceFavorite,
                                    modifier = Modifier
                                        .verticalScroll(rememberScrollState())
                                )
                            }
                        }

                        // Screen loader layer while the service is being updated or validated
                        if (isUpdating) {
                            // Drawn after the Column inside the same Box, so the loader sits on
                            // top of the content instead of replacing it.
                            ServiceDetailsInitializing()
                        }
                    }
                }
            }
        )

        // While the flag is true, handleUpsell builds a function and invokes it right away on
        // every recomposition. The fourth and fifth callbacks clear the flag and end the flow.
        if (showUpsell.value) {
            upsellHandler.handleUpsell(
                upsellState,
                {
                    // Navigates with the id last copied from the Data state into upsellState.
                    onNavigateToOnboarding(upsellState.serviceTypeId)
                },
                {},
                {
                    // The third callback reuses the reactivation success dialog that the
                    // ReActivateSuccess state also opens.
                    showReActiveSuccessDialog.value = true
                },
                {
                    showUpsell.value = false
                },
                {
                    showUpsell.value = false
                }
            ).invoke()
        }

        // Shows the name of the current quick access entry in its message. The dialog reads and
        // writes the same flag that the upsell flow and the effect above set.
        CustomDialog(
            showDialog = showReActiveSuccessDialog,
            title = stringResource(id = R.string.digital_services_active_dialog_title),
            message = stringResource(
                id = R.string.digital_services_active_dialog_message,
                quickAccess.value?.name.orEmpty()
            ),
            confirmButtonText = stringResource(id = R.string.label_ok),
            onConfirm = { showReActiveSuccessDialog.value = false }
        )

        // Visibility is driven by showErrorDialog, which only the error effect below sets to true.
        // On confirm the local errorData is cleared.
        ErrorDialog(
            state = showErrorDialog,
            data = errorData,
            onConfirm = {
                errorData = null
            }
        )

        // Restarts whenever errorData changes and does nothing while it is null. A SNACK_BAR error
        // suspends in showSnackbar with a dismiss action; every other type only raises the dialog
        // flag.
        LaunchedEffect(errorData) {
            errorData?.let {
                if (it.type == ErrorType.SNACK_BAR) {
                    snackBarHostState.showSnackbar(
                        message = it.message,
                        withDismissAction = true
                    )
                } else {
                    showErrorDialog.value = true
                }
            }
        }
    }

    // Computed in every state, including the initial error, because the bottom sheet below always
    // needs its navigation target.
    val joinModalityEndpoint = stringResource(id = R.string.join_mobility_modality_endpoint)
    // ELECTRIC and PARKING services pick the mobility message. Any other id, and a null quick
    // access before the first Data state, picks the city message.
    val mobilityUpsellMessage = stringResource(
        id = when (quickAccess.value?.id) {
            DigitalServiceType.ELECTRIC.id,
            DigitalServiceType.PARKING.id -> {
                R.string.upsell_join_mobility
            }
            else -> {
                R.string.upsell_join_city
            }
        }
    )

    // Keyed on its three inputs, so the bottom sheet gets the same lambda instance until the
    // title, endpoint or callback changes. The web view is opened with its close button shown.
    val onNavigateToMobility = remember(mobilityUpsellMessage, onNavigateToWebView, joinModalityEndpoint) {
        { onNavigateToWebView(mobilityUpsellMessage, joinModalityEndpoint, true) }
    }
    // Shares sheetState with the bottom-button handler above, which is the only code here that
    // opens the sheet.
    DiscountBenefitsBottomSheet(
        discountBenefitsSheetState = sheetState,
        onActivateModalityClicked = onNavigateToMobility,
        onNavigateToBenefits = onNavigateToBenefits,
    )
}

/**
 * Full-size centered loader with a transparent background. It serves both as the initial loading
 * view and as the overlay while the service is updating.
 */
@Composable
fun ServiceDetailsInitializing() {
    LoaderLayer(
        modifier = Modifier
            .fillMaxSize(),
        color = Color.Transparent,
        alignment = Alignment.Center,
        content = {
            Image(
                painter = painterResource(id = R.drawable.ic_push_notification),
                contentDescription = null
            )
        }
    )
}

/**
 * Full-screen error layout used for the InitialError state. The close action goes back, and the
 * button passes its own label and the contacts endpoint to onContactsClick, presumably as title
 * and URL.
 */
@Composable
private fun ServiceDetailsError(
    onBackClick: () -> Unit,
    onContactsClick: (String, String) -> Unit
) {
    val buttonText = stringResource(id = R.string.generic_error_button_text)
    val contactsEndpoint = stringResource(id = R.string.contacts_endpoint)
    GenericStateLayout(
        modifier = Modifier
            .fillMaxHeight(),
        topBarNavigationConfiguration = TopBarNavigationConfiguration(
            onClose = onBackClick
        ),
        title = stringResource(id = R.string.generic_error_message),
        description = stringResource(id = R.string.generic_error_description),
        image = ImageVector.vectorResource(id = UiToolkitR.drawable.illustration_generic_error),
        buttonConfiguration = ButtonConfiguration(
            text = buttonText,
            onClick = {
                onContactsClick(buttonText, contactsEndpoint)
            }
        )
    )
}

/**
 * Builds the page from ServiceTypeData. Each optional section is drawn only when its section
 * data's show check passes, while the description and the tariff info call always run. The outer
 * SpaceBetween column keeps the bottom button after the stacked sections.
 */
@Composable
fun ServiceDetailsContent(
    modifier: Modifier = Modifier,
    data: ServiceTypeData,
    options: TariffOptions?,
    onServiceActivateClick: (data: ActivationButtonSectionData) -> Unit,
    onFaqsClick: (data: FaqsSectionData) -> Unit,
    onBottomButtonClick: (data: BottomButtonSectionData) -> Unit,
    onServiceFavoriteClick: (value: Boolean) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The switch appears only when the favorite data says so; its toggle sends the new
            // checked value out.
            if (data.favoriteSectionData.showFavoriteSection()) {
                FavoriteSection(
                    data = data.favoriteSectionData,
                    onServiceFavoriteClick = onServiceFavoriteClick
                )
            }

            DescriptionSection(
                description = data.description
            )

            //Activate event
            if (data.activationButtonSectionData.showActivationButtonSection()) {
                ServiceActivateSection(data.activationButtonSectionData, onServiceActivateClick)
            }

            if (data.serviceInstructionsSectionData.showServiceInstructionsSection()) {
                InstructionsSection(data.serviceInstructionsSectionData)
            }

            // Always called; it draws nothing when options is null, as in the preview.
            ServiceInfoSection(options)

            if (data.faqsSectionData.showFaqsSection()) {
                FaqsSection(data.faqsSectionData, onFaqsClick)
            }

        }

        // The bottom button sits in its own bordered box after the top sections and hands back the
        // whole section data, not just the URL, so the caller can inspect it.
        if (data.bottomButtonSectionData.showBottomButtonSection()) {
            Box(
                modifier = Modifier
                    .topBorder(
                        strokeWidth = TalreZoTheme.borderDimensions.borderM,
                        color = TalreZoTheme.colorScheme.secondaryLight300
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                CustomButton(
                    text = data.bottomButtonSectionData.bottomButtonLabel,
                    theme = ButtonTheme.filledM,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(TalreZoTheme.paddingDimensions.default),
                    onClick = {
                        onBottomButtonClick(data.bottomButtonSectionData)
                    }
                )
            }
        }
    }
}

/**
 * A switch whose checked state comes only from data.isFavorite. The toggle passes the requested
 * value to the callback and does not flip local state, so the switch moves only when new data
 * arrives.
 */
@Composable
private fun FavoriteSection(
    data: FavoriteSectionData,
    onServiceFavoriteClick: (value: Boolean) -> Unit
) {
    // Starts from the default switch theme and swaps in this screen's title and description text
    // styles.
    CustomSwitch(
        title = stringResource(id = R.string.service_details_add_to_favorite),
        description = data.description,
        modifier = Modifier
            .fillMaxWidth()
            .background(TalreZoTheme.colorScheme.secondaryLight100)
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel07
            ),
        theme = CustomSwitchTheme.default.copy(
            titleTextStyle = TalreZoTheme.typography.titleExtraSmall,
            descriptionTextStyle = TalreZoTheme.typography.textRegularXS
        ),
        checked = data.isFavorite,
        onToggle = onServiceFavoriteClick
    )
}

/**
 * Plain text block with a top border separating it from the favorite section above.
 */
@Composable
private fun DescriptionSection(
    description: String
) {
    Text(
        text = description,
        style = TalreZoTheme.typography.textRegularS,
        color = TalreZoTheme.colorScheme.secondaryDark300,
        modifier = Modifier
            .topBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel06
            )
    )
}

/**
 * A label and an activation button in one row. The label takes the remaining width through
 * weight(1f), and the button stays fixed at 136dp.
 */
@Composable
private fun ServiceActivateSection(
    data: ActivationButtonSectionData,
    onServiceActivateClick: (data: ActivationButtonSectionData) -> Unit
) {
    Row(
        modifier = Modifier
            .topBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel06
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = data.activationText,
            style = TalreZoTheme.typography.titleExtraSmall,
            color = TalreZoTheme.colorScheme.secondaryDark400,
            modifier = Modifier.weight(1f)
        )
        // The click passes the section data back, although the screen's handler ignores it and
        // only raises the upsell flag.
        CustomButton(
            modifier = Modifier
                .width(136.dp),
            theme = ButtonTheme.filledM,
            text = data.activationButtonLabel,
            onClick = {
                onServiceActivateClick(data)
            }
        )
    }
}

/**
 * Numbered list of the instruction strings under the section title, with the same top border and
 * padding as the other sections.
 */
@Composable
fun InstructionsSection(serviceInstructionsSectionData: ServiceInstructionsSectionData) {
    NumberedTopics(
        modifier = Modifier
            .fillMaxWidth()
            .topBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel06
            ),
        title = serviceInstructionsSectionData.title,
        topics = serviceInstructionsSectionData.instructions
    )
}

/**
 * Draws nothing when options is null. Otherwise it shows a thick divider, a header, and either
 * three info rows or an error block.
 */
@Composable
fun ServiceInfoSection(options: TariffOptions?) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        options?.let {
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth(),
                thickness = TalreZoTheme.spacingDimensions.spacingLevel06,
                color = TalreZoTheme.colorScheme.secondaryLight100
            )
            Text(
                text = stringResource(id = R.string.service_details_service_info),
                style = TalreZoTheme.typography.titleExtraSmall,
                color = TalreZoTheme.colorScheme.secondaryDark400,
                modifier = Modifier
                    .padding(
                        start = TalreZoTheme.paddingDimensions.default,
                        top = TalreZoTheme.spacingDimensions.spacingLevel06,
                        end = TalreZoTheme.paddingDimensions.default
                    )
            )

            // Copied to locals so that the null checks below smart-cast them to non-null Strings
            // for InfoView.
            val contractNumber = options.contractNumber
            val identificationNumber = options.identificationNumber
            val tariff = options.tariff
            // If any of the three values is missing, the whole block shows the error content
            // instead. For example, a contract number with no tariff still shows no rows.
            if (contractNumber == null
                || identificationNumber == null
                || tariff == null
            ) {
                TariffErrorContent()
            } else {
                // The first row has no top border because the divider and header already separate
                // it. The next two rows add a border between entries.
                InfoView(
                    title = stringResource(id = R.string.service_details_eco_choice_contract_number),
                    description = contractNumber,
                    showTopBorder = false
                )

                InfoView(
                    title = stringResource(id = R.string.service_details_mobi_e_id),
                    description = identificationNumber,
                    showTopBorder = true
                )

                InfoView(
                    title = stringResource(id = R.string.tariff),
                    description = tariff,
                    showTopBorder = true
                )
            }
        }
    }
}

/**
 * Inline error shown in place of the tariff rows, closed off with a bottom border and using the
 * toolkit's generic error illustration.
 */
@Composable
private fun TariffErrorContent() {
    Column(
        modifier = Modifier
            .bottomBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        EmptyState(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = TalreZoTheme.paddingDimensions.default
                ),
            illustration = {
                Image(
                    imageVector = ImageVector.vectorResource(id = UiToolkitR.drawable.illustration_generic_error),
                    contentDescription = null
                )
            },
            title = stringResource(id = R.string.error),
            message = stringResource(id = R.string.cannot_load_data),
            theme = EmptyStateTheme.errorTheme
        )
    }
}

/**
 * Title and value stacked in one column. The top border is added only when showTopBorder is true;
 * otherwise the empty Modifier leaves the chain unchanged.
 */
@Composable
fun InfoView(title: String, description: String, showTopBorder: Boolean) {
    val topBorderModifier = if (showTopBorder) {
        Modifier.topBorder(
            strokeWidth = TalreZoTheme.borderDimensions.borderM,
            color = TalreZoTheme.colorScheme.secondaryLight300
        )
    } else {
        Modifier
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(topBorderModifier)
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel06
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            style = TalreZoTheme.typography.bodyMedium,
            color = TalreZoTheme.colorScheme.secondaryDark400
        )

        Text(
            text = description,
            style = TalreZoTheme.typography.textRegularS,
            color = TalreZoTheme.colorScheme.secondaryDark200
        )
    }
}

/**
 * The whole full-width box is the click target and passes the section data to onFaqsClick. Inside,
 * two fixed texts share a row with a chevron icon, and the text column takes the remaining width.
 */
@Composable
fun FaqsSection(
    data: FaqsSectionData,
    onFaqsClick: (data: FaqsSectionData) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onFaqsClick(data) }
            .topBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = TalreZoTheme.paddingDimensions.default,
                    top = TalreZoTheme.spacingDimensions.spacingLevel06,
                    end = TalreZoTheme.paddingDimensions.default,
                    bottom = TalreZoTheme.spacingDimensions.spacingLevel08
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.service_details_have_doubts),
                    style = MaterialTheme.typography.titleExtraSmall,
                    color = TalreZoTheme.colorScheme.secondaryDark400
                )

                Text(
                    text = stringResource(id = R.string.service_details_more_info_service),
                    style = MaterialTheme.typography.textRegularS,
                    color = TalreZoTheme.colorScheme.secondaryDark200
                )
            }

            Icon(
                TalreZoTheme.icons.chevronRight.size16,
                null
            )

        }
    }
}

/**
 * Renders only the content sections with sample data. Passing null options leaves the tariff info
 * section empty, and all callbacks are no-ops.
 */
@Preview
@Composable
private fun ServiceDetailsContentPreview() {
    val serviceData = ServiceTypeData(
        id = 1,
        serviceName = "Sample Mobility Electric",
        favoriteSectionData = FavoriteSectionData(
            isFavorite = true,
            description = "Para aceder de forma mais rápida a este serviço, coloque-o no ecrã principal da App.",
            toggleFavoriteEnabled = false
        ),
        description = "Carregue o seu veículo elétrico em qualquer posto de carregamento, apenas com o seu smartphone. Com a Sample Mobility, não precisa de cartões!",
        activationButtonSectionData = ActivationButtonSectionData(
            activationEnabled = true,
            activationUrl = "www.sample-mobility.example",
            activationText = "Ativar",
            activationButtonLabel = "Quero este serviço",
            quickAccessType = QuickAccessTypeEntity.E_CHARGING,
            serviceName = "nome do serviço"
        ),
        serviceInstructionsSectionData = ServiceInstructionsSectionData(
            title = "Como usar?",
            instructions = listOf(
                "Escolha o posto de carregamento na app e selecione o botão “Carregar”;",
                "Selecione a tomada, ligue-a ao veículo e inicie o carregamento na app;",
                "Acompanhe o carregamento em curso e termine-o na app. Desligue a tomada e siga viagem."
            )
        ),
        faqsSectionData = FaqsSectionData(
            faqEnabled = true,
            faqUrl = "www.sample-mobility.example",
            serviceName = "nome do serviço"
        ),
        bottomButtonSectionData = BottomButtonSectionData(
            bottomButtonEnabled = true,
            bottomButtonUrl = "www.sample-mobility.example",
            bottomButtonLabel = "Carregar",
            quickAccessType = QuickAccessTypeEntity.E_CHARGING
        )
    )

    TalreZoTheme {
        Surface {
            ServiceDetailsContent(
                data = serviceData,
                options = null,
                onServiceActivateClick = {},
                onFaqsClick = {},
                onBottomButtonClick = {},
                onServiceFavoriteClick = {}
            )
        }
    }
}

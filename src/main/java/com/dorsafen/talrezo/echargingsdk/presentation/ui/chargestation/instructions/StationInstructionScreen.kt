/*
 * Renders the step in which the user starts a charging session at a station, driven by the UI
 * state that StationInstructionsViewModel emits. StationInstructionScreen collects that state,
 * copies the fields of each Data state into local remembered variables, and turns each terminal
 * state into a single navigation callback. The remembered values feed the layout built by
 * StationInstructionScreenContent: countdown text, profile row, selected outlet card and action
 * buttons. The profile bottom sheet and the error dialog are opened through keyed effects. Profile
 * choices and dialog dismissal go back to the view model, which answers with a new state.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.common.buildThemeFromAvailability
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.extensions.convertToSocketIcon
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions.state.StationInstructionsUiState
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions.state.TimeoutErrorType
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.ServiceUiModel
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.alerts.Alert
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.AlertTheme
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.secondaryInformative
import com.dorsafen.talrezo.uitoolkit.ui.animations.ChargingStationAnimation
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.card.CustomCard
import com.dorsafen.talrezo.uitoolkit.ui.card.charging.CardCharging
import com.dorsafen.talrezo.uitoolkit.ui.card.charging.Simple
import com.dorsafen.talrezo.uitoolkit.ui.card.charging.theme.ChargingCardSocket
import com.dorsafen.talrezo.uitoolkit.ui.information.label.InformationLabel
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.CustomRadioButton
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Appended after the countdown digits in TimerContent, drawn in a smaller style and shifted
 * upward.
 */
private const val DOUBLE_QUOTATION = "''"
/**
 * Log tag used to trace every state this screen reads.
 */
private const val SCREEN_TAG = "StationInstructionScreen"

/**
 * Reads the view model state on each recomposition and never changes it directly; every user
 * action goes back through model calls, apart from the sheet show and hide calls and the local
 * loading flag. Only one of the navigation callbacks fires for a given terminal state, from a
 * LaunchedEffect inside that state's branch.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun StationInstructionScreen(
    model: StationInstructionsViewModel = hiltViewModel(),
    onStartupComplete: (String, String) -> Unit,
    onStartUnavailableError: () -> Unit,
    onStartError: () -> Unit,
    onPaymentError: () -> Unit,
    onStationTimeOut: () -> Unit,
    onChargingTimeout: () -> Unit,
    onGoBack: () -> Unit,
    onClose: () -> Unit
) {
    // collectAsState recomposes the screen on each new emission, so the log line below runs on
    // every recomposition, not only when the state changes.
    val state by model.stationInstructionsUiState.collectAsState()
    Timber.tag(SCREEN_TAG).d("New State: $state")

    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()

    // Saved across configuration changes. It is also set to true locally when Start is tapped, so
    // the button locks before the view model replies. The next Data state overwrites it with
    // isInitializing.
    var isLoading by rememberSaveable { mutableStateOf(false) }
    // Seconds value shown by TimerContent, copied from Data.countdown; it stays 0 until the first
    // Data state arrives.
    var countdown by rememberSaveable { mutableLongStateOf(0L) }
    // Kept as a MutableState object, not a delegated var, because CustomDialog takes the state
    // holder itself. Only the effect keyed on showErrorDialog writes to it.
    val showNotPossibleToUseService = remember {
        mutableStateOf(
            false
        )
    }
    // Plain remember values that mirror Data fields. When the state moves to a terminal variant
    // they keep the last Data values, so the content stays drawn while the navigation callback
    // runs.
    var openProfileSelectBottomSheet by remember {
        mutableStateOf(
            false
        )
    }

    var selectedProfile by remember {
        mutableStateOf<AvailableProfileModel?>(null)
    }
    var showSelector by remember {
        mutableStateOf(false)
    }
    var enableSelector by remember {
        mutableStateOf(false)
    }
    var service by remember {
        mutableStateOf<ServiceUiModel?>(null)
    }

    // Recomputed on every composition: it is false unless the current state is Data with
    // showErrorDialog set. The effect keyed on it below picks up each change.
    var showErrorDialog = false

    // Data branches copy their fields into the mirrors above; every other branch leaves the
    // mirrors as they were and only triggers navigation.
    when (val data = state) {
        is StationInstructionsUiState.Data -> {
            selectedProfile = data.selectedProfile
            showSelector = data.showSelector
            enableSelector = data.enableSelector
            service = data.service
            openProfileSelectBottomSheet = data.openProfileSelectBottomSheet
            countdown = data.countdown
            isLoading = data.isInitializing
            showErrorDialog = data.showErrorDialog
        }

        is StationInstructionsUiState.Complete -> {
            // Keyed on Unit, so the effect runs once for as long as this branch stays in
            // composition. A second Complete emission with other ids would not call the callback
            // again unless the state left Complete first.
            LaunchedEffect(Unit) {
                onStartupComplete(data.activityStepId, data.profileId)
            }
        }

        is StationInstructionsUiState.ErrorUnavailable -> {
            LaunchedEffect(Unit) {
                onStartUnavailableError()
            }
        }

        is StationInstructionsUiState.ErrorPayment -> {
            LaunchedEffect(Unit) {
                onPaymentError()
            }
        }

        is StationInstructionsUiState.ErrorOnStartCharging -> {
            LaunchedEffect(Unit) {
                onStartError()
            }
        }

        is StationInstructionsUiState.ErrorTimeout -> {
            // The timeout type selects the callback: STATION calls onStationTimeOut and CHARGING
            // calls onChargingTimeout.
            when (data.type) {
                TimeoutErrorType.STATION -> {
                    LaunchedEffect(Unit) {
                        onStationTimeOut()
                    }
                }

                TimeoutErrorType.CHARGING -> {
                    LaunchedEffect(Unit) {
                        onChargingTimeout()
                    }
                }
            }
        }

        // Nothing to copy yet: the mirrors keep their initial values (not loading, countdown 0, no
        // service, selector hidden).
        StationInstructionsUiState.None -> {

        }
    }

    StationInstructionScreenContent(
        content = {
            InstructionsContent(
                countdown = countdown,
                isLoading = isLoading
            )
        },
        buttonsContent = {
            Column {
                // The profile row appears only when Data asks for the selector; enableSelector
                // then controls whether its edit action can be used.
                if (showSelector) {
                    Profile(
                        label = selectedProfile?.alias.orEmpty(),
                        enableSelector = enableSelector,
                        onEditProfile = {
                            coroutineScope.launch {
                                sheetState.show()
                            }
                        }
                    )
                }
                // The outlet card is drawn only after a Data state has supplied a non-null
                // service.
                service?.let {
                    SelectedService(model = it)
                }
                // Label and enabled flag both follow isLoading. Example: after a tap, isLoading is
                // true, the button shows the loading label and is disabled until a Data state with
                // isInitializing false arrives.
                BottomButtons(
                    text = stringResource(
                        if (isLoading) {
                            R.string.station_charging_instruction_button_loading_label
                        } else {
                            R.string.station_charging_instruction_button_start_label
                        }
                    ),
                    onConfirm = {
                        coroutineScope.launch {
                            // Set before startCharging so the disabled button blocks a second tap
                            // within the same frame.
                            isLoading = true
                            if (showSelector) {
                                model.startCharging()
                            } else {
                                model.startCharging()
                            }
                        }
                    },
                    onBack = onGoBack,
                    enabled = !isLoading
                )
            }
        },
        onClose = {
            model.logCloseScreen()
            onClose()
        }
    )

    // The sheet body is filled only while the state is Data, because the profile list comes from
    // that state; in any other state the sheet content is empty.
    CustomBottomSheet.modal(
        scope = coroutineScope,
        sheetState = sheetState,
        content = {

            when (val data = state) {
                is StationInstructionsUiState.Data -> {

                    // Selecting a profile sends its profileId to the view model and hides the
                    // sheet. The radio highlight changes only when a new Data state returns an
                    // updated selectedProfile.
                    ChooseProfileBottomSheetContent(
                        profiles = data.profiles,
                        selectedProfile = selectedProfile,
                        onProfileSelected = {
                            model.setSelectedProfile(it.profileId)
                            coroutineScope.launch {
                                sheetState.hide()
                            }
                        }
                    )
                }

                else -> {
                    // no-op
                }
            }
        }
    )

    // Shown while showNotPossibleToUseService is true and cannot be dismissed by tapping outside.
    // Confirm calls clearErrorDialog so the view model can emit Data with showErrorDialog false.
    CustomDialog(
        title = stringResource(R.string.station_charging_cant_use_service_dialog_title),
        message = stringResource(R.string.station_charging_cant_use_service_dialog_message),
        confirmButtonText = stringResource(R.string.station_charging_cant_use_service_dialog_button),
        showDialog = showNotPossibleToUseService,
        onConfirm = model::clearErrorDialog,
        dismissOnClickOutside = false
    )

    // Runs only when showErrorDialog changes value. Example: Data with the flag true sets the
    // dialog state to true; after clearErrorDialog a Data state with false sets it back to false.
    LaunchedEffect(showErrorDialog) {
        showNotPossibleToUseService.value = showErrorDialog
    }

    // Opens the sheet only when the flag changes to true. A later false does not hide the sheet;
    // hiding is done by the profile selection handler.
    LaunchedEffect(openProfileSelectBottomSheet) {
        if (openProfileSelectBottomSheet) {
            sheetState.show()
        }
    }

}

/**
 * Shared frame for the screen: a top bar whose close icon calls onClose, a bottom card that hosts
 * the buttons, and a centred body column that fills the rest.
 */
@Composable
internal fun StationInstructionScreenContent(
    content: @Composable () -> Unit,
    buttonsContent: @Composable () -> Unit,
    onClose: () -> Unit
) {
    // Status and navigation bar insets are applied to the Scaffold itself, and the body also takes
    // the Scaffold's top and bottom padding so it does not sit under the bars.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding(),
        topBar = {
            TopNavigationBar(
                title = stringResource(R.string.electric_title),
                theme = TopNavigationBarTheme.close,
                colors = TopNavigationBarColors.secondaryDark500Colors,
                onNavigationIconClicked = onClose
            )
        },
        bottomBar = {
            CustomCard(
                elevation = TalreZoTheme.elevations.shadowLevel4
            ) {
                // Whatever the caller passes is drawn inside the elevated card in the bottom bar;
                // the screen passes the profile row, outlet card and buttons here.
                buttonsContent()
            }
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(
                    top = padding.calculateTopPadding(),
                    bottom = padding.calculateBottomPadding()
                )
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            content()
        }
    }
}

/**
 * Swaps title and subtitle on isLoading, then places the station animation at the top of a
 * ConstraintLayout with either a loader or the timer under it.
 */
@Composable
private fun InstructionsContent(
    countdown: Long,
    isLoading: Boolean
) {

    VerticalSpacer08()

    Text(
        text = stringResource(
            if (isLoading) {
                R.string.station_charging_instruction_loading_title
            } else {
                R.string.station_charging_instruction_title
            }
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = TalreZoTheme.spacingDimensions.spacingLevel05,
                end = TalreZoTheme.spacingDimensions.spacingLevel05
            ),
        color = TalreZoTheme.colorScheme.secondaryDark400,
        textAlign = TextAlign.Center,
        style = TalreZoTheme.typography.titleSmall
    )

    VerticalSpacer02()

    // While loading, this Text gets an empty string instead of being removed, so it stays in the
    // layout.
    Text(
        text = if (isLoading.not()) {
            stringResource(R.string.station_charging_instruction_waiting_label)
        } else {
            ""
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = TalreZoTheme.spacingDimensions.spacingLevel05,
                end = TalreZoTheme.spacingDimensions.spacingLevel05
            ),
        color = TalreZoTheme.colorScheme.secondaryDark100,
        textAlign = TextAlign.Center,
        style = TalreZoTheme.typography.textRegularS
    )

    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        // Each reference is bound to at most one child per composition: loaderRef is used while
        // loading, contentRef otherwise.
        val (animationRef, contentRef, loaderRef) = createRefs()
        val topMargin = TalreZoTheme.spacingDimensions.spacingLevel07
        val marginCardBottomM = TalreZoTheme.spacingDimensions.spacingLevel08

        // Remembered inside the layout, so once the animation has reported its end, the flag stays
        // true for the life of this composable.
        val (isAnimationVisible, setAnimationVisible) = remember { mutableStateOf(false) }

        ChargingStationAnimation(
            modifier = Modifier.constrainAs(animationRef) {
                top.linkTo(parent.top, margin = topMargin)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            onAnimationEnded = {
                setAnimationVisible(true)
            }
        )

        // The loader uses the same top anchor and margin as the animation, so it is drawn over the
        // animation instead of below it.
        if (isLoading) {
            Box(
                modifier = Modifier
                    .constrainAs(loaderRef) {
                        top.linkTo(parent.top, margin = topMargin)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                contentAlignment = Alignment.Center
            ) {
                Loader(loaderSize = LoaderSize.SIZE_56)
            }
        } else {
            // The timer stays hidden until the animation ends and then fades in over 500 ms; while
            // loading it is not composed at all.
            AnimatedVisibility(
                visible = isAnimationVisible,
                modifier = Modifier.constrainAs(contentRef) {
                    // Only the top edge is constrained, to the bottom of the animation plus the
                    // card margin.
                    top.linkTo(animationRef.bottom, margin = marginCardBottomM)
                },
                enter = fadeIn(tween(500)),
            ) {
                TimerContent(
                    countdown = countdown,
                )
            }
        }
    }
}

/**
 * Builds one annotated string: the countdown digits in the display style, then DOUBLE_QUOTATION in
 * the smaller title style lifted by BaselineShift(1.1f). Example: countdown 45 draws a large 45
 * followed by the raised marks.
 */
@Composable
internal fun TimerContent(
    countdown: Long
) {
    Text(
        text = buildAnnotatedString {
            withStyle(
                style = TalreZoTheme.typography.displaySmall.toSpanStyle()
            ) {
                append(countdown.toString())
            }
            withStyle(
                style = TalreZoTheme.typography.titleSmall
                    .toSpanStyle()
                    .copy(baselineShift = BaselineShift(1.1f))
            ) {
                append(DOUBLE_QUOTATION)
            }
        },
        color = TalreZoTheme.colorScheme.onSecondary
    )
}

/**
 * Profile row under a bottom border. When enableSelector is false, the IconButton is disabled and
 * its icon is not drawn, but the button is still laid out.
 */
@Composable
internal fun Profile(
    label: String,
    enableSelector: Boolean,
    onEditProfile: () -> Unit
) {
    Box(
        modifier = Modifier
            .bottomBorder(TalreZoTheme.borderDimensions.borderM, TalreZoTheme.colorScheme.secondaryLight300),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            InformationLabel(
                icon = TalreZoTheme.icons.user.size32,
                label = label,
                content = {
                    IconButton(
                        enabled = enableSelector,
                        onClick = onEditProfile,
                        content = {
                            if (enableSelector) {
                                Icon(
                                    imageVector = TalreZoTheme.icons.edit.size20,
                                    contentDescription = null
                                )
                            }
                        }
                    )
                }
            )
        }
    }
}

/**
 * Maps a ServiceUiModel onto the charging card. A null maxElectricPower or locationCode becomes an
 * empty string, and the card theme is derived from availability.
 */
@Composable
internal fun SelectedService(model: ServiceUiModel) {
    Box(
        modifier = Modifier
            .bottomBorder(TalreZoTheme.borderDimensions.borderM, TalreZoTheme.colorScheme.secondaryLight300),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .padding(TalreZoTheme.paddingDimensions.default),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.station_charging_instruction_selected_outlet),
                color = TalreZoTheme.colorScheme.secondaryDark300,
                style = TalreZoTheme.typography.textRegularS
            )
            // Small gap between the caption and the card.
            VerticalSpacer02()

            CardCharging.Simple(
                socket = ChargingCardSocket(
                    icon = model.socket.convertToSocketIcon(),
                    description = model.socket.description
                ),
                chargingValue = model.maxElectricPower.orEmpty(),
                number = model.name.toString(),
                details = model.locationCode.orEmpty(),
                theme = buildThemeFromAvailability(model.availability),
            )
        }
    }
}

/**
 * Back on the left and confirm on the right, pushed apart by SpaceBetween. Only the confirm button
 * takes the enabled flag; Back can always be tapped.
 */
@Composable
internal fun BottomButtons(
    text: String,
    enabled: Boolean,
    onConfirm: () -> Unit,
    onBack: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(TalreZoTheme.paddingDimensions.default),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        CustomButton(
            text = stringResource(R.string.button_back),
            startIcon = TalreZoTheme.icons.arrowLeft.size20,
            theme = ButtonTheme.noBackgroundPrimaryM,
            onClick = onBack
        )
        CustomButton(
            text = text,
            enabled = enabled,
            theme = ButtonTheme.filledM,
            onClick = onConfirm
        )
    }
}

/**
 * Scrollable sheet body: a title, an informative alert, then one radio button per profile. An
 * empty list shows only the title and the alert.
 */
@Composable
private fun ChooseProfileBottomSheetContent(
    modifier: Modifier = Modifier,
    profiles: List<AvailableProfileModel>,
    selectedProfile: AvailableProfileModel?,
    onProfileSelected: (AvailableProfileModel) -> Unit
) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.station_charging_instruction_profile_select_title),
            color = TalreZoTheme.colorScheme.secondaryDark400,
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.titleSmall
        )

        Alert(
            modifier = Modifier.padding(TalreZoTheme.spacingDimensions.spacingLevel07),
            theme = AlertTheme.secondaryInformative,
            description = stringResource(R.string.station_charging_instruction_profile_select_alert),
        )

        Column(
            modifier = Modifier.padding(
                top = TalreZoTheme.spacingDimensions.spacingLevel09,
                start = TalreZoTheme.spacingDimensions.spacingLevel05,
                end = TalreZoTheme.spacingDimensions.spacingLevel05,
                bottom = TalreZoTheme.spacingDimensions.spacingLevel10
            ),
            verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel05),
            horizontalAlignment = Alignment.Start
        ) {
            // Each radio is marked selected by == against selectedProfile, so the match depends on
            // how AvailableProfileModel defines equality. Its helper text is the name of the
            // profile's type.
            profiles.forEach {
                CustomRadioButton(
                    modifier = Modifier.fillMaxWidth(),
                    label = it.alias,
                    helperText = it.type.name,
                    selected = it == selectedProfile,
                    onSelect = { onProfileSelected(it) }
                )
            }
        }
    }
}

/**
 * Preview of the frame with countdown 2 and not loading; the timer appears only after the
 * animation reports its end.
 */
@Preview
@Composable
private fun PreviewContent() {
    TalreZoTheme {
        StationInstructionScreenContent(
            content = { InstructionsContent(2, false) },
            buttonsContent = {
                BottomButtons(
                    text = "Carregar",
                    enabled = true,
                    onConfirm = {},
                    onBack = {}
                )
            },
            onClose = {}
        )
    }
}

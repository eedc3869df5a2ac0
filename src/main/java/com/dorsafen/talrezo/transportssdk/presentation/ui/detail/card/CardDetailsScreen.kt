/*
 * Shows the details of a read transport card, driven by the ViewModel's cardDetailsUiState. Each
 * state is first turned into a few local flags, and then one of three layouts is drawn: a loader
 * while initializing, a generic error layout, or a scrolling page with the card illustration,
 * holder and expiry data, and the list of contracts. The payment-error state draws nothing and
 * only calls onPaymentError. The bottom button calls checkPayment; when a later Data state sets
 * goToProductsSelection, the screen notifies the ViewModel first and then passes the card id to
 * onLoadCardClicked.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.detail.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.hilt.navigation.compose.hiltViewModel

import com.dorsafen.commons.core.kotlin.common.toNullIfBlank
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.commons.core.presentation.compose.text.buildStyledSpanAnnotatedString
import com.dorsafen.talrezo.tipsdk.models.request.data.MessPoContractResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessPoMediaResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessReadResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.TipCardType
import com.dorsafen.talrezo.transportssdk.presentation.R
import com.dorsafen.talrezo.transportssdk.presentation.ui.detail.card.item.PassErrorItem
import com.dorsafen.talrezo.transportssdk.presentation.ui.detail.card.item.PassItem
import com.dorsafen.talrezo.uitoolkit.R as uitoolkitR
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.contentRed300Color
import com.dorsafen.talrezo.uitoolkit.theme.textMediumXL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldL
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.label.Label
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.LabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.criticalSecondaryS
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.successSecondaryS
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer06
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close

import timber.log.Timber

/**
 * Tag used for the Timber state log below.
 */
private const val SCREEN_TAG = "CardDetailsScreen"

@Composable
fun CardDetailsScreen(
    model: CardDetailsViewModel = hiltViewModel(),
    onNavigateToContacts: () -> Unit,
    onLoadCardClicked: (String) -> Unit,
    onPaymentError: () -> Unit,
    onClose: () -> Unit
) {
    // collectAsState subscribes to the ViewModel flow, so every emitted state recomposes this
    // function and reruns the mapping below.
    val state = model.cardDetailsUiState.collectAsState()
    // Logs only the state's class name, at warning level, on every recomposition, not only when
    // the state changes.
    Timber.tag(SCREEN_TAG).w("New State: ${state.value.javaClass.simpleName}")

    // Plain locals are enough because they are rebuilt from the current state on each
    // recomposition and keep nothing between passes.
    var isLoading = false
    var isLoadButtonEnabled = true
    var cardDetail: MessReadResponse? = null
    var showError = false

    // In the Initializing state cardDetail stays null but isLoading is true, so the content branch
    // that dereferences cardDetail is never reached. PaymentError and Error both leave before the
    // Scaffold.
    when (val uiState = state.value) {
        CardDetailsUiState.Initializing -> {
            isLoading = true
        }
        is CardDetailsUiState.Data -> {
            cardDetail = uiState.cardDetail
            isLoadButtonEnabled = !uiState.disableLoadButton

            // Keyed on the flag, so the effect restarts only when goToProductsSelection changes
            // and acts only when it is true. The ViewModel is told about the navigation before the
            // callback fires.
            LaunchedEffect(uiState.goToProductsSelection) {
                if (uiState.goToProductsSelection) {
                    model.onNavigatingToProductsSelection()
                    // Uses the cardDetail taken from this same Data state, so the id belongs to
                    // the card on screen.
                    onLoadCardClicked(cardDetail!!.id)
                }
            }
        }
        is CardDetailsUiState.PaymentError -> {
            // A Unit key runs the callback once while the composition stays in this state. A later
            // recomposition in the same state does not call it again.
            LaunchedEffect(Unit) {
                onPaymentError()
            }
            // Returning here leaves the screen empty for this state, with no top bar, loader or
            // button.
            return
        }
        is CardDetailsUiState.Error -> {
            // The flag is handled after the when block so that the error layout replaces the whole
            // Scaffold.
            showError = true
        }
    }

    if (showError) {
        // The error layout offers only two ways out: close the screen, or go to contacts through
        // its button.
        GenericStateLayout(
            modifier = Modifier.fillMaxSize(),
            title = stringResource(id = R.string.transports_generic_error_title),
            description = stringResource(id = R.string.transports_generic_error_description),
            image = ImageVector.vectorResource(id = uitoolkitR.drawable.illustration_generic_error),
            topBarNavigationConfiguration = TopBarNavigationConfiguration(
                onClose = onClose
            ),
            buttonConfiguration = ButtonConfiguration(
                text = stringResource(id = R.string.label_contacts),
                onClick = onNavigateToContacts
            )
        )
        // The early return keeps the Scaffold, and its use of cardDetail, from running when there
        // is no data.
        return
    }

    // In the loading case the Scaffold still draws the top bar and close action. Only the bottom
    // bar and the body depend on isLoading.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        topBar = {
            TopNavigationBar(
                title = stringResource(id = R.string.transports_andante_screen_title),
                theme = TopNavigationBarTheme.close,
                onNavigationIconClicked = onClose,
                colors = TopNavigationBarColors.secondaryDark500Colors
            )
        },
        bottomBar = {
            if (!isLoading) {
                // The box adds a top border that separates the charge button from the scrolling
                // content above it.
                Box(
                    modifier = Modifier.topBorder(
                        strokeWidth = TalreZoTheme.borderDimensions.borderM,
                        color = TalreZoTheme.colorScheme.secondaryLight300,
                    )
                ) {
                    // The click lambda is remembered with model as its key, so the same instance
                    // is reused across recompositions. Enabled mirrors the inverse of
                    // disableLoadButton from the Data state.
                    CustomButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(TalreZoTheme.paddingDimensions.default),
                        text = stringResource(id = R.string.charge_card_label),
                        theme = ButtonTheme.filledM,
                        onClick = remember(model) {{ model.checkPayment() }},
                        enabled = isLoadButtonEnabled,
                    )
                }
            }
        }
    ) { paddingValues ->
        if (isLoading) {
            // The loader's content slot is empty. The loader fills the area inside the Scaffold's
            // insets.
            LoaderLayer(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                color = Color.Unspecified
            ) {}
        } else {
            // Only the Scaffold's top and bottom padding are applied, so the content keeps its
            // full width. The scroll state is remembered so the position survives recomposition.
            Column(
                modifier = Modifier
                    .padding(
                        top = paddingValues.calculateTopPadding(),
                        bottom = paddingValues.calculateBottomPadding()
                    )
                    .verticalScroll(rememberScrollState())
            ) {
                // cardDetail is assigned only in the Data branch, which is the only state that
                // reaches this point with isLoading false.
                CardDetailsScreenContent(cardDetail!!)
            }
        }
    }
}

@Composable
private fun getCardImage(
    response: MessPoMediaResponse?
): ImageVector {
    // A null media object and the DEFAULT type both give the default illustration. Because there
    // is no else branch, any new TipCardType value must be added here before the code compiles.
    return when (response?.mapType()) {
        TipCardType.DEFAULT,
        null -> TalreZoTheme.illustrations.tip.cardDefault
        TipCardType.SILVER -> TalreZoTheme.illustrations.tip.cardSilver
        TipCardType.BLUE -> TalreZoTheme.illustrations.tip.cardBlue
    }
}

/**
 * Declared on ColumnScope so it can only be called inside a Column. It draws, top to bottom, the
 * image, the card information and the contracts list.
 */
@Composable
private fun ColumnScope.CardDetailsScreenContent(
    response: MessReadResponse
) {
    // The illustration is decorative, so contentDescription is null and accessibility services
    // skip it.
    Image(
        modifier = Modifier.fillMaxWidth(),
        alignment = Alignment.Center,
        contentScale = ContentScale.Fit,
        imageVector = getCardImage(response.poContents?.media),
        contentDescription = null
    )

    VerticalSpacer07()

    CardInformationContent(response)

    VerticalSpacer08()

    // orEmpty turns a missing poContents or contracts list into an empty list, which makes
    // TitlesContent show its error item.
    TitlesContent(response.poContents?.contracts.orEmpty())
}

@Composable
private fun CardInformationContent(
    response: MessReadResponse
) {
    // If poContents is null, the whole information column is skipped and nothing takes its place.
    response.poContents?.let {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = TalreZoTheme.paddingDimensions.default),
            verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel01),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The holder name is shown only when it is non-null and toNullIfBlank returns a value.
            it.holder?.name?.toNullIfBlank()?.let {
                Text(
                    text = it,
                    color = TalreZoTheme.colorScheme.secondaryDark400,
                    style = TalreZoTheme.typography.textSemiBoldL
                )
            }

            // The expiry row appears only when expirationDate is present. Both its wording and its
            // theme follow media.isExpired: critical when expired, success otherwise.
            it.expirationDate?.let { expirationDate ->
                Label(
                    text = stringResource(
                        id = if (it.media.isExpired) {
                            R.string.transports_card_expiration_expired_date_label
                        } else {
                            R.string.transports_card_expiration_date_label
                        },
                        expirationDate
                    ),
                    theme = getExpirationDateLabelTheme(it.media.isExpired)
                )
            }

            // The serial number line is shown only when toNullIfBlank returns a value for it.
            it.media.serialNumber.toNullIfBlank()?.let {
                Text(
                    text = stringResource(
                        R.string.transports_card_serial_number_label,
                        it
                    ),
                    color = TalreZoTheme.colorScheme.secondaryDark400,
                    style = TalreZoTheme.typography.textRegularS
                )
            }

            // Builds one line of the form "profile - expiry text". The expiry part is styled in
            // red when the profile is expired. For example, profile "Student" gives "Student - "
            // followed by the formatted expiry string.
            it.profile?.let { profile ->
                val profileExpirationLabel = if (it.media.isProfileExpired) {
                    R.string.transports_card_profile_expiration_expired_date_label
                } else {
                    R.string.transports_card_profile_expiration_date_label
                }

                // A missing profileExpirationDate is formatted as an empty string rather than
                // hiding the line.
                val expirationDate = stringResource(
                    id = profileExpirationLabel,
                    it.profileExpirationDate.orEmpty()
                )

                val expirationDateColor = if (it.media.isProfileExpired) {
                    TalreZoTheme.colorScheme.contentRed300Color
                } else {
                    TalreZoTheme.colorScheme.secondaryDark200
                }

                val profileLabel = "$profile - $expirationDate"

                // The formatted expiry is passed as the span text and the full label as the text.
                // The span style carries the expiry colour chosen above.
                val annotatedLabel = buildStyledSpanAnnotatedString(
                    spanText = expirationDate,
                    text = profileLabel,
                    spanStyle = TalreZoTheme.typography
                        .textRegularS
                        .copy(color = expirationDateColor)
                        .toSpanStyle(),
                    identifierTag = ""
                )

                // The base colour applies to the parts of the label outside the span.
                Text(
                    text = annotatedLabel,
                    color = TalreZoTheme.colorScheme.secondaryDark200,
                    style = TalreZoTheme.typography.textRegularS
                )
            }
        }
    }
}

/**
 * Maps the expired flag to a label theme: critical when expired, success otherwise.
 */
@Composable
private fun getExpirationDateLabelTheme(
    isExpired: Boolean
) = when {
    isExpired -> LabelTheme.criticalSecondaryS
    else -> LabelTheme.successSecondaryS
}

/**
 * Always draws the section title, then either a single error item or one PassItem per contract.
 */
@Composable
private fun TitlesContent(
    list: List<MessPoContractResponse>
) {
    Text(
        text = stringResource(R.string.transports_card_details_products_list_title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = TalreZoTheme.paddingDimensions.default),
        color = TalreZoTheme.colorScheme.secondaryDark400,
        style = TalreZoTheme.typography.textMediumXL
    )

    VerticalSpacer06()

    // An empty list shows an error row instead of an empty column.
    if (list.isEmpty()) {
        PassErrorItem(
            icon = TalreZoTheme.icons.error.size32,
            text = stringResource(R.string.transports_card_details_products_list_error)
        )
    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = TalreZoTheme.paddingDimensions.default),
        ) {
            // The bottom text of each item uses tripNumber first, then the contract expiration
            // date, and is null if both are missing. For a trip value of "5", the plural quantity
            // is 5 and the shown argument is "5".
            list.forEach { item ->
                PassItem(
                    textTop = item.name.orEmpty(),
                    textBottom = item.tripNumber?.let {
                        // Non-numeric trip counts fall back to the plural form
                        pluralStringResource(
                            R.plurals.transports_card_number_of_trips,
                            it.toIntOrNull() ?: 2,
                            it
                        )
                    } ?: item.expirationDate?.let {
                        // Reached only when tripNumber is null.
                        stringResource(
                            R.string.transports_card_contract_expiration_date_label,
                            it
                        )
                    },
                    actionText = null,
                    onActionClick = {}
                )
            }
        }
    }
}

/*
 * Shows a modal bottom sheet that presents a collaborator discount voucher as a QR code for a
 * partner to scan. CollaboratorDiscountBottomSheet collects the view model's UI state and asks the
 * view model to load information whenever the sheet becomes visible. It then switches between an
 * error panel, a full-size loader and the voucher content. CollaboratorDiscountContent stacks an
 * instruction text, the QR card built by QrCodeCard and an optional countdown line. The caller
 * owns the SheetState, while the view model comes from Hilt unless one is passed in.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.discount.collaborator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraLarge
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.EmptyState
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.EmptyStateTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.errorTheme
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.qrcode.QrCodeView

import timber.log.Timber
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.ui.tooling.preview.Preview

/**
 * Tag for the Timber log line written on each recomposition of the sheet.
 */
private const val SCREEN_TAG = "CollaboratorDiscountBottomSheet"

@Composable
fun CollaboratorDiscountBottomSheet(
    viewModel: CollaboratorDiscountViewModel = hiltViewModel(),
    collaboratorDiscountSheetState: SheetState
) {

    // Each emission of the view model's state flow recomposes this function, and the delegate
    // unwraps the current value.
    val collaboratorDiscountUiState by viewModel.collaboratorDiscountUiState.collectAsState()

    // Runs on every recomposition, not only when the state changes, so the same state can be
    // logged more than once.
    Timber.tag(SCREEN_TAG).w("new state: $collaboratorDiscountUiState")

    // The effect is in composition only while the sheet is visible. Hiding the sheet removes it,
    // and showing it again starts it anew, so each opening of the sheet triggers a fresh
    // loadInformation call.
    if(collaboratorDiscountSheetState.isVisible) {
        LaunchedEffect(collaboratorDiscountSheetState) {
            viewModel.loadInformation()
        }
    }

    // Scope tied to this composable's lifetime and handed to the modal sheet helper together with
    // the caller's sheet state.
    val coroutineScope = rememberCoroutineScope()

    CustomBottomSheet.modal(
        scope = coroutineScope,
        sheetState = collaboratorDiscountSheetState
    ) {
        // Copying the delegated state into a local val allows the smart cast to Data, because a
        // delegated property cannot be smart cast.
        when (val uiState = collaboratorDiscountUiState) {
            is CollaboratorDiscountUiState.Error -> {
                ShowError()
            }

            is CollaboratorDiscountUiState.Loading -> {
                // The loader fills the whole sheet with an unspecified color and no content of its
                // own.
                LoaderLayer(
                    Modifier.fillMaxSize(),
                    Color.Unspecified,
                ) {
                }
            }

            is CollaboratorDiscountUiState.Data -> {
                CollaboratorDiscountContent(
                    voucherCode = uiState.voucherCode,
                    counterTimeFormatted = uiState.counterTimeFormatted
                )
            }
        }
    }
}

/**
 * Renders the loaded voucher. The voucher code serves as both the QR payload and the readable
 * identifier, and a null counterTimeFormatted leaves out the countdown line entirely.
 */
@Composable
@Suppress("LongMethod")
internal fun CollaboratorDiscountContent(
    voucherCode: String,
    counterTimeFormatted: String?,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(
            space = TalreZoTheme.spacingDimensions.spacingLevel08
        )
    ) {
        // The inner column adds the default padding and centers the instruction text, which the
        // outer column does not do.
        Column(
            modifier = Modifier.padding(all = TalreZoTheme.paddingDimensions.default),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(
                space = TalreZoTheme.spacingDimensions.spacingLevel08
            )
        ) {

            Text(
                modifier = Modifier.padding(
                    horizontal = TalreZoTheme.spacingDimensions.spacingLevel10
                ),
                text = stringResource(
                    id = R.string.collaborator_discount_present_screen_to_partner_message
                ),
                color = TalreZoTheme.colorScheme.secondaryDark400,
                textAlign = TextAlign.Center,
                style = TalreZoTheme.typography.bodyMedium,
            )
        }

        // Passing voucherCode as both identifier and code keeps the text under the QR identical to
        // what the QR encodes.
        QrCodeCard(
            modifier = Modifier.padding(
                horizontal = TalreZoTheme.spacingDimensions.spacingLevel10,
                vertical = TalreZoTheme.paddingDimensions.default
            ),
            message = stringResource(
                id = R.string.collaborator_discount_qr_code_message
            ),
            identifier = voucherCode,
            code = voucherCode
        )

        // Only a non-null value is shown, so a Data state without a countdown shows just the
        // message and the QR card.
        if (counterTimeFormatted != null) {
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = counterTimeFormatted,
                color = TalreZoTheme.colorScheme.secondaryDark500,
                textAlign = TextAlign.Center,
                style = TalreZoTheme.typography.titleExtraLarge,
            )
        }
    }
}

@Composable
private fun QrCodeCard(
    modifier: Modifier,
    message: String,
    identifier: String,
    code: String
) {
    Card(
        modifier = modifier,
        shape = TalreZoTheme.shapes.extraLarge,
        colors = CardDefaults.cardColors(
            containerColor = TalreZoTheme.colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = TalreZoTheme.elevations.shadowLevel2
        )
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = TalreZoTheme.spacingDimensions.spacingLevel08,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel07
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(
                TalreZoTheme.spacingDimensions.spacingLevel06
            )
        ) {

            Text(
                text = message,
                color = TalreZoTheme.colorScheme.secondaryDark200,
                textAlign = TextAlign.Center,
                style = TalreZoTheme.typography.bodySmall,
            )

            // The fraction asks for 10% of the available width, and requiredWidthIn raises that to
            // at least 200dp, even past the parent's limits. For example, a 360dp column gives
            // 36dp, which becomes 200dp, so the QR stays 200dp unless the width exceeds 2000dp.
            QrCodeView(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.1f)
                    .requiredWidthIn(min = 200.dp),
                code = code
            )

            Text(
                text = identifier,
                color = TalreZoTheme.colorScheme.secondaryDark400,
                textAlign = TextAlign.Center,
                style = TalreZoTheme.typography.bodyLarge,
            )
        }
    }
}

/**
 * Generic load-failure panel with a fixed title and message and no retry action, shown for every
 * Error state.
 */
@Composable
fun ShowError() {
    EmptyState(
        modifier = Modifier
            .padding(vertical = TalreZoTheme.paddingDimensions.default),
        illustration = {
            Box(
                modifier = Modifier
                    .size(52.dp)
                    .background(
                        color = TalreZoTheme.colorScheme.errorContainer,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription marks the icon as decorative, leaving the title and
                // message to describe the error.
                Icon(
                    imageVector = TalreZoTheme.icons.error.size32,
                    contentDescription = null,
                    tint = TalreZoTheme.colorScheme.onErrorContainer
                )
            }
        },
        title = stringResource(id = R.string.error),
        message = stringResource(id = R.string.cannot_load_data),
        theme = EmptyStateTheme.errorTheme
    )
}

/**
 * Preview of the loaded content with sample values, bypassing the view model and sheet state.
 */
@Preview
@Composable
private fun CollaboratorDiscountContentPreview() {
    TalreZoTheme {
        CollaboratorDiscountContent(
            voucherCode = "ABC123",
            counterTimeFormatted = "00:00",
        )
    }
}

/*
 * Shows a modal bottom sheet that asks the user to activate a service, with an icon, a title, a
 * message, a terms line and one action button. The public composable owns the dismiss path, hiding
 * the sheet through the given SheetState and notifying the caller. It switches the body between a
 * loader and the content while showLoading is true. The content composable maps the plain text,
 * optional span text and button configuration onto ServiceActivationLayout. The preview renders
 * only the content, so it needs no SheetState.
 */
package com.dorsafen.talrezo.uitoolkit.ui.upsell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview

import com.dorsafen.talrezo.uitoolkit.theme.ScaledIcon
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.serviceactivation.ServiceActivationLayout
import com.dorsafen.talrezo.uitoolkit.ui.serviceactivation.theme.ServiceActivationBottomSheetTheme
import com.dorsafen.talrezo.uitoolkit.ui.serviceactivation.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.upsell.model.ButtonConfiguration

import kotlinx.coroutines.launch

/**
 * Caller owns bottomSheetState and must set showLoading back to false to reveal the content again.
 */
@Composable
fun ActivateAdditiveBottomSheet(
    modifier: Modifier = Modifier,
    theme: ServiceActivationBottomSheetTheme = ServiceActivationBottomSheetTheme.default,
    icon: ScaledIcon,
    showLoading: Boolean = false,
    bottomSheetState: SheetState,
    textTitle: String,
    textCenter: String,
    textBottom: UpsellText,
    buttonConfiguration: ButtonConfiguration,
    onDismissRequest: () -> Unit
) {
    val bottomSheetCoroutine = rememberCoroutineScope()
    // Keyed on all three captured values so the lambda is rebuilt when any changes, rather than
    // keeping a stale callback or scope.
    val onDismiss = remember(bottomSheetCoroutine, bottomSheetState, onDismissRequest) {
        {
            // The hide runs in a coroutine and is not awaited, so onDismissRequest fires right
            // away while the sheet is still animating out.
            bottomSheetCoroutine.launch { bottomSheetState.hide() }
            onDismissRequest()
        }
    }
    CustomBottomSheet.modal(
        modifier = modifier,
        scope = bottomSheetCoroutine,
        sheetState = bottomSheetState,
        onDismiss = onDismiss
    ) {
        // The loader replaces the whole content, so the button and terms line are not shown while
        // loading.
        if (showLoading) {
            LoaderLayer(modifier = modifier.fillMaxWidth(), color = Color.Unspecified) { ActivateAdditiveBottomSheetLoader() }
        } else {
            // The UpsellText is split into its plain text, span text and click handler, and the
            // ScaledIcon's size32 vector is passed.
            ActivateAdditiveBottomSheetContent(
                icon = icon.size32,
                textTitle = textTitle,
                textCenter = textCenter,
                textBottom = textBottom.text,
                spannableTextBottom = textBottom.spannableText,
                onClickBottom = textBottom.onClick,
                configuration = buttonConfiguration,
                theme = theme
            )
        }
    }
}

@Composable
internal fun ActivateAdditiveBottomSheetContent(
    icon: ImageVector,
    textTitle: String,
    textCenter: String,
    textBottom: String,
    spannableTextBottom: String? = null,
    onClickBottom: (() -> Unit)? = null,
    configuration: ButtonConfiguration,
    theme: ServiceActivationBottomSheetTheme
) {
    val columnModifier = Modifier.fillMaxSize()

    Column(
        modifier = columnModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Terms text prefers spannableTextBottom and falls back to textBottom when it is null; in
        // the preview no span text or click is given, so the plain line shows and onTermsClick is
        // null.
        ServiceActivationLayout(
            modifier = Modifier.padding(
                start = TalreZoTheme.paddingDimensions.default,
                end = TalreZoTheme.paddingDimensions.default,
                bottom = TalreZoTheme.spacingDimensions.spacingLevel03
            ),
            icon = icon,
            title = textTitle,
            message = textCenter,
            termsText = spannableTextBottom ?: textBottom,
            onTermsClick = onClickBottom,
            buttonText = configuration.text,
            onButtonClick = configuration.onClick,
            buttonEnabled = configuration.isEnabled,
            showTopBorder = true,
            sheetTheme = theme
        )
    }
}

/**
 * Calls the content directly inside TalreZoTheme, skipping the sheet, the loader and the dismiss
 * handling; the modifier parameter is not used.
 */
@Preview
@Composable
fun AdditiveActivateBottomSheetPreview(modifier: Modifier = Modifier) {
    TalreZoTheme {
        ActivateAdditiveBottomSheetContent(
            icon = Icons.Filled.Info,
            textTitle = "Ativação dos serviços de carregamento\ne pagamento",
            textCenter = "Para utilizar este serviço tem de\nativar estes serviços.",
            textBottom = "Poderá pausar ou cancelar esta ativação\nquando quiser através da app MyVV.",
            configuration = ButtonConfiguration(
                text = "Ativar este serviço",
                onClick = {}
            ),
            theme = ServiceActivationBottomSheetTheme.default
        )
    }
}

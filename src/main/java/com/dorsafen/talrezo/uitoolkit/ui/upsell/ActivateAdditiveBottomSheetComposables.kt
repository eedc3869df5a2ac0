/*
 * Shows the activate-additive bottom sheet content with fixed sample texts, a parking icon, the
 * default sheet theme and a button whose action does nothing. ActivateAdditiveBottomSheetSurface
 * wraps that content in a Material 3 Surface, so it gets the surface background and content
 * colour. ActivateAdditiveBottomSheetLoader draws a 64-size Loader and, being a BoxScope
 * extension, can only be called inside a Box.
 */
package com.dorsafen.talrezo.uitoolkit.ui.upsell

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize
import com.dorsafen.talrezo.uitoolkit.ui.serviceactivation.theme.ServiceActivationBottomSheetTheme
import com.dorsafen.talrezo.uitoolkit.ui.serviceactivation.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.upsell.model.ButtonConfiguration

@Composable
internal fun ActivateAdditiveBottomSheetSurface() {
    Surface {
        ActivateAdditiveBottomSheetPreviewContent()
    }
}

@Composable
internal fun ActivateAdditiveBottomSheetPreviewContent() {
    val icon = TalreZoTheme.icons.parking.size32
    // remember keeps one empty lambda instance across recompositions, so the freshly built
    // ButtonConfiguration always receives the same onClick.
    val onNavigationClick = remember {
        {
        }
    }
    ActivateAdditiveBottomSheetContent(
        icon = icon,
        textTitle = "Para aceder a este serviço deve subscrever uma modalidade",
        textCenter = "Adira grátis à Via Verde Mobilidade Pessoal",
        textBottom = "Esta modalidade será adicionada às modalidades existentes.",
        configuration = ButtonConfiguration(
            text = "Aderir à Via Verde Mobilidade Pessoal",
            onClick = onNavigationClick
        ),
        theme = ServiceActivationBottomSheetTheme.default
    )
}

@Composable
internal fun BoxScope.ActivateAdditiveBottomSheetLoader() {
    Loader(loaderSize = LoaderSize.SIZE_64)
}

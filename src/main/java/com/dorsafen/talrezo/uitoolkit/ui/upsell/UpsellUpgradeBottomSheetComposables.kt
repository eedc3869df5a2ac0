/*
 * Shows the upsell upgrade bottom sheet content with fixed sample data: one service entry with a
 * train icon, a know-more link, a primary button and a bottom-text action, all wired to empty
 * callbacks. The content function is private, so UpsellUpgradeBottomSheetSurface is the only entry
 * point from outside this file. It wraps that content in a Material 3 Surface.
 */
package com.dorsafen.talrezo.uitoolkit.ui.upsell

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.serviceactivation.theme.ServiceActivationBottomSheetTheme
import com.dorsafen.talrezo.uitoolkit.ui.serviceactivation.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.upsell.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.upsell.model.KnowMoreInfo
import com.dorsafen.talrezo.uitoolkit.ui.upsell.model.ServiceInfo

@Composable
internal fun UpsellUpgradeBottomSheetSurface() {
    Surface {
        UpsellUpgradeBottomSheetPreviewContent()
    }
}

@Composable
private fun UpsellUpgradeBottomSheetPreviewContent() {
    val iconResource = TalreZoTheme.icons.train.size32
    // The lambda receives the service URL and ignores it; remember keeps one instance across
    // recompositions.
    val onServiceInfoClick = remember { { url: String -> } }
    // This one-element list makes the services section show a single entry. Unlike the callbacks,
    // the list is rebuilt on every recomposition.
    val serviceInfoList = listOf(
        ServiceInfo(
            id = 9,
            icon = iconResource,
            title = "Transportes",
            description = "Use os transportes sem precisar de cartão ou fazer pré-carregamentos.",
            buttonText = "Saiba Mais",
            url = "",
            onClick = onServiceInfoClick
        )
    )
    val onDismissRequest = remember {
        {
        }
    }
    val onNavigationClick = remember {
        {
        }
    }
    val buttonConfiguration = ButtonConfiguration(
        text = "Aderir à Via Verde Mobilidade Pessoal",
        onClick = onNavigationClick
    )
    val onLinkClick = remember {
        {
        }
    }
    val knowMoreInfo = KnowMoreInfo(
        title = "Quer saber mais sobre as modalidades Via Verde?",
        description = "Consulte todas as perguntas frequentes.",
        onClick = onLinkClick
    )

    // onDismissRequest is passed as the bottom-text click action, so tapping that text runs the
    // empty lambda rather than closing anything.
    UpsellUpgradeBottomSheetContent(
        textTitle = "Para aceder a este serviço deve subscrever uma modalidade",
        textCenter = "Adira grátis à Via Verde Mobilidade Pessoal",
        textBottom = "Esta modalidade será adicionada às modalidades existentes.",
        onClickBottom = onDismissRequest,
        serviceTitle = "Serviços incluídos na Via Verde Mobilidade Pessoal",
        services = serviceInfoList,
        knowMoreInfo = knowMoreInfo,
        buttonConfiguration = buttonConfiguration,
        theme = ServiceActivationBottomSheetTheme.default
    )
}

package com.dorsafen.talrezo.uitoolkit.ui.serviceactivation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.serviceParksColor
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.serviceactivation.theme.ServiceActivationBottomSheetTheme
import com.dorsafen.talrezo.uitoolkit.ui.serviceactivation.theme.expanded

/**
 * Holds a composable sample of the [ServiceActivationLayout] composable,
 * using the parking icon and the expanded bottom sheet theme.
 */
object ComposableSingletonsServiceActivationLayoutKt {

    /**
     * Built as a lambda because the theme lookups are composable reads and only work during
     * composition. The texts are fixed sample content, and the button does nothing.
     */
    internal val serviceActivationLayoutSample: @Composable () -> Unit = {
        val modifier = Modifier.padding(TalreZoTheme.paddingDimensions.default)
        val icon = TalreZoTheme.icons.parking.size32
        val filledM = ButtonTheme.filledM
        // Expanded theme without icon tint, using the parks service colour as icon background
        val theme = ServiceActivationBottomSheetTheme.expanded.copy(
            iconTint = Color.Unspecified,
            iconBackgroundColor = TalreZoTheme.colorScheme.serviceParksColor
        )

        ServiceActivationLayout(
            modifier = modifier,
            icon = icon,
            headerTitle = "A utilização deste serviço é restrita às regras definidas pelo Titular.",
            title = "Ative o Nexo Charge no seu perfil pessoal e passe a usá-lo com total liberdade.",
            message = "A ativação não tem custo, este serviço está incluído na sua modalidade.",
            buttonText = "Ativar",
            buttonEnabled = true,
            buttonTheme = filledM,
            showTopBorder = true,
            sheetTheme = theme,
            onButtonClick = {}
        )
    }
}

/*
 * Previews an activation success screen. It loads a vector illustration and hands it, a title and
 * a description to GenericStateLayout, with a top bar that has no title and a close action that
 * does nothing.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.state

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration

@Preview
@Composable
internal fun ElectricServiceActivatedContent() {
    // vectorResource is composable, so this load happens during composition.
    val drawable = ImageVector.vectorResource(R.drawable.illustration_electric_service_activated)
    // The \n in message forces a line break. description is handed to GenericStateLayout
    // unchanged.
    GenericStateLayout(
        title = "Serviço ativado!\nPode ser necessário aguardar até 24 horas para efetuar um carregamento.",
        description = "Foi enviado um email para <email_do_contrato>.",
        image = drawable,
        topBarNavigationConfiguration = TopBarNavigationConfiguration(
            title = null,
            onClose = { }
        )
    )
}

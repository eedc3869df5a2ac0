/*
 * Previews a parking activation success screen through GenericStateLayout. It passes a vector
 * illustration, a title broken over two lines, an untitled top bar and a button.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.state

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration

@Preview
@Composable
internal fun ParkingServiceActivatedContent() {
    val drawable = ImageVector.vectorResource(R.drawable.illustration_parking_service_activated)
    // No description is passed, and both the close and button handlers are empty, so tapping them
    // does nothing.
    GenericStateLayout(
        title = "Serviço ativado! \nJá pode estacionar com a App Via Verde.",
        image = drawable,
        topBarNavigationConfiguration = TopBarNavigationConfiguration(
            title = null,
            onClose = { }
        ),
        buttonConfiguration = ButtonConfiguration(
            text = "Começar a usar",
            onClick = {}
        )
    )
}

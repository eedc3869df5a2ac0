/*
 * Keeps composable lambdas in one object so each is created only once. Two of them show a loader
 * of size 64. The other two render the status screen content with a fixed sample charging service
 * for previews.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.status

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.ECServiceDataUiModel
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

internal object ComposableSingletonsActiveServiceStatusScreen {

    // Content of the screen's loader layer
    val screenLoader: @Composable BoxScope.() -> Unit = {
        Loader(LoaderSize.SIZE_64)
    }

    // Content of the preview's loader layer
    val previewLoader: @Composable BoxScope.() -> Unit = {
        Loader(LoaderSize.SIZE_64)
    }

    // Sample active service shown in the preview
    val previewContent: @Composable () -> Unit = {
        ActiveServiceStatusScreenContent(
            ECServiceDataUiModel(
                "50,0 kWh",
                "A carregar...",
                "LSB - 90000",
                "Lisboa - Avenida General Ro\u00e7adas",
                duration = "00:40:00"
            ),
            null,
            false,
            "00:40:00",
            false,
            {},
            {}
        )
    }

    /**
     * Wraps the sample content in a Material 3 Surface so the preview gets the theme's surface
     * background and content colour.
     */
    val preview: @Composable () -> Unit = {
        Surface(content = previewContent)
    }
}

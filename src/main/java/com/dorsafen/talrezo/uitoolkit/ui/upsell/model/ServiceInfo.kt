package com.dorsafen.talrezo.uitoolkit.ui.upsell.model

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Represents information about an available service.
 *
 * @param id The unique identifier for the service.
 * @param icon The icon of the service.
 * @param title The title of the service.
 * @param description The description of the service.
 * @param buttonText The text for the call to action button.
 * @param url The URL associated with the service.
 * @param onClick The action to be performed when the button is clicked.
 */
data class ServiceInfo(
    val id: Int,
    val icon: ImageVector,
    val title: String,
    val description: String,
    val buttonText: String,
    val url: String,
    val onClick: ((url: String) -> Unit)
)

/*
 * Shows MovementItemView with fixed sample inputs: the size-24 parking-lot icon, the parks service
 * tint, empty texts, no payment status and a tap handler that does nothing.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getServiceParksColor

@Composable
internal fun MovementItemViewSample() {

    val icon = TalreZoTheme.icons.parkingLot.size24
    val iconTint = TalreZoTheme.colorScheme.getServiceParksColor()
    // remember keeps the same empty lambda across recompositions, so the tap parameter keeps its
    // identity.
    val onClick = remember {{}}

    MovementItemView(
        enablePriceStyle = false,
        showDiscountIcon = true,
        serviceIcon = icon,
        serviceColor = iconTint,
        description = "",
        subDescription = "",
        paymentStatus = null,
        cost = "",
        onMovementItemTapped = onClick
    )
}

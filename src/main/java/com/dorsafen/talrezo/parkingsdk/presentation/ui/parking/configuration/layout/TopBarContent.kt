/*
 * Shows a center-aligned top app bar inside a Surface, with the parking logo drawable as its
 * title. The caller's modifier is applied to the surface, not to the bar.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.layout

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.dorsafen.talrezo.parkingsdk.presentation.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TopBarContent(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
    ) {
        // Color.Unspecified keeps the drawable's own colors instead of tinting them, and the null
        // content description leaves the logo unannounced by accessibility services.
        CenterAlignedTopAppBar(
            title = {
                Icon(
                    painter = painterResource(id = R.drawable.parking_central_logo),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        )
    }
}

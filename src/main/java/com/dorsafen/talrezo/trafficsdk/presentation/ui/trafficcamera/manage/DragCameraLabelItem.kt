/*
 * Shows one full-width instruction line asking the user to drag cameras into order, with a divider
 * along its bottom edge. The LazyItemScope receiver means it can only be called inside a lazy list
 * item block, though it uses nothing from that scope.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.manage

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.talrezo.trafficsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS

@Composable
internal fun LazyItemScope.DragCameraLabelItem() {
    Text(
        text = stringResource(id = R.string.drag_camera_to_order_label),
        modifier = Modifier
            .fillMaxWidth()
            .bottomBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel06
            ),
        color = TalreZoTheme.colorScheme.secondaryDark300,
        style = TalreZoTheme.typography.textRegularS
    )
}

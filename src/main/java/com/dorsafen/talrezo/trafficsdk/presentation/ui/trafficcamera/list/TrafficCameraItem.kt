/*
 * Renders one favorite camera as an image card with a trash icon. The image comes from
 * onLoadCameraImage, keyed by the camera's locationId, and may be null. Tapping the icon first
 * stores the camera's id in the shared cameraToRemove state and then opens the alert sheet in a
 * coroutine on the given scope.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoriteModel
import com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.common.CameraImageCard
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed200Color

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun LazyItemScope.TrafficCameraItem(
    index: Int,
    items: List<TrafficFavoriteModel>,
    onLoadCameraImage: (String) -> String?,
    scope: CoroutineScope,
    alertSheetState: SheetState,
    cameraToRemove: MutableState<Long?>,
) {
    // index must be within items, or this throws IndexOutOfBoundsException.
    val cameraItem = items[index]

    // The click lambda is remembered per cameraItem, scope and sheet state, so a recomposition
    // with equal values reuses the same lambda.
    CameraImageCard(
        modifier = Modifier.padding(vertical = TalreZoTheme.paddingDimensions.default),
        label = cameraItem.description,
        image = onLoadCameraImage(cameraItem.locationId),
        icon = TalreZoTheme.icons.trash.size24,
        iconTint = TalreZoTheme.colorScheme.contentRed200Color,
        onIconClicked = remember(cameraItem, scope, alertSheetState) {
            {
                // Written before show() is launched, so the id is already set when the sheet
                // appears.
                cameraToRemove.value = cameraItem.cameraId
                scope.launch {
                    alertSheetState.show()
                }
            }
        }
    )
}

/*
 * Copies the current validating-service-status flag from the shared map UI data into the dark
 * background loader state. It reads at call time, so call it again after the flag changes.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.map

import androidx.compose.runtime.MutableState
import com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state.ElectricMapUiData
import kotlin.jvm.internal.Ref

internal class UpdateDarkBackgroundLoader(
    private val shouldDisplayDarkBackgroundLoader: MutableState<Boolean>,
    private val mapUiData: Ref.ObjectRef<ElectricMapUiData>,
) {
    suspend operator fun invoke() {
        shouldDisplayDarkBackgroundLoader.value =
            mapUiData.element.isValidatingServiceStatus
    }
}

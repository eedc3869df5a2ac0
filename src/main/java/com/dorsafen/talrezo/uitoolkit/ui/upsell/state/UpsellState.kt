/*
 * Keeps upsell screen flags in Compose snapshot state, so composables reading them recompose when
 * they change. The Boolean flags are read-only properties that change only through their
 * same-named functions, while serviceTypeId has a public setter. Constructor arguments only seed
 * the initial values.
 */
package com.dorsafen.talrezo.uitoolkit.ui.upsell.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class UpsellState(
    serviceTypeId: Int,
    shouldDisplayLoading: Boolean,
    shouldHandleReactivate: Boolean,
    shouldDisplayReactivateBottomSheet: Boolean
) {
    /**
     * mutableIntStateOf stores the Int without boxing, unlike the mutableStateOf used for the
     * Boolean flags.
     */
    private var _serviceTypeId by mutableIntStateOf(serviceTypeId)
    private var _shouldDisplayLoading by mutableStateOf(shouldDisplayLoading)
    private var _shouldHandleReactivate by mutableStateOf(shouldHandleReactivate)
    private var _shouldDisplayReactivateBottomSheet by mutableStateOf(shouldDisplayReactivateBottomSheet)

    var serviceTypeId
        get() = _serviceTypeId
        set(value) {
            _serviceTypeId = value
        }

    val shouldDisplayLoading
        get() = _shouldDisplayLoading

    val shouldHandleReactivate
        get() = _shouldHandleReactivate

    val shouldDisplayReactivateBottomSheet
        get() = _shouldDisplayReactivateBottomSheet

    /**
     * Shares its name with the read-only property; Kotlin tells them apart because this one takes
     * an argument.
     */
    fun shouldDisplayLoading(display: Boolean) {
        _shouldDisplayLoading = display
    }

    fun shouldHandleReactivate(handle: Boolean) {
        _shouldHandleReactivate = handle
    }

    fun shouldDisplayReactivateBottomSheet(display: Boolean) {
        _shouldDisplayReactivateBottomSheet = display
    }
}

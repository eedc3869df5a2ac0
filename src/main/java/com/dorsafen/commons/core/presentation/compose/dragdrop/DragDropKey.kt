package com.dorsafen.commons.core.presentation.compose.dragdrop

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Wraps an item's own key, so the lazy list, the drag-drop state and onMove all see the same value.
 * Parcelable, as lazy layouts need keys that a Bundle can hold.
 */
@Parcelize
data class DragDropKey(val key: @RawValue Any) : Parcelable

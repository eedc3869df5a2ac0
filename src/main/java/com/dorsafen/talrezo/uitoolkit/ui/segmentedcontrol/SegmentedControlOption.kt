/*
 * Pairs a segment's display text with a no-argument callback for that segment.
 */
package com.dorsafen.talrezo.uitoolkit.ui.segmentedcontrol

data class SegmentedControlOption(
    val text: String,
    val action: () -> Unit,
)

/*
 * Selects the corner band that holds the curved tab.
 */
package com.dorsafen.talrezo.uitoolkit.ui.scurve.shape

enum class SCurveShapeMode {
	TopStart,
	TopEnd,
	BottomStart,
	BottomEnd
}

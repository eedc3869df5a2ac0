/*
 * Lists the bar outlines the factory can build: a downward notch or an upward hump.
 */
package com.dorsafen.talrezo.uitoolkit.ui.bottomnavigation.shape

enum class BottomNavigationBarShape {
    BezierTopCutOff,
    BezierTopHump,
}

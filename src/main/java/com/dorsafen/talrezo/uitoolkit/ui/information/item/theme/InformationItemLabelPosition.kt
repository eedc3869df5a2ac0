/*
 * Enumerates the two label placements an InformationItemTheme can select through labelPosition.
 */
package com.dorsafen.talrezo.uitoolkit.ui.information.item.theme

enum class InformationItemLabelPosition {
    END,
    BOTTOM;
}

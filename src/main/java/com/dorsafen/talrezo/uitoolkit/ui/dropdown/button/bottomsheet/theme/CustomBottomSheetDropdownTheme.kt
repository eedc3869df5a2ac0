/*
 * Groups the styling for a bottom-sheet dropdown: the sheet's title color and text style, an
 * integer count, and the nested themes for the button field, the search bar and the radio buttons.
 */
package com.dorsafen.talrezo.uitoolkit.ui.dropdown.button.bottomsheet.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.CustomRadioButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.search.theme.SearchTheme
import com.dorsafen.talrezo.uitoolkit.ui.textfield.theme.TextFieldTheme

data class CustomBottomSheetDropdownTheme(
    val bottomSheetTitleColor: Color,
    val bottomSheetTitleStyle: TextStyle,
    val searchBarVisibilityCount: Int,
    val dropdownButtonTheme: TextFieldTheme,
    val searchBarTheme: SearchTheme,
    val radioButtonTheme: CustomRadioButtonTheme
) {
    /**
     * The companion is empty so that extension properties such as default can be attached to it.
     */
    companion object
}

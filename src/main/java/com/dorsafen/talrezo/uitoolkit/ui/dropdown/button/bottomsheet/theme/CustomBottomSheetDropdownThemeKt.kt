/*
 * Supplies the default dropdown theme, built from design tokens. The getter is composable, so it
 * can only be read inside composition, where TalreZoTheme's color scheme and typography are
 * available, and each read builds a new instance.
 */
@file:JvmName("CustomBottomSheetDropdownThemeKt")

package com.dorsafen.talrezo.uitoolkit.ui.dropdown.button.bottomsheet.theme

import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldXL
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.CustomRadioButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.defaultStyle
import com.dorsafen.talrezo.uitoolkit.ui.search.theme.SearchTheme
import com.dorsafen.talrezo.uitoolkit.ui.search.theme.outlinedSizeL
import com.dorsafen.talrezo.uitoolkit.ui.textfield.DefaultTextFieldStyles

/**
 * The title color and style come from TalreZoTheme, the count is the fixed literal 10, and the
 * nested themes come from their own preset styles.
 */
val CustomBottomSheetDropdownTheme.Companion.default: CustomBottomSheetDropdownTheme @Composable get() =
    CustomBottomSheetDropdownTheme(
        bottomSheetTitleColor = TalreZoTheme.colorScheme.secondaryDark500,
        bottomSheetTitleStyle = TalreZoTheme.typography.textSemiBoldXL,
        searchBarVisibilityCount = 10,
        dropdownButtonTheme = DefaultTextFieldStyles.outline,
        searchBarTheme = SearchTheme.outlinedSizeL,
        radioButtonTheme = CustomRadioButtonTheme.defaultStyle
    )

/*
 * Holds the look of a Material 3 date picker: the display mode it opens in, its colors, the title
 * and headline text styles, and the button themes for its confirm and cancel actions. A plain data
 * class carries these values, and an extension on its empty companion builds the default from the
 * toolkit's color scheme and typography plus two preset button themes. Because it is a data class,
 * callers can take the default and change single fields with copy, so they do not have to rebuild
 * every color.
 */
package com.dorsafen.talrezo.uitoolkit.ui.datepicker.theme

import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelRegularS
import com.dorsafen.talrezo.uitoolkit.theme.primary100
import com.dorsafen.talrezo.uitoolkit.theme.primary300
import com.dorsafen.talrezo.uitoolkit.theme.primary400
import com.dorsafen.talrezo.uitoolkit.theme.primary600
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight500
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledS
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryS

/**
 * Nothing here checks or combines the fields. Each value is passed on as given, and equality and
 * copy come from the data class.
 */
data class CustomDatePickerTheme(
    val displayMode: DisplayMode,
    val colors: DatePickerColors,
    val titleTextStyle: TextStyle,
    val headlineTextStyle: TextStyle,
    val confirmButtonTheme: ButtonTheme,
    val cancelButtonTheme: ButtonTheme
) {
    /**
     * Left empty so that presets such as default can be written as extension properties and read
     * as CustomDatePickerTheme.default.
     */
    companion object
}

/**
 * The getter reads TalreZoTheme at call time, so it can only be used inside composition. Each
 * read builds a new instance that follows the current color scheme and typography. Transparent
 * todayDateBorderColor and dividerColor remove today's outline and the divider, so today stands
 * out only through primary600 text. The date text field likewise shows no border until focused.
 */
val CustomDatePickerTheme.Companion.default: CustomDatePickerTheme
    /**
     * DisplayMode.Picker opens the calendar grid rather than the text input, so the date text
     * field colors only apply once the user switches modes. Selected days and selected years share
     * the primary300 container. Days inside a range use the lighter primary100 instead, so range
     * ends stand out from the days between them. Selected day text keeps the same secondaryDark500
     * as other days, so the selection shows only through its container. Both buttons use small
     * variants, a filled confirm next to a borderless cancel.
     */
    @Composable
    get() = CustomDatePickerTheme(
        displayMode = DisplayMode.Picker,
        colors = DatePickerDefaults.colors(
            containerColor = TalreZoTheme.colorScheme.background,
            titleContentColor = TalreZoTheme.colorScheme.secondaryDark100,
            headlineContentColor = TalreZoTheme.colorScheme.secondaryDark400,
            weekdayContentColor = TalreZoTheme.colorScheme.secondaryDark100,
            subheadContentColor = TalreZoTheme.colorScheme.primary600,
            navigationContentColor = TalreZoTheme.colorScheme.primary600,
            yearContentColor = TalreZoTheme.colorScheme.secondaryDark500,
            currentYearContentColor = TalreZoTheme.colorScheme.primary600,
            selectedYearContentColor = TalreZoTheme.colorScheme.secondaryDark500,
            selectedYearContainerColor = TalreZoTheme.colorScheme.primary300,
            dayContentColor = TalreZoTheme.colorScheme.secondaryDark500,
            selectedDayContentColor = TalreZoTheme.colorScheme.secondaryDark500,
            selectedDayContainerColor = TalreZoTheme.colorScheme.primary300,
            todayContentColor = TalreZoTheme.colorScheme.primary600,
            todayDateBorderColor = Color.Transparent,
            dayInSelectionRangeContentColor = TalreZoTheme.colorScheme.secondaryDark500,
            dayInSelectionRangeContainerColor = TalreZoTheme.colorScheme.primary100,
            dividerColor = Color.Transparent,
            dateTextFieldColors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = TalreZoTheme.colorScheme.secondaryDark500,
                disabledTextColor = TalreZoTheme.colorScheme.secondaryLight500,
                disabledContainerColor = TalreZoTheme.colorScheme.secondaryLight200,
                focusedBorderColor = TalreZoTheme.colorScheme.primary600,
                unfocusedBorderColor = Color.Transparent,
                disabledBorderColor = TalreZoTheme.colorScheme.secondaryLight400,
                focusedLeadingIconColor = TalreZoTheme.colorScheme.primary400,
                unfocusedLeadingIconColor = TalreZoTheme.colorScheme.primary400,
                disabledLeadingIconColor = TalreZoTheme.colorScheme.secondaryLight500,
                focusedPlaceholderColor = TalreZoTheme.colorScheme.secondaryDark100,
                unfocusedPlaceholderColor = TalreZoTheme.colorScheme.secondaryDark100,
                disabledPlaceholderColor = TalreZoTheme.colorScheme.secondaryLight500
            )
        ),
        titleTextStyle = TalreZoTheme.typography.componentLabelRegularS,
        headlineTextStyle = TalreZoTheme.typography.titleSmall,
        confirmButtonTheme = ButtonTheme.filledS,
        cancelButtonTheme = ButtonTheme.noBackgroundPrimaryS
    )

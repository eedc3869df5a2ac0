/*
 * Holds a month-year pattern and two date skeletons, each with a default value.
 */
package com.dorsafen.talrezo.uitoolkit.ui.datepicker

data class DatePickerFormatSkeleton(
    val monthYearFormat: String = "MMMM yyyy",
    val selectedDateSkeleton: String = "yMMMd",
    val selectedDateDescriptionSkeleton: String = "yMMMMEEEEd",
)

package com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.trafficsdk.domain.modal.enums.WeekDay
import com.dorsafen.talrezo.trafficsdk.presentation.R
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/**
 * Every day of the week, none of them selected.
 */
fun WeekDay.Companion.getDefaultList(): Map<WeekDay, Boolean> = WeekDay.entries.associateWith { false }

@Composable
fun WeekDay.getName(): String = stringResource(
    when (this) {
        WeekDay.MONDAY -> R.string.monday
        WeekDay.TUESDAY -> R.string.tuesday
        WeekDay.WEDNESDAY -> R.string.wednesday
        WeekDay.THURSDAY -> R.string.thursday
        WeekDay.FRIDAY -> R.string.friday
        WeekDay.SATURDAY -> R.string.saturday
        WeekDay.SUNDAY -> R.string.sunday
    }
)

/**
 * The day's short name in the device language, e.g. "seg." for Monday in Portuguese.
 */
val WeekDay.shortname: String
    get() = DayOfWeek.valueOf(name).getDisplayName(TextStyle.SHORT, Locale.getDefault())

/*
 * Builds the display strings for a movement row. The description becomes an entry-and-exit text
 * whenever exit is present, and the sub-description joins head and tail with a dash.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.multiservices.presentation.R

@Composable
internal fun buildTransactionDescription(
    exit: String?,
    entry: String?,
    description: String
): String {
    return exit?.run { buildTransactionEntryAndExit(entry, this, description) } ?: description
}

@Composable
internal fun buildTransactionSubDescription(
    head: String?,
    tail: String?
): String {
    val builder = StringBuilder()

    // Example: head "A" and tail "B" give "A - B"; an empty head with a null tail gives ""; head
    // "A" with a null tail gives "A - ".
    if ((head?.length ?: 0) > 0) {
        builder.append(head)
        builder.append(" - ")
    }

    if (tail != null) {
        builder.append(tail)
    }

    return if (builder.isNotEmpty()) {
        builder.toString()
    } else {
        ""
    }
}

@Composable
internal fun buildTransactionEntryAndExit(
    entry: String?,
    exit: String?,
    default: String = "",
): String {
    val exitEntry = exit?.run {
        entry?.let { stringResource(R.string.entry_and_exit_format, it, exit) } ?: exit
    }

    return exitEntry ?: default
}

/*
 * Shows one license plate from a list as a lazy-list entry, with its remove click tied to that
 * plate and a spacer below it.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.LicensePlate
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08

/**
 * Lazy list item content: a full-width row with the license plate at [index],
 * followed by a vertical spacer.
 */
class LicensePlateRowItem(
    private val items: List<LicensePlate>,
    private val onRemoveLicensePlateClick: (LicensePlate) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be in 0 until items.size, or the list lookup throws
        // IndexOutOfBoundsException; for example, a list of 3 plates accepts indices 0 to 2.
        val item = items[index]

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The lambda captures this item, so a remove click passes the plate shown in this row
            // to the callback.
            LicensePlateItem(
                licensePlate = item,
                onRemoveClick = { onRemoveLicensePlateClick(item) }
            )
        }

        // The spacer is added after every row, including the last.
        VerticalSpacer08()
    }
}

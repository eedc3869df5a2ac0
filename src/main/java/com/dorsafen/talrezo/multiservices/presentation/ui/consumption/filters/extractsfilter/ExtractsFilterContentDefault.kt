/*
 * Feeds ExtractsFilterContent fixed sample arguments for the IDE preview: an empty list, two
 * nulls, no-op callbacks, every date selectable and one lambda that returns a fixed date string.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.extractsfilter

import androidx.compose.material3.DatePickerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
internal fun ExtractsFilterContentDefault() {
  ExtractsFilterContent(
      false,
      emptyList(),
      null,
      null,
      true,
      false,
      true,
      {},
      {},
      DatePickerDefaults.AllDates,
      {},
      { "06/09/2023" },
      {},
      {},
      {},
  )
}

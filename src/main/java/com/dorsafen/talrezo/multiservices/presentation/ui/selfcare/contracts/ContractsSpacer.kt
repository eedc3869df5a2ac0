/*
 * Adds the toolkit's VerticalSpacer07 gap; the LazyItemScope receiver means it can be called only
 * inside a lazy list item.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.contracts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07

@Composable
fun LazyItemScope.ContractsSpacer() {
    VerticalSpacer07()
}

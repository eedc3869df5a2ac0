/*
 * Demo composable that remembers a coroutine scope and a modal sheet state across recompositions,
 * then passes both to CustomBottomSheet with empty content.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope

internal val CustomBottomSheetDemoContent: @Composable () -> Unit = {
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()

    CustomBottomSheet(scope = coroutineScope, openBottomSheetState = sheetState, onDismissRequest = {}, content = EmptyBottomSheetContent)
}

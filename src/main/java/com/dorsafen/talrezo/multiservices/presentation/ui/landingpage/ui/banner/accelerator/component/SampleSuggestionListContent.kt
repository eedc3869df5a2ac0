package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.accelerator.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

// Column of three sample suggestion rows.
internal val SampleSuggestionListContent: @Composable () -> Unit = {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            TalreZoTheme.paddingDimensions.default
        ),
        verticalArrangement = Arrangement.spacedBy(TalreZoTheme.paddingDimensions.default),
    ) {
        // Renders rows for indices 0, 1 and 2; each index goes to SampleSuggestionItemContent, so titles
        // run from "Titulo sugestão 0" to "Titulo sugestão 2".
        items(3, itemContent = SampleSuggestionItemContent)
    }
}

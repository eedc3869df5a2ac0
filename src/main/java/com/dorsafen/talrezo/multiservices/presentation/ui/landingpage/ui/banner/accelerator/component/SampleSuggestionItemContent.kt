package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.accelerator.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.accelerator.AcceleratorBannerTheme
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.accelerator.default

// Sample suggestion row for the given list index.
internal val SampleSuggestionItemContent: @Composable LazyItemScope.(Int) -> Unit = { index ->
    SuggestionItem(
        theme = AcceleratorBannerTheme.default,
        title = "Titulo sugestão $index",
        description = "Descrição Sugestão $index",
        onSuggestionClick = {}
    )
}

package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

// Full-width, centered loader shown in the header while content is loading.
@Composable
private fun HeaderLoading() {
    // Fills the width so CenterHorizontally places the loader in the middle; bottom spacing
    // separates it from the content below.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                bottom = TalreZoTheme.spacingDimensions.spacingLevel02
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Wraps the loader to add the default padding around it; horizontal placement comes from
        // the outer column.
        Column(
            modifier = Modifier.padding(TalreZoTheme.paddingDimensions.default),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Loader(size = LoaderSize.SIZE_56)
        }
    }
}

/*
 * Composable lambdas stored as fields: a clear icon, plus sample layouts of the Search component
 * at sizes M and L. Each example column stacks a filled bar above an outlined one of the same
 * size. The surface variants then pass those column lambdas as their Surface content, inset by 50
 * dp of padding. The clear icon uses Color.Unspecified as its tint, so Material3 draws the vector
 * in its own colors rather than recoloring it.
 */
package com.dorsafen.talrezo.uitoolkit.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.search.theme.SearchTheme
import com.dorsafen.talrezo.uitoolkit.ui.search.theme.outlinedSizeL
import com.dorsafen.talrezo.uitoolkit.ui.search.theme.outlinedSizeM
import com.dorsafen.talrezo.uitoolkit.ui.search.theme.sizeL
import com.dorsafen.talrezo.uitoolkit.ui.search.theme.sizeM

/**
 * Because these lambdas are vals on an object, each is built once, and every use gets that same
 * instance, including the surface examples that pass the column lambdas as content.
 */
object ComposableSingletons {

    //region Clear Icon

    internal val clearIcon: @Composable () -> Unit = {
        Icon(
            imageVector = TalreZoTheme.icons.clear.size20,
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }

    //endregion

    //region Example Search M

    // Example Search M
    internal val searchMExample: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Filled M size. The query is fixed and onQueryChanged does nothing, so typing never
            // changes the shown text.
            Search(
                theme = SearchTheme.sizeM,
                leadingIcon = TalreZoTheme.icons.search,
                placeholder = "Search bar M size",
                query = "test",
                onQueryChanged = {},
            )

            // Outlined M counterpart: it has the same leading icon, placeholder and query as the
            // filled bar above, so the theme is the only difference between the two.
            Search(
                theme = SearchTheme.outlinedSizeM,
                leadingIcon = TalreZoTheme.icons.search,
                placeholder = "Search bar M size",
                query = "test",
                onQueryChanged = {},
            )
        }
    }

    // Example Search M
    internal val searchMExampleSurface: @Composable () -> Unit = {
        Surface(modifier = Modifier.padding(50.dp), content = searchMExample)
    }

    //endregion

    //region Example Search L

    // Example Search L
    internal val searchLExample: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Filled L size, with its own placeholder and the same fixed query and no-op callback
            // as the M examples.
            Search(
                theme = SearchTheme.sizeL,
                leadingIcon = TalreZoTheme.icons.search,
                placeholder = "Search bar L size",
                query = "test",
                onQueryChanged = {},
            )

            // Outlined L counterpart: only the theme differs from the filled bar above it.
            Search(
                theme = SearchTheme.outlinedSizeL,
                leadingIcon = TalreZoTheme.icons.search,
                placeholder = "Search bar L size",
                query = "test",
                onQueryChanged = {},
            )
        }
    }

    // Example Search L
    internal val searchLExampleSurface: @Composable () -> Unit = {
        Surface(modifier = Modifier.padding(50.dp), content = searchLExample)
    }

    //endregion
}

/*
 * Lays out a search screen as one full-size column: the search bar at the top, the caller's header
 * under it, and a scrolling area below that holds either the results or the empty-state content.
 * The query value and each edit to it pass straight through to Search, so the text shown is
 * whatever the caller supplies in searchBarQuery.
 */
package com.dorsafen.talrezo.uitoolkit.ui.searchlayout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.search.Search

/**
 * A search screen body: the search bar (its leading arrow goes back), a header, then the results
 * while hasFilledResults, or noResultsContent otherwise.
 */
@Composable
fun CustomSearchLayout(
    modifier: Modifier = Modifier,
    searchBarPlaceholder: String,
    searchBarQuery: String,
    onSearchBarQueryChanged: (String) -> Unit,
    focusRequester: FocusRequester? = null,
    onSearchBackTapped: () -> Unit,
    hasFilledResults: Boolean,
    headerContent: @Composable ColumnScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
    noResultsContent: @Composable ColumnScope.() -> Unit = {},
) {
    // fillMaxSize follows the caller's modifier, so the column fills whatever space that modifier
    // leaves it.
    Column(modifier = modifier.fillMaxSize()) {
        Search(
            modifier = Modifier
                .fillMaxWidth()
                .padding(TalreZoTheme.paddingDimensions.default),
            focusRequester = focusRequester,
            leadingIcon = TalreZoTheme.icons.arrowLeft.size24,
            leadingIconAction = onSearchBackTapped,
            placeholder = searchBarPlaceholder,
            query = searchBarQuery,
            onQueryChanged = onSearchBarQueryChanged,
        )
        // The header sits outside the scrolling column, so it stays in place while the results
        // scroll.
        headerContent()
        // Only this inner column scrolls, and its scroll position is remembered across
        // recompositions.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // Only one of the two slots is composed; with the default noResultsContent, an empty
            // result shows nothing below the header.
            if (hasFilledResults) content() else noResultsContent()
        }
    }
}

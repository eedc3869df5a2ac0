/*
 * Places a search field at the top of the enclosing ConstraintLayout, spanning the parent's width
 * inside the theme's default padding. It shows the caller's query and placeholder, and calls back
 * only when the text becomes empty. Whenever it composes with clearFocus true, it drops the
 * current focus through the focus manager.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.search.Search

@Composable
fun ConstraintLayoutScope.SearchBar(
    reference: ConstrainedLayoutReference,
    modifier: Modifier,
    searchBarQuery: String,
    searchBarPlaceholder: String,
    clearFocus: Boolean,
    onQueryCleared: () -> Unit
) {
    // remember keeps one FocusRequester across recompositions, so Search is always handed the same
    // requester.
    val interactionSource = remember {
        FocusRequester()
    }

    val keyboardController = LocalFocusManager.current

    val padding = TalreZoTheme.paddingDimensions.default

    val positionModifier = modifier.constrainAs(ref = reference) {
        start.linkTo(anchor = parent.start, margin = padding)
        end.linkTo(anchor = parent.end, margin = padding)
        top.linkTo(parent.top)

        // With both edges linked, fillToConstraints stretches the field between them: with padding
        // p it is the parent width minus 2p.
        width = Dimension.fillToConstraints
    }

    Search(
        focusRequester = interactionSource,
        modifier = positionModifier,
        leadingIcon = TalreZoTheme.icons.search,
        query = searchBarQuery,
        placeholder = searchBarPlaceholder,
        onQueryChanged = {
            if (it.isEmpty()) {
                onQueryCleared()
            }
        }
    )

    // This runs during composition, so focus is cleared on every recomposition while the flag
    // stays true.
    if (clearFocus) {
        keyboardController.clearFocus()
    }
}

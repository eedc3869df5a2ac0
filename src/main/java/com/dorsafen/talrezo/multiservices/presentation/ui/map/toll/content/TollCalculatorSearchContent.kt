/*
 * Renders the toll calculator's place-search screen for one of its search modes and reports the
 * user's choice back through callbacks. TollCalculatorSearchContent picks the search-bar
 * placeholder from the content type, wraps a CustomSearchLayout in a Scaffold with a close-style
 * top bar, and keeps the typed query in saveable local state. Tapping the map button calls
 * onOpenMap, tapping a listed entry calls onItemSelected with that entry's title, and the close
 * icon calls onBack. NoResultsContent supplies what CustomSearchLayout is given for its no-results
 * slot.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.saveable.rememberSaveable

import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.viewtype.TollCalculatorMapViewContentType
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight200
import com.dorsafen.talrezo.uitoolkit.theme.textRegularM
import com.dorsafen.talrezo.uitoolkit.ui.searchlayout.CustomSearchLayout
import com.dorsafen.talrezo.uitoolkit.ui.searchlayout.component.CustomSearchLayoutItemButton
import com.dorsafen.talrezo.uitoolkit.ui.searchlayout.component.item.CustomSearchLayoutItem
import com.dorsafen.talrezo.uitoolkit.ui.searchlayout.component.item.theme.CustomSearchLayoutItemTheme
import com.dorsafen.talrezo.uitoolkit.ui.searchlayout.component.item.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close

/**
 * The caller owns navigation and the search mode; apart from the query text this composable keeps
 * no state and only decides which callback to fire for each tap.
 */
@Composable
fun TollCalculatorSearchContent(
    currentContentType: TollCalculatorMapViewContentType,
    searchHistoryItems: List<String>,
    searchItems: List<String>,
    onOpenMap: () -> Unit,
    onItemSelected: (String) -> Unit,
    onBack: () -> Unit
) {
    // The placeholder is resolved on every composition through stringResource, so it follows the
    // current locale; any content type other than the three search modes gets no placeholder text.
    val searchViewTitle = when (currentContentType) {
        TollCalculatorMapViewContentType.START_SEARCH -> stringResource(id = R.string.toll_calculator_map_search_start)
        TollCalculatorMapViewContentType.DESTINATION_SEARCH -> stringResource(id = R.string.toll_calculator_map_search_destination)
        TollCalculatorMapViewContentType.STEP_SEARCH -> stringResource(id = R.string.toll_calculator_map_search_step)
        else -> ""
    }

    // The Scaffold hands innerPaddingValues to its content so the body is laid out clear of the
    // top bar; the close icon in that bar is wired straight to onBack.
    Scaffold(
        topBar = {
            TopNavigationBar(
                title = stringResource(id = R.string.route),
                theme = TopNavigationBarTheme.close,
                onNavigationIconClicked = onBack,
                colors = TopNavigationBarColors.secondaryDark500Colors
            )
        },
    ) { innerPaddingValues ->
        var searchText by rememberSaveable { mutableStateOf("") }

        // The query declared just above uses rememberSaveable inside the Scaffold content, so it
        // survives recomposition and configuration changes; this spacer is emitted without the
        // scaffold padding, which only the search layout below applies.
        VerticalSpacer05()
        // The search bar is controlled: each edit goes through onSearchBarQueryChanged into
        // searchText, which is passed back as searchBarQuery. The query is not forwarded to any
        // callback, and hasFilledResults is always false here. Every listed entry shares the clock
        // icon and the same theme copy, and its click passes its own displayed title, so tapping
        // the "Galp" row calls onItemSelected("Galp"); the distance labels are fixed text rather
        // than computed values.
        CustomSearchLayout(
            modifier = Modifier.padding(innerPaddingValues),
            searchBarQuery = searchText,
            searchBarPlaceholder = searchViewTitle,
            hasFilledResults = false,
            onSearchBarQueryChanged = { value ->
                searchText = value
            },
            content = {
                CustomSearchLayoutItemButton(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(id = R.string.toll_calculator_map_search_button),
                    onClick = {
                        onOpenMap()
                    }
                )

                CustomSearchLayoutItem(
                    icon = TalreZoTheme.icons.clock.size16,
                    title = "Sample Point",
                    distance = "0.0 Km",
                    theme = CustomSearchLayoutItemTheme.default.copy(
                        titleColor = TalreZoTheme.colorScheme.secondaryDark300,
                        iconBackGroundColor = TalreZoTheme.colorScheme.secondaryLight200
                    ),
                    onClick = {
                        onItemSelected("Sample Point")
                    }
                )

                CustomSearchLayoutItem(
                    icon = TalreZoTheme.icons.clock.size16,
                    title = "Galp",
                    distance = "0.4 Km",
                    theme = CustomSearchLayoutItemTheme.default.copy(
                        titleColor = TalreZoTheme.colorScheme.secondaryDark300,
                        iconBackGroundColor = TalreZoTheme.colorScheme.secondaryLight200
                    ),
                    onClick = {
                        onItemSelected("Galp")
                    }
                )

                CustomSearchLayoutItem(
                    icon = TalreZoTheme.icons.clock.size16,
                    title = "Loja Exemplo",
                    distance = "2.2 Km",
                    theme = CustomSearchLayoutItemTheme.default.copy(
                        titleColor = TalreZoTheme.colorScheme.secondaryDark300,
                        iconBackGroundColor = TalreZoTheme.colorScheme.secondaryLight200
                    ),
                    onClick = {
                        onItemSelected("Loja Exemplo")
                    }
                )

                CustomSearchLayoutItem(
                    icon = TalreZoTheme.icons.clock.size16,
                    title = "Colombo",
                    distance = "7.4 Km",
                    theme = CustomSearchLayoutItemTheme.default.copy(
                        titleColor = TalreZoTheme.colorScheme.secondaryDark300,
                        iconBackGroundColor = TalreZoTheme.colorScheme.secondaryLight200
                    ),
                    onClick = {
                        onItemSelected("Colombo")
                    }
                )

                CustomSearchLayoutItem(
                    icon = TalreZoTheme.icons.clock.size16,
                    title = "Colibri Seixal - Sul/Norte",
                    distance = "12.2 Km",
                    theme = CustomSearchLayoutItemTheme.default.copy(
                        titleColor = TalreZoTheme.colorScheme.secondaryDark300,
                        iconBackGroundColor = TalreZoTheme.colorScheme.secondaryLight200
                    ),
                    onClick = {
                        onItemSelected("Colibri Seixal - Sul/Norte")
                    }
                )
            },
            onSearchBackTapped = {
                // do nothing
            },
            noResultsContent = {
                NoResultsContent()
            }
        )
    }
}

/**
 * Used only as the noResultsContent slot of CustomSearchLayout, which decides when it is shown.
 */
@Composable
private fun NoResultsContent() {
    // A full-width box aligned TopStart keeps the message in the top-left of the available area
    // instead of centring it.
    Box(
        modifier = Modifier
            .fillMaxWidth(), contentAlignment = Alignment.TopStart
    ) {
        // The padding comes from theme dimensions, and the colour matches the secondaryDark300
        // used for the entry titles so the message reads as part of the same list.
        Text(
            text = stringResource(id = R.string.toll_calculator_map_search_no_results),
            modifier = Modifier
                .padding(
                    horizontal = TalreZoTheme.paddingDimensions.default,
                    vertical = TalreZoTheme.spacingDimensions.spacingLevel06
                ),
            color = TalreZoTheme.colorScheme.secondaryDark300,
            style = TalreZoTheme.typography.textRegularM
        )
    }
}

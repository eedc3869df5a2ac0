/*
 * Renders a scrollable list of countries in a LazyColumn, with a sticky letter header before each
 * run of countries that share an initial letter. LazyCountriesColumn walks the list once, emitting
 * headers and rows. Callers may supply their own header and row composables; otherwise
 * LazyPagingColumnHeader and LazyCountryItem are used.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.countries

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import com.dorsafen.commons.core.kotlin.common.capitalized
import com.dorsafen.commons.core.kotlin.common.removeDiacritics
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.header.LazyPagingColumnHeader

/**
 * Countries are shown in the order given and are not sorted here, so callers should pass them
 * grouped by initial letter to get a single header per letter.
 */
@Composable
fun LazyCountriesColumn(
    modifier: Modifier = Modifier,
    countries: List<Country>,
    headerContent: @Composable ((String) -> Unit)? = null,
    itemContent: @Composable ((Country) -> Unit)? = null,
    onSelected: (Country) -> Unit
) {
    LazyColumn(
        modifier = modifier,
    ) {
        // This variable is local to the LazyColumn content lambda, so it starts again at null each
        // time the lambda runs; the first country therefore always gets a header.
        var lastLetter: String? = null

        countries.forEach { currentCountry ->
            val currentLetter = currentCountry.description.getFirstLetter()

            // A sticky header is emitted whenever the initial letter changes
            if (lastLetter != currentLetter) {
                stickyHeader {
                    // If headerContent is null, the default header gets the letter and null for
                    // its second argument.
                    headerContent?.invoke(currentLetter) ?: LazyPagingColumnHeader(
                        currentLetter,
                        null,
                    )
                }
            }

            item {
                // A custom itemContent receives only the Country, so onSelected is not called from
                // here in that case.
                itemContent?.invoke(currentCountry) ?: LazyCountryItem(
                    country = currentCountry,
                    onSelected = onSelected
                )
            }

            lastLetter = currentLetter
        }
    }
}

@Composable
private fun LazyCountryItem(
    country: Country,
    onSelected: (Country) -> Unit
) {
    // clickable comes before fillMaxWidth, so the whole full-width row, including the border, is
    // tappable.
    Box(
        modifier = Modifier
            .clickable { onSelected(country) }
            .fillMaxWidth()
            .topBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = country.description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = TalreZoTheme.paddingDimensions.default,
                    vertical = TalreZoTheme.spacingDimensions.spacingLevel07
                ),
            style = TalreZoTheme.typography.textRegularL,
            color = TalreZoTheme.colorScheme.secondaryDark400
        )
    }
}

/**
 * first() throws NoSuchElementException when description is empty.
 */
private fun String.getFirstLetter(): String =
    this.first().toString().removeDiacritics().capitalized()

@Preview
@Composable
fun PreviewLazyCountriesList() {
    TalreZoTheme {
        // Two headers are expected here, P and then A, because the list is not sorted.
        LazyCountriesColumn(
            modifier = Modifier.testTag("pt"),
            onSelected = {},
            countries = listOf(
                Country(description = "Portugal"),
                Country(description = "Portugal2"),
                Country(description = "Alemanha"),
                Country(description = "Alemanha 2")
            )
        )
    }
}

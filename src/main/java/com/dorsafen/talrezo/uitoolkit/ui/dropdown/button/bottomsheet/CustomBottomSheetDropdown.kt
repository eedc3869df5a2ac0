package com.dorsafen.talrezo.uitoolkit.ui.dropdown.button.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldXL
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal
import com.dorsafen.talrezo.uitoolkit.ui.dropdown.button.CustomDropdownButton
import com.dorsafen.talrezo.uitoolkit.ui.dropdown.button.bottomsheet.item.SelectableItem
import com.dorsafen.talrezo.uitoolkit.ui.dropdown.button.bottomsheet.theme.CustomBottomSheetDropdownTheme
import com.dorsafen.talrezo.uitoolkit.ui.dropdown.button.bottomsheet.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.CustomRadioButton
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.CustomRadioButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.search.Search
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer09
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private const val MIN_VALUE_TO_SHOW_SEARCH = 10

/**
 * A dropdown variant that presents a list of selectable items (with optional search) inside a modal
 * bottom sheet. The trigger is a [com.dorsafen.talrezo.uitoolkit.ui.dropdown.button.CustomDropdownButton].
 *
 * When the user picks an item the sheet closes and [onSelected] is invoked with the chosen value.
 * If the number of items reaches [CustomBottomSheetDropdownTheme.searchBarVisibilityCount] a search
 * field is shown above the list.
 *
 * @param modifier Modifier applied to the dropdown button.
 * @param list The items shown inside the sheet.
 * @param dropdownLabel Placeholder / label text of the dropdown button.
 * @param dropdownValue The currently selected value text. This should match one of [SelectableItem.label]
 *   of [list] to display the matching radio selected.
 * @param bottomSheetTitle Title displayed at the top of the sheet content.
 * @param searchBarPlaceholder Placeholder text for the in-sheet search field.
 * @param enabled Whether the dropdown trigger is active.
 * @param onSelected Called with the chosen raw value [T] when the user selects an item.
 * @param theme Theming configuration; defaults to [CustomBottomSheetDropdownTheme.default].
 */
@Composable
fun <T> CustomBottomSheetDropdown(
    modifier: Modifier = Modifier,
    list: List<SelectableItem<T>>,
    dropdownLabel: String,
    dropdownValue: String,
    bottomSheetTitle: String,
    searchBarPlaceholder: String,
    enabled: Boolean = true,
    onSelected: (value: T) -> Unit,
    theme: CustomBottomSheetDropdownTheme = CustomBottomSheetDropdownTheme.default
) {
    // The same scope and sheet state are handed to the sheet, so the button opens it and an item
    // tap closes it.
    val scope = rememberCoroutineScope()
    val bottomSheetState = rememberModalBottomSheetState()

    CustomDropdownButton(
        modifier = modifier.fillMaxWidth(),
        styles = theme.dropdownButtonTheme,
        enabled = enabled,
        value = dropdownValue,
        label = dropdownLabel,
        onClick = {
            scope.launch {
                // expand() suspends, so it runs in the composition-bound scope and is cancelled if
                // this composable leaves composition.
                bottomSheetState.expand()
            }
        }
    )

    FilterBottomSheet(
        scope = scope,
        bottomSheetState = bottomSheetState,
        contentTitle = bottomSheetTitle,
        searchBarPlaceholder = searchBarPlaceholder,
        selectableItems = list,
        selectedValue = dropdownValue,
        onValueSelected = { value ->
            onSelected(value)
        },
        theme = theme
    )
}

/**
 * Wraps the item list in a modal bottom sheet that closes after any selection.
 */
@Composable
private fun <T> FilterBottomSheet(
    scope: CoroutineScope,
    bottomSheetState: SheetState,
    contentTitle: String,
    searchBarPlaceholder: String,
    selectableItems: List<SelectableItem<T>>,
    selectedValue: String,
    onValueSelected: (value: T) -> Unit,
    theme: CustomBottomSheetDropdownTheme
) {
    CustomBottomSheet.modal(
        scope = scope,
        sheetState = bottomSheetState,
        content = {
            FilterBottomSheetContent(
                contentTitle = contentTitle,
                searchBarPlaceholder = searchBarPlaceholder,
                list = selectableItems,
                selectedValue = selectedValue,
                theme = theme,
                onValueSelected = { value ->
                    onValueSelected(value)
                    scope.launch {
                        // The caller is notified first, then the sheet is hidden in a coroutine
                        // because hide() suspends.
                        bottomSheetState.hide()
                    }
                }
            )
        }
    )
}

/**
 * Sheet body with a title, a search field shown only above the theme's count, and the filtered
 * radio-button list.
 */
@Composable
private fun <T> FilterBottomSheetContent(
    contentTitle: String,
    searchBarPlaceholder: String,
    list: List<SelectableItem<T>>?,
    selectedValue: String,
    theme: CustomBottomSheetDropdownTheme,
    onValueSelected: (value: T) -> Unit
) {
    // The title, search field and items scroll together as one column.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
    ) {
        // Holds the query inside the sheet content so that typing recomposes the filtered list
        // below.
        val searchBarState = remember { mutableStateOf("") }
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = TalreZoTheme.spacingDimensions.spacingLevel07),
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.textSemiBoldXL,
            color = TalreZoTheme.colorScheme.secondaryDark500,
            text = contentTitle,
        )

        // A null list shows only the title, with no search field and no items.
        list?.let { items ->
            if (items.size >= theme.searchBarVisibilityCount) {
                Search(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = TalreZoTheme.paddingDimensions.default,
                            end = TalreZoTheme.paddingDimensions.default,
                            bottom = TalreZoTheme.spacingDimensions.spacingLevel07
                        ),
                    theme = theme.searchBarTheme,
                    elevation = 0.dp,
                    placeholder = searchBarPlaceholder,
                    leadingIcon = TalreZoTheme.icons.search.size24,
                    onQueryChanged = {
                        searchBarState.value = it
                    }
                )
            }

            Column(
                modifier = Modifier
                    .padding(horizontal = TalreZoTheme.paddingDimensions.default)
            ) {
                // Rebuilt on every query change, with the original order kept. When the search
                // field is hidden the query stays empty and every item is listed.
                filterByQuery(items, searchBarState.value)
                    .forEach { value ->
                        ItemView(value, selectedValue, onValueSelected, theme.radioButtonTheme)
                        // The spacer follows every item, including the last.
                        VerticalSpacer09()
                    }
            }
        }
    }
}

/**
 * One radio row for an item, reporting the item's raw value rather than its label when tapped.
 */
@Composable
private fun <T> ItemView(
    item: SelectableItem<T>,
    selectedValue: String,
    onValueSelected: (value: T) -> Unit,
    theme: CustomRadioButtonTheme,
) {
    CustomRadioButton(
        modifier = Modifier.fillMaxWidth(),
        label = item.label,
        helperText = item.description,
        selected = item.label == selectedValue,
        onSelect = {
            onValueSelected(item.item)
        },
        theme = theme,
    )
}

/**
 * Case-insensitive substring match using Kotlin's locale-independent lowercase(). An empty query
 * matches every label, and "po" keeps "Porto".
 */
private fun <T> filterByQuery(
    list: List<SelectableItem<T>>,
    query: String
) = list.filter { item ->
    item.label.lowercase()
        .contains(query.lowercase())
}

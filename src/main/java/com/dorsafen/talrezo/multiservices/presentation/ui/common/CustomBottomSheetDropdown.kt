/*
 * Shows a dropdown field that opens a modal bottom sheet of radio-button choices and reports the
 * chosen item to the caller. CustomBottomSheetDropdown creates one coroutine scope and one sheet
 * state and passes both down. The button uses them to expand the sheet, and a selection inside the
 * sheet uses them to hide it. FilterBottomSheetContent keeps the search text and runs the caller's
 * filter over the full list, then draws one ItemView per result. Nothing here stores the
 * selection: the caller passes selectedValue in and must update it from onSelected for the radio
 * state and button text to change.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.model.SelectableItem
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentYellow200Color
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight100
import com.dorsafen.talrezo.uitoolkit.theme.textRegularM
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldXL
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal
import com.dorsafen.talrezo.uitoolkit.ui.dropdown.button.CustomDropdownButton
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.EmptyState
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.EmptyStateTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.errorTheme
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.CustomRadioButton
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.CustomRadioButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.defaultStyle
import com.dorsafen.talrezo.uitoolkit.ui.search.Search
import com.dorsafen.talrezo.uitoolkit.ui.search.theme.SearchTheme
import com.dorsafen.talrezo.uitoolkit.ui.search.theme.outlinedSizeL
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07

import java.io.Serializable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The caller supplies the filtering rule, so this code does not decide how the search text matches
 * items.
 */
@Composable
fun <T: Serializable> CustomBottomSheetDropdown(
    modifier: Modifier = Modifier,
    list: List<SelectableItem<T>>?,
    bottomSheetTitle: String,
    dropdownLabel: String,
    isEnabled: Boolean = true,
    selectedValue: T?,
    onSelectableItemsFilter: (String, List<SelectableItem<T>>) -> List<SelectableItem<T>>,
    onSelected: (SelectableItem<T>) -> Unit
) {
    // The scope is remembered with this composition. The suspending sheet calls launched from
    // click handlers therefore run there and are cancelled when the dropdown leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val bottomSheetState = rememberModalBottomSheetState()
    // The button text is the label of the first item whose item equals selectedValue. It is an
    // empty string when the list is null, when nothing matches or when the label is null. For
    // example, with selectedValue 3 and items holding 1 and 3, the second item's label is shown.
    val textResult = list?.firstOrNull { it.item == selectedValue }
        ?.label
        .orEmpty()

    CustomDropdownButton(
        modifier = modifier
            .fillMaxWidth(),
        value = textResult,
        enabled = isEnabled,
        label = dropdownLabel
    ) {
        coroutineScope.launch {
            // expand() suspends, so it cannot be called directly from the click lambda and is
            // launched in the remembered scope instead.
            bottomSheetState.expand()
        }
    }

    // The sheet is composed next to the button on every recomposition. Whether it is visible is
    // driven only by the shared bottomSheetState.
    FilterBottomSheet(
        coroutineScope = coroutineScope,
        bottomSheetState = bottomSheetState,
        contentTitle = bottomSheetTitle,
        selectableItems = list,
        onSelectableItemsFilter = onSelectableItemsFilter,
        selectedValue = selectedValue,
        onValueSelected = { value ->
            onSelected(value)
        }
    )
}

@Composable
private fun <T : Serializable> FilterBottomSheet(
    coroutineScope: CoroutineScope,
    bottomSheetState: SheetState,
    contentTitle: String,
    selectableItems: List<SelectableItem<T>>?,
    onSelectableItemsFilter: (String, List<SelectableItem<T>>) -> List<SelectableItem<T>>,
    selectedValue: T?,
    onValueSelected: (SelectableItem<T>) -> Unit
) {
    CustomBottomSheet.modal(
        scope = coroutineScope,
        sheetState = bottomSheetState
    ) {
        // The selection is reported to the caller before the hide is launched. The caller
        // therefore gets the value synchronously while the sheet animates away.
        FilterBottomSheetContent(
            title = contentTitle,
            items = selectableItems,
            selectedValue = selectedValue,
            onSelected = {
                onValueSelected(it)
                coroutineScope.launch { bottomSheetState.hide() }
            },
            onSelectableItemsFilter = onSelectableItemsFilter
        )
    }
}

@Composable
private fun <T: Serializable> FilterBottomSheetContent(
    title: String,
    items: List<SelectableItem<T>>?,
    onSelectableItemsFilter: (String, List<SelectableItem<T>>) -> List<SelectableItem<T>>,
    selectedValue: T?,
    onSelected: (SelectableItem<T>) -> Unit
) {
    // The vertical scroll lets long item lists, plus the title and search field, fit inside the
    // sheet.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
    ) {
        // The search text starts empty, so the filter first receives an empty string. It stays
        // empty whenever the search field is not shown.
        var textToFilter by remember {
            mutableStateOf("")
        }

        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .align(alignment = Alignment.CenterHorizontally)
                .padding(
                    bottom = TalreZoTheme.spacingDimensions.spacingLevel07
                ),
            color = TalreZoTheme.colorScheme.secondaryDark500,
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.textSemiBoldXL
        )

        // A null list is treated as a load failure and shows the error state. An empty list is
        // handled separately below with a no-suggestion message.
        if (items != null) {
            // The search field appears only at or above the threshold. With 9 items there is no
            // search, and the filter still runs with an empty query. With 10 items the search
            // appears.
            if (items.size >= MIN_VALUE_TO_SHOW_SEARCH) {
                Search(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = TalreZoTheme.paddingDimensions.default,
                            end = TalreZoTheme.paddingDimensions.default,
                            bottom = TalreZoTheme.spacingDimensions.spacingLevel07
                        ),
                    theme = SearchTheme.outlinedSizeL,
                    elevation = 0.dp,
                    leadingIcon = TalreZoTheme.icons.search.size24,
                    placeholder = stringResource(R.string.placeholder_search),
                    onQueryChanged = { newText ->
                        textToFilter = newText
                    }
                )
            }

            // Emptiness is checked on the unfiltered list. If the filter returns nothing for a
            // non-empty list, no message is shown, only an empty column.
            if (items.isEmpty()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = TalreZoTheme.colorScheme.secondaryLight100,
                        )
                ) {
                    Text(
                        text = stringResource(R.string.no_suggestion),
                        modifier = Modifier
                            .padding(
                                all = TalreZoTheme.paddingDimensions.default
                            ),
                        color = TalreZoTheme.colorScheme.secondaryDark400,
                        style = TalreZoTheme.typography.textRegularM
                    )
                }
                VerticalSpacer07()
            } else {
                Column(
                    modifier = Modifier.padding(
                        horizontal = TalreZoTheme.paddingDimensions.default,
                    )
                ) {
                    // The filter always receives the full list together with the current text,
                    // never its previous output. Widening the query therefore brings items back.
                    // It reruns whenever this column recomposes after the text changes.
                    val filteredItems = onSelectableItemsFilter(textToFilter, items)
                    filteredItems.forEach { item ->
                        ItemView(
                            item = item,
                            selectedValue = selectedValue,
                            onSelected = onSelected,
                        )
                        // A spacer follows every row, including the last one.
                        VerticalSpacer07()
                    }
                }
            }
        } else {
            // The error state covers only the null-list case. Its texts come from string resources
            // rather than from the caller.
            EmptyState(
                modifier = Modifier.padding(
                    bottom = TalreZoTheme.spacingDimensions.spacingLevel07
                ),
                illustration = {
                    Image(
                        painter = painterResource(R.drawable.placeholder_illustration),
                        contentDescription = null
                    )
                },
                title = stringResource(R.string.error),
                message = stringResource(R.string.cannot_load_data),
                theme = EmptyStateTheme.errorTheme
            )
        }
    }
}

/**
 * Draws one radio row for one item. Its selection and its tap both go straight to the values
 * passed in.
 */
@Composable
private fun <T: Serializable> ItemView(
    item: SelectableItem<T>,
    selectedValue: T?,
    onSelected: (SelectableItem<T>) -> Unit,
) {
    // The row is selected when item equals selectedValue by equals(). If two items hold equal
    // values, both rows show as selected. A null label is drawn as an empty string.
    CustomRadioButton(
        modifier = Modifier
            .fillMaxWidth(),
        label = item.label.orEmpty(),
        helperText = item.description,
        selected = item.item == selectedValue,
        theme = CustomRadioButtonTheme.defaultStyle.copy(
            labelLeadingIconTint = TalreZoTheme.colorScheme.contentYellow200Color
        ),
        onSelect = {
            onSelected(item)
        }
    )
}

/**
 * The threshold is inclusive because the check above uses >=.
 */
private const val MIN_VALUE_TO_SHOW_SEARCH = 10

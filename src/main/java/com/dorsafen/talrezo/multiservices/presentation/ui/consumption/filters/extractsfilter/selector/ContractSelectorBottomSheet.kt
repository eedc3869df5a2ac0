/*
 * Renders a contract field that opens a modal bottom sheet where the user picks one contract by
 * its id. The field and the sheet share one coroutine scope and one sheet state: tapping the field
 * expands the sheet, and choosing a row reports the id through onContractSelected and then hides
 * the sheet. Inside the sheet, a null list shows an error empty state and an empty list shows a
 * "no suggestion" box. Otherwise the sheet shows a radio row per contract. The optional search bar
 * only forwards query text to the caller; this code never filters the list itself.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.extractsfilter.selector

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.multiservices.presentation.R as MultiservicesR
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight100
import com.dorsafen.talrezo.uitoolkit.theme.textRegularM
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldXL
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal
import com.dorsafen.talrezo.uitoolkit.ui.dropdown.button.CustomDropdownButton
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.EmptyState
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.EmptyStateTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.errorTheme
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.CustomRadioButton
import com.dorsafen.talrezo.uitoolkit.ui.search.Search
import com.dorsafen.talrezo.uitoolkit.ui.search.theme.SearchTheme
import com.dorsafen.talrezo.uitoolkit.ui.search.theme.outlinedSizeL
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer04
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.textfield.theme.TextFieldTheme
import com.dorsafen.talrezo.uitoolkit.ui.textfield.theme.outLineTextFieldTheme

import kotlinx.coroutines.launch

/**
 * Stateless toward the caller: the selected id and the list come in as parameters, and choices go
 * out through callbacks. contracts is null when loading failed and empty when nothing matches.
 * enabled only gates the dropdown field, not the sheet content.
 */
@Composable
fun ContractSelectorBottomSheet(
    contracts: List<ContractModel>?,
    enabled: Boolean,
    selectedContractId: Long?,
    displaySearchBar: Boolean,
    onSearchQueryUpdated: (String) -> Unit,
    onContractSelected: (Long?) -> Unit
) {

    // expand() and hide() on the sheet state are suspend functions, so both the field click and
    // the row selection launch them in this scope.
    val scope = rememberCoroutineScope()
    val modalSheetState = rememberModalBottomSheetState()

    // Keyed on selectedContractId, so a new id from the caller recreates this state holding that
    // id. Nothing in this function writes to it, so the field text follows only what the caller
    // passes in.
    val lastSelectedContractId = remember(selectedContractId) {
        mutableStateOf(selectedContractId)
    }

    CustomDropdownButton(
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        value = lastSelectedContractId.value?.let {
            // The id is the single format argument, so id 42 yields the resource text filled with
            // 42.
            stringResource(
                id = R.string.service_activation_selected_contract_label,
                it
            )
        } ?: "",
        label = stringResource(id = R.string.service_activation_contract_label),
        styles =
        TextFieldTheme.outLineTextFieldTheme.copy(
            textColor = TalreZoTheme.colorScheme.secondaryDark100
        ),
        onClick = {
            scope.launch {
                modalSheetState.expand()
            }
        }
    )

    // Passing the same scope and state as the field lets the field's expand() and a row's hide()
    // act on this sheet.
    CustomBottomSheet.modal(
        scope = scope,
        sheetState = modalSheetState
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Null and empty are kept apart. Null falls to the error empty state at the else
            // branch. An empty list still shows the title and search bar, plus a "no suggestion"
            // box.
            if (contracts != null) {
                BottomSheetTitle(
                    title = stringResource(id = R.string.service_activation_contract_label),
                    message = stringResource(id = R.string.service_activation_contract_message)
                )
                VerticalSpacer07()

                // The search bar stays visible even when the list is empty, so the user can change
                // a query that matched nothing.
                if (displaySearchBar) {
                    Search(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = TalreZoTheme.paddingDimensions.default,
                                vertical = 0.dp
                            ),
                        theme = SearchTheme.outlinedSizeL,
                        elevation = 0.dp,
                        leadingIcon = TalreZoTheme.icons.search.size24,
                        placeholder = stringResource(id = MultiservicesR.string.placeholder_search),
                        onQueryChanged = onSearchQueryUpdated
                    )
                    VerticalSpacer07()
                }

                // Reached after a search that matches nothing or a load that returned no
                // contracts; either way it shows the no_suggestion text on a light background.
                if (contracts.isEmpty()) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(TalreZoTheme.colorScheme.secondaryLight100)
                    ) {
                        Text(
                            modifier = Modifier.padding(TalreZoTheme.paddingDimensions.default),
                            text = stringResource(MultiservicesR.string.no_suggestion),
                            color = TalreZoTheme.colorScheme.secondaryDark400,
                            style = TalreZoTheme.typography.textRegularM
                        )
                    }
                    VerticalSpacer07()
                } else {
                    Column(
                        modifier = Modifier.padding(
                            horizontal = TalreZoTheme.paddingDimensions.default,
                            vertical = 0.dp
                        )
                    ) {
                        // One radio row plus spacer per contract, in list order. Both texts on a
                        // row come from contractId, using two different string resources.
                        contracts.forEach {
                            // Selection compares against the selectedContractId parameter. A null
                            // id never matches, so no row is checked. With selectedContractId 7,
                            // only the row whose contractId is 7 is checked; with duplicate ids,
                            // every matching row is.
                            CustomRadioButton(
                                modifier = Modifier.fillMaxWidth(),
                                helperText = stringResource(
                                    id = R.string.service_activation_selected_contract_label,
                                    it.contractId
                                ),
                                label = stringResource(
                                    id = R.string.service_activation_contract_id,
                                    it.contractId
                                ),
                                selected = selectedContractId != null && it.contractId == selectedContractId,
                                onSelect = {
                                    onContractSelected.invoke(it.contractId)
                                    scope.launch {
                                        // The callback runs before hide() is launched, so the
                                        // caller gets the id even while the sheet animates closed.
                                        modalSheetState.hide()
                                    }
                                }
                            )
                            VerticalSpacer07()
                        }
                    }
                }
            } else {
                ContractSelectorEmptyState()
            }
        }
    }
}

/**
 * Error placeholder used when the contract list is null, combining a warning icon, error title and
 * load-failure message in the error theme.
 */
@Composable
fun ContractSelectorEmptyState() {
    // The icon lambda is passed by position as the second argument, between the modifier and the
    // named title.
    EmptyState(
        modifier = Modifier
            .background(TalreZoTheme.colorScheme.secondaryLight100),
        {
            Icon(
                imageVector = Icons.Filled.Warning,
                contentDescription = null
            )
        },
        title = stringResource(MultiservicesR.string.error),
        message = stringResource(MultiservicesR.string.cannot_load_data),
        theme = EmptyStateTheme.errorTheme
    )
}

/**
 * Header shared by the sheet content: a bold title over a smaller explanatory message, inset by
 * the default horizontal padding.
 */
@Composable
fun BottomSheetTitle(title: String, message: String) {
    Column(
        modifier = Modifier.padding(
            horizontal = TalreZoTheme.paddingDimensions.default,
            vertical = 0.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is centered across the full width, while the message below keeps start
        // alignment.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            color = TalreZoTheme.colorScheme.secondaryDark500,
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.textSemiBoldXL
        )
        VerticalSpacer04()
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = message,
            color = TalreZoTheme.colorScheme.secondaryDark200,
            style = TalreZoTheme.typography.textRegularS
        )
    }
}

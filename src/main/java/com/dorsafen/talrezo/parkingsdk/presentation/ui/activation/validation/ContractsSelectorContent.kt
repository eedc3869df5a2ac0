/*
 * Fills a bottom sheet with a title and one radio button per contract, each labelled by its
 * contract id. Which button is checked comes from selectedContractId. A tap first reports the
 * chosen id through onContractSelected and then hides the sheet in the caller's scope, since
 * SheetState.hide is a suspend function that cannot run directly inside the click handler.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.activation.validation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.CustomRadioButton
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun ContractsSelectorContent(
    contracts: List<ContractModel>,
    selectedContractId: Long?,
    onContractSelected: (Long) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState
) {
    Column(
        modifier = Modifier.padding(
            start = TalreZoTheme.paddingDimensions.default,
            top = 0.dp,
            end = TalreZoTheme.paddingDimensions.default,
            bottom = TalreZoTheme.paddingDimensions.default
        )
    ) {
        BottomSheetTitle(
            stringResource(R.string.service_activation_contract_label),
            stringResource(R.string.service_activation_contract_message)
        )

        VerticalSpacer07()

        // An empty list leaves only the title and one spacer. Nothing is checked while
        // selectedContractId is null, and contracts that share an id would all show as checked
        // together.
        contracts.forEach { selectedModel ->
            CustomRadioButton(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(
                    R.string.service_activation_selected_contract_label,
                    selectedModel.contractId
                ),
                helperText = stringResource(
                    R.string.service_activation_contract_id,
                    selectedModel.contractId
                ),
                selected = selectedContractId != null && selectedModel.contractId == selectedContractId,
                onSelect = {
                    onContractSelected(selectedModel.contractId)
                    scope.launch { sheetState.hide() }
                }
            )
            // A spacer follows every row, including the last, so the list ends with the same gap
            // that separates its rows.
            VerticalSpacer07()
        }
    }
}

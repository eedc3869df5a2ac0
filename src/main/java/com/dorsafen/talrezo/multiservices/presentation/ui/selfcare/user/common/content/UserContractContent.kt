/*
 * Shows a full-screen contract picker: a scaffold whose close top bar calls onCloseClick, a
 * description text, and a lazy list with one radio-button row per contract. The chosen contract id
 * is held locally and seeded from the incoming invoicing config. Each tap updates that id, so the
 * radio changes at once, and hands the caller a copy of the config carrying the tapped contract.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content

import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.dorsafen.talrezo.multiservices.domain.account.model.ContractsEntity
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserInvoicingConfig
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.CustomRadioButton
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close

@Composable
internal fun UserContractContent(
    contracts: List<ContractsEntity>,
    invoicingConfig: UserInvoicingConfig,
    onUpdateInvoicingConfig: (UserInvoicingConfig) -> Unit,
    onCloseClick: () -> Unit
) {
    // The scaffold supplies paddingValue so the body below can clear the top bar.
    Scaffold(
        topBar = {
            TopBarContent(
                title = stringResource(R.string.add_user_contract_title),
                theme = TopNavigationBarTheme.close,
                onNavigationIconClicked = onCloseClick
            )
        }
    ) { paddingValue ->

        val configValue = invoicingConfig
        // Id of the selected contract, -1 when none is selected yet
        var selectedContractId by remember { mutableLongStateOf(configValue.contract?.contractId ?: -1) }
        // The remembered id is seeded from invoicingConfig only on first composition. A later
        // invoicingConfig passed in by the caller does not reset it; only taps on rows do.
        Column(
            modifier = Modifier
                .padding(paddingValue),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpacer08()
            Text(
                modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
                text = stringResource(id = R.string.add_user_contract_description),
                color = TalreZoTheme.colorScheme.secondaryDark200,
                style = TalreZoTheme.typography.textRegularS
            )
            VerticalSpacer07()
            // A row is selected when its contractId equals selectedContractId. For example, with
            // contracts 10 and 20 and a config holding 20, only the second row is selected. With
            // no contract in the config the id is -1, so no row matches unless a contract id is
            // itself -1.
            LazyColumn {
                // A tap sets the local id and then reports invoicingConfig.copy(contract =
                // contract), so every other field of the config is kept as passed in.
                items(contracts) { contract ->
                    UserContractItem(
                        contract = contract,
                        selected = contract.contractId == selectedContractId,
                        onClick = {
                            selectedContractId = contract.contractId
                            onUpdateInvoicingConfig(invoicingConfig.copy(contract = contract))
                        }
                    )
                }
            }
        }
    }
}

/**
 * One contract as a radio button, labelled like the contracts screen: alias over contract number.
 */
@Composable
private fun UserContractItem(
    contract: ContractsEntity,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The alias and contractId are formatted into string resources for the label and helper text.
    CustomRadioButton(
        modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
        label = stringResource(id = R.string.contracts_name_caption_label, contract.alias),
        helperText = stringResource(id = R.string.contracts_number_caption_label, contract.contractId),
        selected = selected,
        onSelect = onClick
    )
    // The spacer follows every row, including the last one.
    VerticalSpacer07()
}

/*
 * Shows ContractsListSection with fixed inputs: one sample contract, an empty search, the filter
 * bar hidden, zero padding and no-op callbacks.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.contracts

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel

@Composable
fun ContractsListPreview() {
    // A selectedContractId of -1L matches the sample's id in no way, and the four trailing nulls
    // leave the remaining ContractModel fields unset.
    ContractsListSection(
        values = PaddingValues(0.dp),
        bottomNavigationBarHeight = 0.dp,
        search = "",
        showFilterBar = false,
        contracts = listOf(
            ContractModel(
                1_234_567_890L,
                "Contrato Lisboa",
                "owner test",
                "email@test.com",
                null,
                null,
                null,
                null
            )
        ),
        selectedContractId = -1L,
        onNewContractSelected = {},
        onQueryChanged = {}
    )
}

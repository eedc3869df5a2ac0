package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.buttonitem.GenericButtonItem

/**
 * Emits a divider and two items straight into the caller's layout, so the caller's container sets
 * their order and spacing.
 */
@Composable
private fun ContractSection(
    contractId: Long,
    enabled: Boolean,
    onSelect: (contractId: Long) -> Unit,
    onClick: () -> Unit,
) {
    // Thickness comes from the spacing scale, so the divider acts as a filled gap between
    // sections.
    HorizontalDivider(
        thickness = TalreZoTheme.spacingDimensions.spacingLevel07,
        color = TalreZoTheme.colorScheme.secondaryLight100
    )

    val borderModifier = Modifier.bottomBorder(
        width = TalreZoTheme.borderDimensions.borderM,
        color = TalreZoTheme.colorScheme.secondaryLight300,
    )

    // The click lambda is remembered with contractId and onSelect as keys. It is kept across
    // recompositions and rebuilt when either key changes, so a click never reports an earlier
    // contract id.
    GenericButtonItem(
        modifier = borderModifier,
        enabled = enabled,
        onClick = remember(contractId, onSelect) { {
            onSelect(contractId)
        } },
        setContent = {
            Text(
                text = stringResource(R.string.digital_services_contract_label),
                style = TalreZoTheme.typography.textRegularL
            )

            Text(
                text = contractId.toString(),
                color = TalreZoTheme.colorScheme.secondaryDark200,
                style = TalreZoTheme.typography.textRegularS
            )
        }
    )


    // Takes no contract id. The caller's onClick carries its own context.
    GenericButtonItem(
        modifier = Modifier.bottomBorder(
            width = TalreZoTheme.borderDimensions.borderM,
            color = TalreZoTheme.colorScheme.secondaryLight300,
        ),
        onClick = onClick,
        setContent = {}
    )
}

@Preview
@Composable
private fun DigitalServicesContentPreview() {
    TalreZoTheme {
    }
}

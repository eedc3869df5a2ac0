package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelMediumS
import com.dorsafen.talrezo.uitoolkit.theme.primary600
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight500
import com.dorsafen.talrezo.uitoolkit.theme.textMediumXL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textRegularXS
import com.dorsafen.talrezo.uitoolkit.ui.label.Label
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.LabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.informativeSecondaryS
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer04
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05

/**
 * Emits sibling nodes with no wrapping layout, so the caller's container (such as a Column)
 * decides how they stack and align.
 */
@Composable
private fun ProfileHeaderContent(
    isEditLocked: Boolean,
    title: String,
    description: String?,
    showPersonalProfile: Boolean?,
    showEditButton: Boolean,
    onEditClick: () -> Unit
) {
    Text(
        text = title,
        style = TalreZoTheme.typography.textMediumXL,
        textAlign = TextAlign.Center,
    )

    if (showEditButton) {
        VerticalSpacer02()

        // One colour is shared by the label and the icon so the whole edit row greys out together
        // while locked.
        val editColor = if (isEditLocked) {
            TalreZoTheme.colorScheme.secondaryLight500
        } else {
            TalreZoTheme.colorScheme.primary600
        }

        // When locked, the row still shows but ignores taps because clickable is disabled.
        Row(
            modifier = Modifier.clickable(
                enabled = !isEditLocked,
                onClick = onEditClick
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.digital_services_edit_label),
                color = editColor,
                style = TalreZoTheme.typography.componentLabelMediumS
            )
            HorizontalSpacer03()
            // The text label beside it already names the action, so the icon carries no
            // description.
            Icon(
                imageVector = TalreZoTheme.icons.edit.size16,
                contentDescription = null,
                tint = editColor
            )
        }
    }
    // Always emitted, even when the edit row and the description are both absent.
    VerticalSpacer03()

    if (description != null) {
        Text(
            text = description,
            color = TalreZoTheme.colorScheme.secondaryDark100,
            style = TalreZoTheme.typography.textRegularS,
            textAlign = TextAlign.Center
        )
    }

    // A null value is treated the same as false, so the personal-profile block only shows on an
    // explicit true.
    if (showPersonalProfile == true) {
        VerticalSpacer05()
        Label(
            text = stringResource(R.string.personal_profile),
            style = LabelTheme.informativeSecondaryS
        )
        VerticalSpacer04()
        Text(
            text = stringResource(R.string.digital_services_profile_description),
            color = TalreZoTheme.colorScheme.secondaryDark200,
            style = TalreZoTheme.typography.textRegularXS,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun DigitalServicesScreenToolbar(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit
) {
    Row(
        modifier = modifier.padding(vertical = TalreZoTheme.spacing.size06),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            modifier = Modifier.clickable(onClick = onBackClick),
            imageVector = TalreZoTheme.icons.arrow.back.size20,
            tint = TalreZoTheme.colorScheme.primary600,
            contentDescription = null
        )
        Text(
            text = stringResource(R.string.digital_services_title),
            style = TalreZoTheme.typography.texMediumL,
        )
        // Empty 20dp box matches the 20dp back icon, so SpaceBetween keeps the title centred in
        // the row.
        Box(Modifier.size(20.dp))
    }
}

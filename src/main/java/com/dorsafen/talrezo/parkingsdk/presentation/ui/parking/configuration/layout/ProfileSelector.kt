/*
 * Renders the profile row as an InformationLabel with an optional trailing icon button and a
 * divider beneath it, or emits nothing when showInfo is false. The label text, colors, icon and
 * click target start as profile-selection defaults. They are then overridden in one of two ways:
 * when the user is not authorized they switch to an error-colored message with a help button, and
 * when selection is disabled only the button tint is muted.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.layout

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.error400Color
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight500
import com.dorsafen.talrezo.uitoolkit.ui.information.label.DefaultInformationLabelStyles
import com.dorsafen.talrezo.uitoolkit.ui.information.label.InformationLabel
import com.dorsafen.talrezo.uitoolkit.ui.information.label.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.information.label.theme.InformationLabelTheme

@Composable
internal fun ProfileSelector(
    model: AvailableProfileModel?,
    disableSelector: Boolean,
    isAuthorized: Boolean,
    isDisabled: Boolean,
    showInfo: Boolean,
    onSelectProfile: () -> Unit,
    onHelpClicked: () -> Unit
) {
    // A null model or a null alias both fall back to the "choose the profile" string.
    var label = model?.alias
        ?: stringResource(id = R.string.choose_the_profile)
    var labelColor = TalreZoTheme.colorScheme.secondaryDark300
    var buttonIconTint = DefaultInformationLabelStyles.defaultEditIconColor
    var buttonIcon = DefaultInformationLabelStyles.defaultEditIcon
    var onClick = onSelectProfile
    // The not-authorized case wins over disableSelector, so with both set the tint stays at its
    // default and only the unauthorized overrides apply.
    if (!isAuthorized) {
        label = stringResource(id = R.string.not_authorized_label)
        labelColor = TalreZoTheme.colorScheme.error400Color
        buttonIcon = TalreZoTheme.icons.help.size32
        onClick = onHelpClicked
    } else if (disableSelector) {
        // Only the tint changes here; onClick still points at onSelectProfile, but the button
        // below is disabled.
        buttonIconTint = TalreZoTheme.colorScheme.secondaryLight500
    }

    // Kept as a composable lambda so it can be passed into the label's content slot or replaced
    // with null.
    val trailingIcon = @Composable {
        // enabled depends only on disableSelector, so an unauthorized user's help button is also
        // unclickable whenever disableSelector is true.
        IconButton(
            onClick = onClick,
            enabled = !disableSelector,
            modifier = Modifier
                .size(TalreZoTheme.spacingDimensions.spacingLevel08)
        ) {
            Icon(
                imageVector = buttonIcon,
                contentDescription = null,
                tint = buttonIconTint
            )
        }
    }

    // When showInfo is false, neither the label nor the divider is drawn.
    if (showInfo) {
        // isDisabled removes the trailing button entirely, while disableSelector only greys it
        // out; both text colors share labelColor.
        InformationLabel(
            label = label,
            theme = InformationLabelTheme.default.copy(
                labelTextColor = labelColor,
                labelComplementTextColor = labelColor
            ),
            icon = TalreZoTheme.icons.user.size32,
            content = if (!isDisabled) trailingIcon else null
        )

        HorizontalDivider(
            modifier = Modifier.padding(
                start = TalreZoTheme.paddingDimensions.default,
                end = TalreZoTheme.paddingDimensions.default
            ),
            thickness = TalreZoTheme.borderDimensions.borderM,
            color = TalreZoTheme.colorScheme.secondaryLight300
        )
    }
}

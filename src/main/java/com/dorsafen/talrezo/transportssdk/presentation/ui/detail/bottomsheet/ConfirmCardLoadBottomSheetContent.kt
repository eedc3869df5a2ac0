/*
 * Lays out a confirmation sheet for loading a product onto a transport card. From top to bottom it
 * shows a fixed title, the product name, the chosen attributes drawn by InformationItemsBuilder,
 * then confirm and cancel buttons at full width. It holds no state. Both buttons only forward
 * their clicks to the caller's callbacks, which decide what confirming or closing does.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.detail.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.tipsdk.models.request.data.AttributeModel
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductResponse
import com.dorsafen.talrezo.transportssdk.presentation.R
import com.dorsafen.talrezo.transportssdk.presentation.ui.informationitem.InformationItemsBuilder
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.textMediumL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.outlinedM

/**
 * The product to load and its chosen attributes, with the confirm and cancel actions.
 */
@Composable
internal fun ConfirmCardLoadBottomSheetContent(
    modifier: Modifier = Modifier,
    response: MessProductResponse,
    list: List<AttributeModel>,
    onClose: () -> Unit,
    onConfirm: () -> Unit
) {
    // The default padding surrounds the sheet and is also the gap between every child, so all
    // spacing in the sheet is the same.
    Column(
        modifier = modifier.padding(TalreZoTheme.paddingDimensions.default),
        verticalArrangement = Arrangement.spacedBy(TalreZoTheme.paddingDimensions.default)
    ) {
        Text(
            text = stringResource(R.string.transports_card_confirmation_bottom_sheet_title),
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.textMediumL
        )
        // Of the product, only its name is shown here; its id, type and operator are not
        // displayed.
        Text(
            text = response.name,
            color = TalreZoTheme.colorScheme.secondaryDark300,
            style = TalreZoTheme.typography.textRegularS
        )
        // The full-width Row gives InformationItemsBuilder the whole sheet width. The call passes
        // showImage = true with the attribute list unchanged.
        Row(modifier = Modifier.fillMaxWidth()) {
            InformationItemsBuilder(items = list, showImage = true)
        }
        // Confirm uses the filled theme and sits above cancel, which uses the outlined theme; both
        // take the full width.
        CustomButton(
            onClick = onConfirm,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.button_confirm),
            theme = ButtonTheme.filledM
        )
        CustomButton(
            onClick = onClose,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.button_cancel),
            theme = ButtonTheme.outlinedM
        )
    }
}

/*
 * Turns a list of AttributeModel entries into a run of small InformationItem cells inside a Row.
 * For each entry, the attribute type selects the label and, optionally, the icon. ZONES, PERIOD,
 * AMOUNT and TRIPS get fixed localized labels and matching 32-size icons. Any other type falls
 * back to the model's own title and the generic information icon. The description is always shown
 * as the value.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.informationitem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

import com.dorsafen.talrezo.tipsdk.models.request.data.AttributeModel
import com.dorsafen.talrezo.tipsdk.models.request.data.AttributeType
import com.dorsafen.talrezo.transportssdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.ui.information.item.InformationItem
import com.dorsafen.talrezo.uitoolkit.ui.information.item.theme.InformationItemTheme
import com.dorsafen.talrezo.uitoolkit.ui.information.item.theme.sizeS

/**
 * weight(1f, false) gives each item an equal share of the row's spare width without forcing it to
 * fill that share, so short items stay compact; weight is only available in RowScope, which is why
 * this is an extension.
 */
@Composable
fun RowScope.InformationItemsBuilder(
    items: List<AttributeModel>,
    showImage: Boolean
) {
    items.forEach {
        InformationItem(
            modifier = Modifier.weight(1f, false),
            title = getAttributeLabel(it),
            value = it.description,
            icon = if (showImage) getImage(it) else null,
            theme = InformationItemTheme.sizeS.copy(
                valueColor = TalreZoTheme.colorScheme.secondaryDark100
            )
        )
    }
}

@Composable
private fun getImage(attributeModel: AttributeModel): ImageVector {
    return when (attributeModel.attributeType) {
        AttributeType.ZONES -> TalreZoTheme.icons.pinMap.size32
        AttributeType.PERIOD -> TalreZoTheme.icons.clock.size32
        AttributeType.AMOUNT -> TalreZoTheme.icons.euro.size32
        AttributeType.TRIPS -> TalreZoTheme.icons.ticket.size32
        else -> TalreZoTheme.icons.information.size32
    }
}

@Composable
private fun getAttributeLabel(attributeModel: AttributeModel): String {
    return when (attributeModel.attributeType) {
        AttributeType.ZONES -> stringResource(R.string.label_zones)
        AttributeType.PERIOD -> stringResource(R.string.label_period)
        AttributeType.AMOUNT -> stringResource(R.string.label_total)
        AttributeType.TRIPS -> stringResource(R.string.label_trips)
        else -> attributeModel.title
    }
}

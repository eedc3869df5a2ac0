/*
 * Builds the headers and row content for the card product screens. Both public headers hand off to
 * the private ListHeader and differ only in the title source: a string resource in one, the
 * product's name in the other. ProductContent returns a ColumnScope lambda rather than drawing
 * itself, so the caller places its two texts inside a Column it owns.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.detail.products

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductResponse
import com.dorsafen.talrezo.transportssdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.textMediumM
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS

/**
 * Title and description above the products the card can be loaded with.
 */
@Composable
internal fun ProductsListHeader() {
    // Both title and description come from string resources, so this header follows the device
    // language.
    ListHeader(
        title = stringResource(R.string.transports_card_products_list_title),
        description = stringResource(R.string.transports_card_products_list_description)
    )
}

/**
 * The chosen product's name above the attribute dropdowns.
 */
@Composable
internal fun ProductAttributeHeader(product: MessProductResponse) {
    // The title is the product's own name as received, and the description is a fixed resource
    // string.
    ListHeader(
        title = product.name,
        description = stringResource(R.string.transports_card_product_attribute_selection_description)
    )
}

/**
 * One product row: its name, then its operator.
 */
internal fun ProductContent(product: MessProductResponse): @Composable ColumnScope.() -> Unit = {
    Text(
        text = product.name,
        color = TalreZoTheme.colorScheme.secondaryDark400,
        style = TalreZoTheme.typography.textMediumM
    )
    Text(
        text = product.operator,
        color = TalreZoTheme.colorScheme.secondaryDark300,
        style = TalreZoTheme.typography.textRegularS
    )
}

/**
 * Title and description share one padded Column, so the description sits directly under the title
 * with no spacing between them.
 */
@Composable
private fun ListHeader(title: String, description: String) {
    Column(modifier = Modifier.padding(TalreZoTheme.paddingDimensions.default)) {
        Text(
            text = title,
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.textMediumM
        )
        Text(
            text = description,
            color = TalreZoTheme.colorScheme.secondaryDark300,
            style = TalreZoTheme.typography.textRegularS
        )
    }
}

/*
 * Renders one product row of a lazy list. The row index picks a product from the list, which is
 * passed to GenericButtonItem with a bottom border and an action that hands that product to the
 * selection callback.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.detail.products

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductResponse
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.ui.buttonitem.GenericButtonItem

internal class ProductItem(
    private val items: List<MessProductResponse>,
    private val onProductSelected: (MessProductResponse) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within the bounds of items, or the lookup throws.
        val item = items[index]
        val modifier = Modifier.bottomBorder(
            TalreZoTheme.borderDimensions.borderM,
            TalreZoTheme.colorScheme.secondaryLight300
        )

        // The action is remembered per callback and item, so recomposition reuses the same
        // instance until either of them changes.
        GenericButtonItem(
            modifier = modifier,
            content = ProductContent(item),
            onClickAction = remember(onProductSelected, item) { ProductSelectAction(onProductSelected, item) }
        )
    }

}

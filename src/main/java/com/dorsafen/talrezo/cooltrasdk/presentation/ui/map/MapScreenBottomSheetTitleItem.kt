/*
 * Draws the title row of the map screen's scooter bottom sheet as a lazy list item, as themed text
 * with horizontal padding followed by a small vertical gap.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.cooltrasdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.getTitleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05

/**
 * Because it extends LazyItemScope, it can only be called from inside a lazy list item block.
 */
@Composable
internal fun LazyItemScope.MapScreenBottomSheetTitleItem() {
    // Colour and text style come from the toolkit theme, so they follow whatever values the active
    // theme supplies.
    Text(
        modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
        text = stringResource(R.string.map_screen_scooters_bottom_sheet_title),
        color = TalreZoTheme.colorScheme.getSecondaryDark400(),
        style = TalreZoTheme.typography.getTitleExtraSmall()
    )
    // The spacer separates the title from the next item in the list.
    VerticalSpacer05()
}

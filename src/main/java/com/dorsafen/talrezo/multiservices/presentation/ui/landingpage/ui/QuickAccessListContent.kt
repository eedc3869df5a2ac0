/*
 * Renders the landing page's horizontal quick access row and its trailing "add more" tile, sized
 * by screen height. QuickAccessListContent picks a tile theme, an add-more icon size and a
 * vertical padding from height-class checks. It writes that padding into the caller's MutableState
 * and reports each tile's measured height minus half its icon height through a second
 * MutableState, so the parent can read both. Each entity id is mapped to an icon, title and color,
 * and a click hands the entity and its resolved title back. QuickAccessAddMoreItem wraps the
 * shared tile with fixed colors and string resources.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessEntity
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceColor
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceIcon
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceQuickAccessTitle
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.isLargeHeightResolution
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.isMediumHeightResolutionResolution
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.isSmallHeightResolution
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.isVerySmallHeightResolution
import com.dorsafen.talrezo.uitoolkit.extension.heightOnGloballyPositioned
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary200
import com.dorsafen.talrezo.uitoolkit.ui.quickaccess.QuickAccessItem
import com.dorsafen.talrezo.uitoolkit.ui.quickaccess.theme.QuickAccessItemTheme
import com.dorsafen.talrezo.uitoolkit.ui.quickaccess.theme.sizeL
import com.dorsafen.talrezo.uitoolkit.ui.quickaccess.theme.sizeS
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer

/**
 * Vertical gaps per screen-height class; the chosen one is used above the row and, with
 * bottomSpacing added, below it.
 */
private val extraSmallVerticalPadding = 8.dp
private val smallVerticalPadding = 22.dp
private val mediumVerticalPadding = 28.dp
private val largeVerticalPadding = 38.dp

@Composable
fun QuickAccessListContent(
    modifier: Modifier = Modifier,
    screenResolutionHeight: Dp,
    verticalPadding: MutableState<Dp>,
    quickAccessIconHeight: MutableState<Dp>,
    bottomSpacing: Dp,
    quickAccessList: List<QuickAccessEntity>,
    onQuickAccessItemClick: (QuickAccessEntity, String) -> Unit,
    onQuickAccessAddMoreClick: () -> Unit,

    ) {

    // Defaults apply when none of the four checks match; in that case verticalPadding also keeps
    // whatever value the caller's state already held.
    var quickAccessTheme = QuickAccessItemTheme.sizeL
    var addMoreIcon = TalreZoTheme.icons.plus.size40
    // Checks run in order, so the first matching class wins. Only the very small class switches to
    // the sizeS theme and the 24 icon, with 8.dp padding.
    if (isVerySmallHeightResolution(screenResolutionHeight)) {
        quickAccessTheme = QuickAccessItemTheme.sizeS
        addMoreIcon = TalreZoTheme.icons.plus.size24

        // The padding goes into caller-owned state, so the parent and both spacers below read the
        // same value.
        verticalPadding.value = extraSmallVerticalPadding
    } else if (isSmallHeightResolution(screenResolutionHeight)) {
        quickAccessTheme = QuickAccessItemTheme.sizeL

        verticalPadding.value = smallVerticalPadding
    } else if (isMediumHeightResolutionResolution(screenResolutionHeight)) {
        quickAccessTheme = QuickAccessItemTheme.sizeL

        verticalPadding.value = mediumVerticalPadding
    } else if (isLargeHeightResolution(screenResolutionHeight)) {
        quickAccessTheme = QuickAccessItemTheme.sizeL

        verticalPadding.value = largeVerticalPadding
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(height = verticalPadding.value)

        LazyRow(
            modifier = Modifier,
            contentPadding = PaddingValues(
                start = TalreZoTheme.paddingDimensions.default,
                end = TalreZoTheme.paddingDimensions.default
            ),
        ) {
            // One tile per entity, in list order; an empty list leaves only the add-more tile.
            items(quickAccessList) { quickAccessItem ->
                val icon = quickAccessItem.id.mapToDigitalServiceIcon()
                    .run {
                        // Uses the same very small check as the theme choice, so entity icons and
                        // the add-more icon share a size.
                        if (isVerySmallHeightResolution(screenResolutionHeight)) size24
                        else size40
                    }

                val title = quickAccessItem.id.mapToDigitalServiceQuickAccessTitle()
                QuickAccessItem(
                    // Item height minus half of the icon height
                    modifier = Modifier.heightOnGloballyPositioned {
                        // Every tile writes the same state, so the value left is from whichever
                        // tile was positioned last. For example, an 80.dp tile with a 40.dp icon
                        // gives 60.dp.
                        quickAccessIconHeight.value = it - icon.defaultHeight / 2
                    },
                    title,
                    contentDescription = quickAccessItem.name,
                    icon = icon,
                    theme = quickAccessTheme.copy(
                        iconTint = TalreZoTheme.colorScheme.surface,
                        iconBackgroundColor = quickAccessItem.id.mapToDigitalServiceColor(),
                        textColor = contentColorFor(MaterialTheme.colorScheme.background)
                    )
                ) {
                    // The title already resolved above is passed along, so the handler receives
                    // the same title that is displayed.
                    onQuickAccessItemClick(
                        quickAccessItem,
                        title
                    )
                }
            }

            // The add-more tile is appended after all entity tiles and writes the same height
            // state, using its own icon's height.
            item {
                QuickAccessAddMoreItem(
                    modifier = Modifier.heightOnGloballyPositioned {
                        quickAccessIconHeight.value = it - addMoreIcon.defaultHeight / 2
                    },
                    icon = addMoreIcon,
                    theme = quickAccessTheme,
                    onClick = onQuickAccessAddMoreClick
                )
            }
        }

        // The bottom gap is the class padding plus bottomSpacing, e.g. 22.dp + 16.dp = 38.dp for
        // the small class.
        VerticalSpacer(height = verticalPadding.value + bottomSpacing)
    }
}

/**
 * Copies the given theme, so size settings match the other tiles, and overrides only the icon
 * background with primary200 and the tint with its content color.
 */
@Composable
private fun QuickAccessAddMoreItem(
    modifier: Modifier,
    icon: ImageVector,
    theme: QuickAccessItemTheme,
    onClick: () -> Unit
) {
    QuickAccessItem(
        modifier,
        stringResource(R.string.quick_access_add_more_title),
        contentDescription = stringResource(R.string.quick_access_add_more_description),
        icon,
        theme = theme.copy(
            iconBackgroundColor = TalreZoTheme.colorScheme.primary200,
            iconTint = contentColorFor(TalreZoTheme.colorScheme.primary200),
        ),
        onClick
    )
}

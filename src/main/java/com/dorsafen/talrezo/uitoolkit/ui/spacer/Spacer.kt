/*
 * Composable spacers that add blank gaps to Compose layouts: vertical ones set only a height and
 * horizontal ones set only a width. Each numbered variant reads one spacing level from
 * TalreZoTheme.spacingDimensions and passes it, with the caller's modifier, to the base
 * VerticalSpacer or HorizontalSpacer, which wraps the foundation Spacer. The weight variants
 * extend ColumnScope and RowScope, so they compile only inside a Column or Row, where they take a
 * share of the leftover space instead of a fixed size. None of these functions holds state of its
 * own.
 */
package com.dorsafen.talrezo.uitoolkit.ui.spacer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

//region Vertical spacers

@Composable
fun VerticalSpacer(
    modifier: Modifier = Modifier,
    height: Dp,
) {
    // The height is chained after the caller's modifier, so a size the caller already set
    // constrains it. For example, modifier = Modifier.height(4.dp) with height = 16.dp lays out at
    // 4 dp, because the earlier size modifier fixes the constraints the later one must fit within.
    Spacer(modifier = modifier.height(height))
}

/**
 * VerticalSpacerNN always reads spacingLevelNN from TalreZoTheme.spacingDimensions, so each gap
 * follows the theme's scale rather than a fixed Dp. Rows 01 to 20 must keep matching the level
 * number.
 */
@Composable
fun VerticalSpacer01(modifier: Modifier = Modifier) =
    VerticalSpacer(modifier = modifier, height = TalreZoTheme.spacingDimensions.spacingLevel01)

/**
 * Levels 02 to 20 repeat the VerticalSpacer01 pattern, changing only the level read from the
 * theme.
 */
@Composable
fun VerticalSpacer02(modifier: Modifier = Modifier) =
    VerticalSpacer(modifier = modifier, height = TalreZoTheme.spacingDimensions.spacingLevel02)

@Composable
fun VerticalSpacer03(modifier: Modifier = Modifier) =
    VerticalSpacer(modifier = modifier, height = TalreZoTheme.spacingDimensions.spacingLevel03)

@Composable
fun VerticalSpacer04(modifier: Modifier = Modifier) =
    VerticalSpacer(modifier = modifier, height = TalreZoTheme.spacingDimensions.spacingLevel04)

@Composable
fun VerticalSpacer05(modifier: Modifier = Modifier) =
    VerticalSpacer(modifier = modifier, height = TalreZoTheme.spacingDimensions.spacingLevel05)

@Composable
fun VerticalSpacer06(modifier: Modifier = Modifier) =
    VerticalSpacer(modifier = modifier, height = TalreZoTheme.spacingDimensions.spacingLevel06)

@Composable
fun VerticalSpacer07(modifier: Modifier = Modifier) =
    VerticalSpacer(modifier = modifier, height = TalreZoTheme.spacingDimensions.spacingLevel07)

@Composable
fun VerticalSpacer08(modifier: Modifier = Modifier) =
    VerticalSpacer(modifier = modifier, height = TalreZoTheme.spacingDimensions.spacingLevel08)

@Composable
fun VerticalSpacer09(modifier: Modifier = Modifier) =
    VerticalSpacer(modifier = modifier, height = TalreZoTheme.spacingDimensions.spacingLevel09)

@Composable
fun VerticalSpacer10(modifier: Modifier = Modifier) =
    VerticalSpacer(modifier = modifier, height = TalreZoTheme.spacingDimensions.spacingLevel10)

@Composable
fun VerticalSpacer11(modifier: Modifier = Modifier) =
    VerticalSpacer(modifier = modifier, height = TalreZoTheme.spacingDimensions.spacingLevel11)

@Composable
fun VerticalSpacer12(modifier: Modifier = Modifier) =
    VerticalSpacer(modifier = modifier, height = TalreZoTheme.spacingDimensions.spacingLevel12)

@Composable
fun VerticalSpacer13(modifier: Modifier = Modifier) =
    VerticalSpacer(modifier = modifier, height = TalreZoTheme.spacingDimensions.spacingLevel13)

@Composable
fun VerticalSpacer14(modifier: Modifier = Modifier) =
    VerticalSpacer(modifier = modifier, height = TalreZoTheme.spacingDimensions.spacingLevel14)

@Composable
fun VerticalSpacer15(modifier: Modifier = Modifier) =
    VerticalSpacer(modifier = modifier, height = TalreZoTheme.spacingDimensions.spacingLevel15)

@Composable
fun VerticalSpacer16(modifier: Modifier = Modifier) =
    VerticalSpacer(modifier = modifier, height = TalreZoTheme.spacingDimensions.spacingLevel16)

@Composable
fun VerticalSpacer17(modifier: Modifier = Modifier) =
    VerticalSpacer(modifier = modifier, height = TalreZoTheme.spacingDimensions.spacingLevel17)

@Composable
fun VerticalSpacer18(modifier: Modifier = Modifier) =
    VerticalSpacer(modifier = modifier, height = TalreZoTheme.spacingDimensions.spacingLevel18)

@Composable
fun VerticalSpacer19(modifier: Modifier = Modifier) =
    VerticalSpacer(modifier = modifier, height = TalreZoTheme.spacingDimensions.spacingLevel19)

/**
 * Level 20 is the highest-numbered spacer here, so a gap beyond that level needs VerticalSpacer
 * with an explicit height.
 */
@Composable
fun VerticalSpacer20(modifier: Modifier = Modifier) =
    VerticalSpacer(modifier = modifier, height = TalreZoTheme.spacingDimensions.spacingLevel20)

/**
 * Weight 1f splits the Column's leftover height in proportion to weight. For example, two
 * VerticalWeight calls with 100 dp left over get 50 dp each, and a weight-2f sibling would leave
 * them 25 dp each. With fill = false the spacer may be measured smaller than its share instead of
 * being forced to it.
 */
@Composable
fun ColumnScope.VerticalWeight(fill: Boolean = true) {
    // Starts from a bare Modifier because this function takes no modifier parameter, so callers
    // cannot add padding or other modifiers. The weight modifier is only reachable through the
    // ColumnScope receiver.
    Spacer(modifier = Modifier.weight(1f, fill = fill))
}

//endregion

//region Horizontal spacers

@Composable
fun HorizontalSpacer(
    modifier: Modifier = Modifier,
    width: Dp,
) {
    // Mirrors VerticalSpacer: the width follows the caller's modifier, so a width the caller
    // already set takes precedence in the same way.
    Spacer(modifier = modifier.width(width))
}

/**
 * Uses the same theme level as VerticalSpacer01, so a horizontal gap and a vertical gap with the
 * same number come out at the same Dp.
 */
@Composable
fun HorizontalSpacer01(modifier: Modifier = Modifier) =
    HorizontalSpacer(modifier = modifier, width = TalreZoTheme.spacingDimensions.spacingLevel01)

/**
 * Levels 02 to 20 follow the HorizontalSpacer01 pattern, so a renamed or reordered level in the
 * theme must be updated in both regions.
 */
@Composable
fun HorizontalSpacer02(modifier: Modifier = Modifier) =
    HorizontalSpacer(modifier = modifier, width = TalreZoTheme.spacingDimensions.spacingLevel02)

@Composable
fun HorizontalSpacer03(modifier: Modifier = Modifier) =
    HorizontalSpacer(modifier = modifier, width = TalreZoTheme.spacingDimensions.spacingLevel03)

@Composable
fun HorizontalSpacer04(modifier: Modifier = Modifier) =
    HorizontalSpacer(modifier = modifier, width = TalreZoTheme.spacingDimensions.spacingLevel04)

@Composable
fun HorizontalSpacer05(modifier: Modifier = Modifier) =
    HorizontalSpacer(modifier = modifier, width = TalreZoTheme.spacingDimensions.spacingLevel05)

@Composable
fun HorizontalSpacer06(modifier: Modifier = Modifier) =
    HorizontalSpacer(modifier = modifier, width = TalreZoTheme.spacingDimensions.spacingLevel06)

@Composable
fun HorizontalSpacer07(modifier: Modifier = Modifier) =
    HorizontalSpacer(modifier = modifier, width = TalreZoTheme.spacingDimensions.spacingLevel07)

@Composable
fun HorizontalSpacer08(modifier: Modifier = Modifier) =
    HorizontalSpacer(modifier = modifier, width = TalreZoTheme.spacingDimensions.spacingLevel08)

@Composable
fun HorizontalSpacer09(modifier: Modifier = Modifier) =
    HorizontalSpacer(modifier = modifier, width = TalreZoTheme.spacingDimensions.spacingLevel09)

@Composable
fun HorizontalSpacer10(modifier: Modifier = Modifier) =
    HorizontalSpacer(modifier = modifier, width = TalreZoTheme.spacingDimensions.spacingLevel10)

@Composable
fun HorizontalSpacer11(modifier: Modifier = Modifier) =
    HorizontalSpacer(modifier = modifier, width = TalreZoTheme.spacingDimensions.spacingLevel11)

@Composable
fun HorizontalSpacer12(modifier: Modifier = Modifier) =
    HorizontalSpacer(modifier = modifier, width = TalreZoTheme.spacingDimensions.spacingLevel12)

@Composable
fun HorizontalSpacer13(modifier: Modifier = Modifier) =
    HorizontalSpacer(modifier = modifier, width = TalreZoTheme.spacingDimensions.spacingLevel13)

@Composable
fun HorizontalSpacer14(modifier: Modifier = Modifier) =
    HorizontalSpacer(modifier = modifier, width = TalreZoTheme.spacingDimensions.spacingLevel14)

@Composable
fun HorizontalSpacer15(modifier: Modifier = Modifier) =
    HorizontalSpacer(modifier = modifier, width = TalreZoTheme.spacingDimensions.spacingLevel15)

@Composable
fun HorizontalSpacer16(modifier: Modifier = Modifier) =
    HorizontalSpacer(modifier = modifier, width = TalreZoTheme.spacingDimensions.spacingLevel16)

@Composable
fun HorizontalSpacer17(modifier: Modifier = Modifier) =
    HorizontalSpacer(modifier = modifier, width = TalreZoTheme.spacingDimensions.spacingLevel17)

@Composable
fun HorizontalSpacer18(modifier: Modifier = Modifier) =
    HorizontalSpacer(modifier = modifier, width = TalreZoTheme.spacingDimensions.spacingLevel18)

@Composable
fun HorizontalSpacer19(modifier: Modifier = Modifier) =
    HorizontalSpacer(modifier = modifier, width = TalreZoTheme.spacingDimensions.spacingLevel19)

/**
 * As in the vertical region, level 20 is the last named step, and larger gaps go through
 * HorizontalSpacer directly.
 */
@Composable
fun HorizontalSpacer20(modifier: Modifier = Modifier) =
    HorizontalSpacer(modifier = modifier, width = TalreZoTheme.spacingDimensions.spacingLevel20)

/**
 * Row counterpart of VerticalWeight: it shares leftover width by weight, so one HorizontalWeight
 * between two items pushes them to opposite ends of the Row.
 */
@Composable
fun RowScope.HorizontalWeight(fill: Boolean = true) {
    // Like VerticalWeight, it builds on a bare Modifier, so the only tuning available is the fill
    // flag.
    Spacer(modifier = Modifier.weight(1f, fill = fill))
}
//endregion

/*
 * Two composable loading placeholders for a bottom sheet: one for its collapsed peek area and one
 * for its expanded content. Each draws light gray boxes whose heights come from theme spacing
 * tokens and whose widths are fractions of the available width, and animates them with the shimmer
 * modifier. The content placeholder stacks a bordered block of bars above a block of rounded cards
 * and scrolls vertically. Neither takes parameters or holds state; they read only theme dimensions
 * and colors.
 */
package com.dorsafen.talrezo.uitoolkit.ui.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer04
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer06
import com.valentinilk.shimmer.shimmer

@Composable
fun BottomSheetPeekShimmer() {
    // Modifiers apply outside-in, so bottomBorder, placed before both padding calls, is given the
    // unpadded bounds. The shimmer comes last, so it covers only the padded content.
    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .bottomBorder(
                TalreZoTheme.borderDimensions.borderM,
                TalreZoTheme.colorScheme.secondaryLight300
            )
            .padding(horizontal = TalreZoTheme.paddingDimensions.default)
            .padding(bottom = TalreZoTheme.spacingDimensions.spacingLevel02)
            .shimmer(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The widest bar takes three quarters of the width, and the bar below it takes a quarter.
        Box(
            modifier =
            Modifier
                .height(TalreZoTheme.spacingDimensions.spacingLevel07)
                .fillMaxWidth(0.75f)
                .background(Color.LightGray)
        )

        VerticalSpacer04()

        Box(
            modifier =
            Modifier
                .height(TalreZoTheme.spacingDimensions.spacingLevel06)
                .fillMaxWidth(0.25f)
                .background(Color.LightGray)
        )

        VerticalSpacer06()

        // A Row measures its children in order against the width still left. For a 400 dp row, the
        // first box takes 40%, or 160 dp. After the 56 dp gap, the second box's fillMaxWidth fills
        // the remaining 184 dp.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(56.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier =
                Modifier
                    .height(TalreZoTheme.spacingDimensions.spacingLevel06)
                    .fillMaxWidth(0.4f)
                    .background(Color.LightGray)
            )

            // The corner radius equals the box height, and RoundedCornerShape clamps it to half
            // the height, so both ends are fully round.
            Box(
                modifier =
                Modifier
                    .height(TalreZoTheme.spacingDimensions.spacingLevel10)
                    .fillMaxWidth()
                    .background(
                        Color.LightGray,
                        RoundedCornerShape(TalreZoTheme.spacingDimensions.spacingLevel10)
                    )
            )
        }
    }
}

@Composable
fun BottomSheetContentShimmer() {
    // fillMaxSize comes before verticalScroll, so it sizes the scrolling viewport rather than the
    // content inside it.
    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .padding(bottom = TalreZoTheme.spacingDimensions.spacingLevel02)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This block and the one below each carry their own shimmer modifier, so each animates
        // over its own bounds.
        Column(
            modifier =
            Modifier
                .fillMaxWidth()
                .bottomBorder(
                    TalreZoTheme.borderDimensions.borderM,
                    TalreZoTheme.colorScheme.secondaryLight300
                )
                .padding(bottom = TalreZoTheme.spacingDimensions.spacingLevel06)
                .padding(horizontal = TalreZoTheme.paddingDimensions.default)
                .shimmer(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A spacer comes before each of the two bars, so there is a gap above the first bar as
            // well.
            repeat(2) {
                VerticalSpacer06()

                Box(
                    modifier =
                    Modifier
                        .height(TalreZoTheme.spacingDimensions.spacingLevel06)
                        .fillMaxWidth()
                        .background(Color.LightGray)
                )
            }
        }

        // The top padding here matches the bottom padding of the block above, one on each side of
        // the border.
        Column(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = TalreZoTheme.paddingDimensions.default)
                .padding(top = TalreZoTheme.spacingDimensions.spacingLevel06)
                .shimmer(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier =
                Modifier
                    .height(TalreZoTheme.spacingDimensions.spacingLevel07)
                    .fillMaxWidth(0.35f)
                    .background(Color.LightGray)
            )

            // Three card placeholders, each with 8 dp corners, sit below a heading bar that takes
            // 35% of the width. A small spacer comes before each card.
            repeat(3) {
                VerticalSpacer03()

                Box(
                    modifier =
                    Modifier
                        .height(TalreZoTheme.spacingDimensions.spacingLevel16)
                        .fillMaxWidth()
                        .background(Color.LightGray, RoundedCornerShape(8.dp))
                )
            }
        }
    }
}

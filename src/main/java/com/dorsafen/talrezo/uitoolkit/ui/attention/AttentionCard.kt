/*
 * Renders a card with an icon, a label and a horizontal score bar whose filled length is score
 * divided by totalScore, with the score printed at the top right. The score is converted once by
 * scaleToDecimalAmount, and that result drives the bar length, the fill colour lookup and the
 * printed text. Colour sections come from totalScore and the theme's score colours, and the
 * section matching the converted score colours the bar. A preview composable stacks five cards on
 * a 10-point scale.
 */
package com.dorsafen.talrezo.uitoolkit.ui.attention

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import com.dorsafen.talrezo.uitoolkit.extension.scaleToDecimalAmount
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.attention.extension.findColorWithinRangeForValue
import com.dorsafen.talrezo.uitoolkit.ui.attention.extension.getColorRangesForValue
import com.dorsafen.talrezo.uitoolkit.ui.attention.theme.AttentionCardTheme
import com.dorsafen.talrezo.uitoolkit.ui.attention.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.card.CustomCard
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer04
import kotlin.math.absoluteValue
import kotlin.ranges.coerceIn

@Composable
fun AttentionCard(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    totalScore: Double,
    score: Double,
    label: String,
    theme: AttentionCardTheme = AttentionCardTheme.default,
) {
    // Use formattedScore, not the raw score, everywhere below so the bar, its colour and the
    // printed number all come from the same value.
    val formattedScore = score.scaleToDecimalAmount()
    // Sections are built from totalScore alone and looked up later with the converted score.
    val scoreSections = getColorRangesForValue(totalScore, theme.scoreConfiguration.colors)

    CustomCard(
        modifier = modifier.fillMaxWidth(),
        containerColor = theme.containerColor,
        elevation = theme.containerElevation,
    ) {
        Row(
            modifier = Modifier.padding(
                all = TalreZoTheme.paddingDimensions.default,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = theme.iconTint,
            )

            HorizontalSpacer04()

            // The Box lets the score text overlay the column's top-right corner, on the label's
            // line, without taking its own row.
            Box(contentAlignment = Alignment.TopStart) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel05),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = label,
                        color = theme.labelColor,
                        style = theme.labelStyle,
                    )

                    // Score bar: full inactive track with the score's section colour drawn over it
                    Canvas(modifier = Modifier.fillMaxWidth()) {
                        val trackHeightPx = theme.trackHeight.toPx()
                        // With StrokeCap.Round the cap reaches half the stroke width past each
                        // endpoint, so lines start and end this far inside the canvas to keep the
                        // rounded ends from being clipped.
                        val halfTrackHeightPx = trackHeightPx / 2

                        // For any width at least halfTrackHeightPx this is simply
                        // halfTrackHeightPx, the first point where a round cap still fits.
                        val startOffset = halfTrackHeightPx.coerceIn(halfTrackHeightPx, size.width)

                        // Scales the score to pixels, pulls it back by half the track for the cap,
                        // and clamps it into [half, width]. Example with width 200, total 10 and
                        // track 8 (half 4): score 5.9 gives 118 - 4 = 114; score 10 gives 196;
                        // score 0.1 gives 2 - 4 = -2, absolute value 2, clamped up to 4, so the
                        // fill is just a round dot at the start.
                        val endOffset = ((formattedScore.toFloat() * size.width) / totalScore.toFloat())
                            .minus(halfTrackHeightPx)
                            .absoluteValue
                            .coerceIn(halfTrackHeightPx, size.width)

                        val yCenter = center.y

                        // The inactive track is drawn first across the whole usable width, so the
                        // coloured fill drawn afterwards paints over it.
                        drawLine(
                            color = theme.trackInactiveColor,
                            start = Offset(
                                x = startOffset,
                                y = yCenter,
                            ),
                            end = Offset(
                                x = size.width - halfTrackHeightPx,
                                y = yCenter,
                            ),
                            strokeWidth = trackHeightPx,
                            cap = StrokeCap.Round,
                        )

                        // When no section matches the score, the lookup gives null, no fill is
                        // drawn and only the inactive track shows.
                        val color =
                            scoreSections.findColorWithinRangeForValue(score = formattedScore)
                        color?.let {
                            drawLine(
                                color = it,
                                start = Offset(
                                    x = startOffset,
                                    y = yCenter,
                                ),
                                end = Offset(
                                    x = endOffset,
                                    y = yCenter,
                                ),
                                strokeWidth = trackHeightPx,
                                cap = StrokeCap.Round,
                            )
                        }
                    }
                }

                // Prints the same formattedScore that sized the bar, so the number and the fill
                // length agree.
                Text(
                    modifier = Modifier.align(Alignment.TopEnd),
                    text = formattedScore.toString(),
                    color = theme.scoreLabelColor,
                    style = theme.scoreLabelStyle,
                )
            }
        }
    }
}

/**
 * Each card uses the default theme and a total of 10, so the bar fill equals the score as a
 * fraction of 10.
 */
@Composable
fun AttentionCardPreview() {
    TalreZoTheme {
        Surface {
            Column(
                modifier = Modifier.padding(all = TalreZoTheme.paddingDimensions.default),
                verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel06),
                horizontalAlignment = Alignment.Start,
            ) {
                // A score of 0.1 shows the smallest case, where the fill is clamped to a dot at
                // the track start.
                AttentionCard(
                    icon = TalreZoTheme.icons.visibility.size24,
                    totalScore = 10.0,
                    score = 0.1,
                    label = "Atenção",
                )
                // A score equal to the total fills the track to its right-hand cap.
                AttentionCard(
                    icon = TalreZoTheme.icons.smartDrive.size24,
                    totalScore = 10.0,
                    score = 10.0,
                    label = "Condução defensiva",
                )
                AttentionCard(
                    icon = TalreZoTheme.icons.gas.size24,
                    totalScore = 10.0,
                    score = 5.9,
                    label = "Economia",
                )
                // Scores here are written as 10 minus a value, so the bar shows how much of the 10
                // remains.
                AttentionCard(
                    icon = TalreZoTheme.icons.clock.size24,
                    totalScore = 10.0,
                    score = (10.0 - 2.4),
                    label = "Fadiga",
                )
                AttentionCard(
                    icon = TalreZoTheme.icons.speedometer.size24,
                    totalScore = 10.0,
                    score = (10.0 - 5.0),
                    label = "Velocidade",
                )
            }
        }
    }
}

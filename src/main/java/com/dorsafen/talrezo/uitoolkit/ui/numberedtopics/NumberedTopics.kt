/*
 * Renders a title followed by a numbered list, where each topic sits in a row beside its 1-based
 * number. Colors and text styles come from a NumberedTopicsTheme whose default is read from the
 * current TalreZoTheme during composition, while spacing values are read from TalreZoTheme
 * directly. A preview composable wraps the list in TalreZoTheme with sample topics.
 */
package com.dorsafen.talrezo.uitoolkit.ui.numberedtopics

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.numberedtopics.theme.NumberedTopicsTheme
import com.dorsafen.talrezo.uitoolkit.ui.numberedtopics.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03

@Composable
fun NumberedTopics(
    modifier: Modifier = Modifier,
    title: String,
    topics: List<String>,
    theme: NumberedTopicsTheme = NumberedTopicsTheme.default
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = theme.titleTextColor,
            style = theme.titleTextStyle
        )

        VerticalSpacer03()

        // An empty topics list draws no rows, so only the title and the spacer below it are shown.
        topics.forEachIndexed { index, topic ->
            val topicNumber = "${index + 1}."
            // Only the last row omits the bottom padding, so the list ends with no trailing gap;
            // this local shadows the modifier parameter, which is applied only to the Column.
            val modifier = if (index == topics.size - 1) {
                Modifier
            } else {
                Modifier.padding(bottom = TalreZoTheme.spacingDimensions.spacingLevel03)
            }

            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = topicNumber,
                    color = theme.topicNumberTextColor,
                    style = theme.topicNumberTextStyle
                )

                HorizontalSpacer03()

                // The small top padding moves the topic text down relative to its number, because
                // the row aligns its children to the top.
                Text(
                    text = topic,
                    modifier = Modifier
                        .padding(
                            top = TalreZoTheme.spacingDimensions.spacingLevel01
                        ),
                    color = theme.topicTextColor,
                    style = theme.topicTextStyle
                )
            }
        }
    }
}

@Preview(
    showBackground = true,
)
@Composable
fun NumberedTopicsPreview(
    modifier: Modifier = Modifier
) {
    // Wrapping in TalreZoTheme supplies the colors, typography and dimensions that the default
    // theme and the spacing reads resolve against in the preview.
    TalreZoTheme {
        NumberedTopics(
            modifier = modifier
                .background(TalreZoTheme.colorScheme.background)
                .fillMaxWidth()
                .padding(
                    horizontal = TalreZoTheme.paddingDimensions.default,
                    vertical = TalreZoTheme.spacingDimensions.spacingLevel06
                ),
            title = "Como usar?",
            topics = listOf(
                "Escolha o posto de carregamento na app e selecione o botão “Carregar”;",
                "Selecione a tomada, ligue-a ao veículo e inicie o carregamento na app;",
                "Acompanhe o carregamento em curso e termine-o na app. " +
                        "Desligue a tomada e siga viagem."
            ),
        )
    }
}

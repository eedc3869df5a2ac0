/*
 * Renders a compact certificate badge in Compose: an icon followed by either a score or an error
 * message. Certificate switches on the data type and sends errors to CertificateScoringError and
 * scores to CertificateContent, which tints its icon from the certificate theme. A score is built
 * as a styled AnnotatedString, with the value in semibold followed by "/max" in a smaller regular
 * style. A missing value or maximum shows a dash placeholder instead. Both score paths end in
 * ScoreText, which applies one shared text color.
 */
package com.dorsafen.talrezo.uitoolkit.ui.certificate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelRegularS
import com.dorsafen.talrezo.uitoolkit.theme.error400Color
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.textRegularXS
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldS
import com.dorsafen.talrezo.uitoolkit.ui.certificate.theme.CertificateTheme
import com.dorsafen.talrezo.uitoolkit.ui.certificate.theme.high

@Composable
fun Certificate(modifier: Modifier = Modifier, data: CertificateDataType) {
    // Each branch below emits its icon and text straight into this Row, so they sit side by side
    // with spacingLevel03 gaps and are centered vertically.
    Surface(modifier = modifier) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                space = TalreZoTheme.spacingDimensions.spacingLevel03
            )
        ) {
            when (data) {
                is CertificateDataType.Error -> CertificateScoringError(value = data.message)

                is CertificateDataType.Score -> CertificateContent(
                    score = data.score,
                    theme = data.theme
                )
            }
        }
    }
}

@Composable
private fun CertificateContent(score: CertificateScore, theme: CertificateTheme) {
    // A null contentDescription leaves the icon out of accessibility services, so the score text
    // carries the meaning.
    Icon(
        imageVector = TalreZoTheme.icons.certificate.size16,
        contentDescription = null,
        tint = theme.iconColor
    )

    // Copying into local vals lets the null check below smart-cast both to String for Score.
    val value = score.score
    val maxScore = score.maxScore

    // Both parts are needed to show a score; otherwise a placeholder is shown
    if (value != null && maxScore != null) {
        Score(
            value = value,
            maxScore = maxScore
        )
    } else {
        EmptyScore()
    }
}

@Composable
private fun EmptyScore() {
    val emptyScore = buildAnnotatedString {
        withStyle(TalreZoTheme.typography.textRegularXS.toSpanStyle()) {
            append(SCORE_NONE_PLACEHOLDER)
        }
    }

    ScoreText(score = emptyScore)
}

@Composable
private fun Score(value: String, maxScore: String) {

    // For example, value "1" and maxScore "10" give "1" in semibold and then "/10" in regular XS.
    val score = buildAnnotatedString {
        withStyle(TalreZoTheme.typography.textSemiBoldS.toSpanStyle()) {
            append(value)
        }

        withStyle(TalreZoTheme.typography.textRegularXS.toSpanStyle()) {
            append("/$maxScore")
        }
    }

    ScoreText(score = score)
}

@Composable
fun CertificateScoringError(value: String) {
    // The icon and the message both use error400Color, so the error state differs from the score
    // state in color as well as icon.
    Icon(
        imageVector = TalreZoTheme.icons.error.size16,
        contentDescription = null,
        tint = TalreZoTheme.colorScheme.error400Color
    )

    Text(
        text = value,
        color = TalreZoTheme.colorScheme.error400Color,
        style = TalreZoTheme.typography.componentLabelRegularS
    )
}

@Composable
fun ScoreText(score: AnnotatedString) {
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom

    ) {
        // Both Score and EmptyScore pass through here, so either one renders in secondaryDark100.
        Text(
            text = score,
            color = TalreZoTheme.colorScheme.secondaryDark100
        )
    }
}

/**
 * Shown by EmptyScore when either score part is null.
 */
private const val SCORE_NONE_PLACEHOLDER = "-"

@Composable
fun PreviewCertificate(modifier: Modifier = Modifier) {
    // TalreZoTheme wraps the sample so that the TalreZoTheme values Certificate reads are
    // provided; the sample shows 1 out of 10 with the high theme.
    TalreZoTheme {
        Surface(modifier = modifier) {
            Certificate(
                data = CertificateDataType.Score(
                    theme = CertificateTheme.high,
                    score = CertificateScore(score = "1", maxScore = "10")
                )
            )
        }
    }
}

package com.dorsafen.talrezo.multiservices.presentation.ui.map.featurecontent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.labelXsRegular
import com.dorsafen.talrezo.uitoolkit.theme.titleMatSSemibold
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.dangerOutlinedM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.outlinedM
import com.dorsafen.talrezo.uitoolkit.ui.card.CustomCard
import com.dorsafen.talrezo.uitoolkit.ui.divider.CustomDivider
import com.dorsafen.talrezo.uitoolkit.ui.text.CustomText

@Suppress("LongMethod")
@Composable
fun AlertContent(bottomPadding: Dp) {
    val context = LocalContext.current

    Column(
        modifier = Modifier.padding(bottom = bottomPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The padding here spaces the card from the column edges, while the inner column's padding
        // spaces the texts from the card border.
        CustomCard(modifier = Modifier.padding(TalreZoTheme.paddingDimensions.default)) {
            Column(
                modifier = Modifier
                    .padding(TalreZoTheme.paddingDimensions.default)
            ) {
                CustomText(
                    text = "Darse de baja: Disturbios en la Costa Oeste",
                    textStyle = titleMatSSemibold
                )
                // A Spacer has no size of its own, so vertical padding gives it a height of twice
                // the value: an sM of 4.dp would leave an 8.dp gap.
                Spacer(modifier = Modifier.padding(vertical = TalreZoTheme.spaceDimensions.sM))
                CustomText(
                    text = "Sea Recreations",
                    textStyle = labelXsRegular
                )
                // The divider gets the default gap on both sides, wider than the sM gap below the
                // title.
                Spacer(modifier = Modifier.padding(vertical = TalreZoTheme.spaceDimensions.default))
                CustomDivider()
                Spacer(modifier = Modifier.padding(vertical = TalreZoTheme.spaceDimensions.default))
                CustomText(
                    text = "16 sep, 06:00 - 14:00",
                    textStyle = titleMatSSemibold
                )
                Spacer(modifier = Modifier.padding(vertical = TalreZoTheme.spaceDimensions.default))
                CustomText(
                    text = "Costa Oeste, California Region, 38017 Palisades-Los An...",
                    textStyle = labelXsRegular
                )
                Spacer(modifier = Modifier.padding(vertical = TalreZoTheme.spaceDimensions.sM))
                CustomButton(
                    onClick = { },
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.alert_unsubscribe),
                    theme = ButtonTheme.dangerOutlinedM,
                    iconModifier = Modifier
                        .height(TalreZoTheme.size.xs)
                        .width(TalreZoTheme.size.xs)
                )
            }
        }

        CustomButton(
            onClick = { },
            modifier = Modifier
                .fillMaxWidth()
                .padding(TalreZoTheme.paddingDimensions.default),
            text = stringResource(R.string.set_alert),
            theme = ButtonTheme.outlinedM
        )
    }
}

@Preview
@Composable
private fun AlertContentPreview() {
    // AlertContent reads its dimensions from TalreZoTheme, so the preview wraps it in the theme.
    TalreZoTheme {
        AlertContent(bottomPadding = 10.dp)
    }
}

/*
 * Shows an alert panel as a Compose layout: a card holding an alert with fixed title, source, time
 * window and place text, an unsubscribe button, and then a button below the card for setting an
 * alert. The caller supplies only the bottom inset. All sizes come from TalreZoTheme, so the
 * composable must run inside that theme. Both buttons take empty click lambdas, so tapping them
 * changes nothing here.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.featurecontent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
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
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelRegularXS
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldS
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.outlinedM
import com.dorsafen.talrezo.uitoolkit.ui.card.CustomCard

@Suppress("LongMethod")
@Composable
fun AlertContent(bottomPadding: Dp) {
    val context = LocalContext.current

    // bottomPadding is applied to this outer column, so it sits below the set-alert button and
    // moves the card and that button up together.
    Column(
        modifier = Modifier.padding(bottom = bottomPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The same default padding is used twice. On the card it spaces the card from its
        // surroundings. On the inner column it spaces the text from the card's edge.
        CustomCard(modifier = Modifier.padding(TalreZoTheme.paddingDimensions.default)) {
            Column(
                modifier = Modifier
                    .padding(TalreZoTheme.paddingDimensions.default)
            ) {
                Text(
                    text = "Darse de baja: Disturbios en la Costa Oeste",
                    style = TalreZoTheme.typography.textSemiBoldS
                )
                // A Spacer has no size of its own, so vertical padding gives it a height of twice
                // the value: a level-02 gap of 4.dp would leave 8.dp.
                Spacer(modifier = Modifier.padding(vertical = TalreZoTheme.spacingDimensions.spacingLevel02))
                Text(
                    text = "Sea Recreations",
                    style = TalreZoTheme.typography.componentLabelRegularXS
                )
                // The divider gets the same level-04 spacer above and below, so it sits centred
                // between the source line and the time line.
                Spacer(modifier = Modifier.padding(vertical = TalreZoTheme.spacingDimensions.spacingLevel04))
                HorizontalDivider()
                Spacer(modifier = Modifier.padding(vertical = TalreZoTheme.spacingDimensions.spacingLevel04))
                Text(
                    text = "16 sep, 06:00 - 14:00",
                    style = TalreZoTheme.typography.textSemiBoldS
                )
                Spacer(modifier = Modifier.padding(vertical = TalreZoTheme.spacingDimensions.spacingLevel04))
                Text(
                    text = "Costa Oeste, California Region, 38017 Palisades-Los An...",
                    style = TalreZoTheme.typography.componentLabelRegularXS
                )
                Spacer(modifier = Modifier.padding(vertical = TalreZoTheme.spacingDimensions.spacingLevel02))
                // fillMaxWidth here fills the inner column, so this button is as wide as the
                // card's content area, which is the card less its inner padding.
                CustomButton(
                    onClick = { },
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.alert_unsubscribe),
                    theme = ButtonTheme.outlinedM
                )
            }
        }

        // fillMaxWidth comes before padding, so the full width is claimed first and the default
        // padding is then taken from inside it, giving the same side inset as the card.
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
        // With 10.dp, the preview shows 10.dp of empty space under the set-alert button.
        AlertContent(bottomPadding = 10.dp)
    }
}

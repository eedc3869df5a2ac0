/*
 * Renders two bordered rows for a detail card. One shows a pass as a leading icon, one or two
 * lines of text and an optional trailing action button; the other shows an error message beside an
 * icon the caller supplies. Both put their content in a Surface whose modifier adds a top and a
 * bottom border of the same theme width and color. All colors, spacing, icons and text styles come
 * from TalreZoTheme.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.detail.card.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dorsafen.commons.core.kotlin.common.toNullIfBlank
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed300Color
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryS
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer04
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer01

/**
 * The borders are chained after the caller's modifier. backgroundColor defaults to the current
 * Material surface color. onActionClick is only used when the action button is shown.
 */
@Composable
fun PassItem(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    textTop: String,
    textBottom: String? = null,
    actionText: String? = null,
    onActionClick: () -> Unit = {}
) {
    // The padding is set on the inner Row, not on this Surface, so the background color also fills
    // the padded area.
    Surface(
        modifier = modifier
            .topBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            .bottomBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            ),
        color = backgroundColor
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(
                    horizontal = TalreZoTheme.paddingDimensions.default,
                    vertical = TalreZoTheme.spacingDimensions.spacingLevel06
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Color.Unspecified leaves the vector's own colors untinted, unlike the error row,
            // which tints its icon red.
            Icon(
                imageVector = TalreZoTheme.icons.andanteFull.size24,
                contentDescription = null,
                modifier = Modifier.padding(0.dp),
                tint = Color.Unspecified
            )
            HorizontalSpacer04()
            // This weight is shared only with the button's 0.3. With the button present, the width
            // left after the icon and spacers is split 70/30; for example, 200 dp gives 140 dp
            // here and 60 dp to the button. Without the button, this is the only weighted child
            // and takes all 200 dp.
            Column(
                modifier = Modifier.weight(0.7f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = textTop,
                    color = TalreZoTheme.colorScheme.secondaryDark400,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TalreZoTheme.typography.textRegularL
                )
                // When textBottom is null, neither the spacer nor the second line is emitted.
                // Since this text sets no maxLines, it can wrap.
                textBottom?.let {
                    VerticalSpacer01()
                    Text(
                        text = it,
                        color = TalreZoTheme.colorScheme.secondaryDark200,
                        overflow = TextOverflow.Ellipsis,
                        style = TalreZoTheme.typography.textRegularS,
                    )
                }
            }

            // The spacer and button appear only when actionText is non-null and toNullIfBlank does
            // not return null for it. The button is centered vertically, while the row aligns its
            // other children to the top.
            actionText?.toNullIfBlank()?.let {
                HorizontalSpacer04()
                CustomButton(
                    onClick = onActionClick,
                    modifier = Modifier.weight(0.3f).align(Alignment.CenterVertically),
                    startIcon = TalreZoTheme.icons.refresh.size16,
                    text = actionText,
                    theme = ButtonTheme.noBackgroundPrimaryS
                )
            }

        }
    }
}

/**
 * There is no background parameter, so the Surface keeps its default color.
 */
@Composable
fun PassErrorItem(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    text: String
) {
    // Unlike PassItem, the padding is chained onto the Surface's own modifier after the borders,
    // not set on an inner Row.
    Surface(
        modifier = modifier
            .topBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            .bottomBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel06
            )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = TalreZoTheme.colorScheme.contentRed300Color
            )
            HorizontalSpacer04()
            // This column fills the width left after the icon, and its text sets no maxLines, so a
            // long message can wrap.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = text,
                    color = TalreZoTheme.colorScheme.secondaryDark400,
                    overflow = TextOverflow.Ellipsis,
                    style = TalreZoTheme.typography.textRegularL
                )
            }

        }
    }
}


/**
 * The preview renders only an empty default Surface, with neither row inside it.
 */
@Preview
@Composable
private fun PreviewPassItem() {
    Surface {
    }
}

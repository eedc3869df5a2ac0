/*
 * Draws a horizontally centered vertical stack of an optional icon, a title, a value and, when
 * given, an additional value with an optional label beside or below it. All colours and text
 * styles come from the passed InformationItemTheme, and its nullable fields fall back to
 * DefaultInformationItemStyles. The additional value and the label are placed with a
 * ConstraintLayout whose label constraints depend on the theme's label position. A preview renders
 * the item inside TalreZoTheme.
 */
package com.dorsafen.talrezo.uitoolkit.ui.information.item

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.information.item.theme.InformationItemLabelPosition
import com.dorsafen.talrezo.uitoolkit.ui.information.item.theme.InformationItemTheme
import com.dorsafen.talrezo.uitoolkit.ui.label.Label
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.LabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.warningPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer01
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer04

@Composable
fun InformationItem(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    additionalValue: String? = null,
    labelValue: String? = null,
    icon: ImageVector? = null,
    iconContentDescription: String? = null,
    theme: InformationItemTheme,
    labelTheme: LabelTheme = LabelTheme.warningPrimaryM
) {
    // Every child is centered horizontally, and the caller's modifier sizes and places the whole
    // column.
    Column (horizontalAlignment = Alignment.CenterHorizontally, modifier = modifier){
        // The icon and its spacer come together, so when icon is null the title starts at the top
        // with no gap.
        icon?.let {
            Icon(
                imageVector = icon,
                contentDescription = iconContentDescription,
                tint = theme.iconColor ?: DefaultInformationItemStyles.defaultIconColor
            )
            VerticalSpacer04()
        }
        Text(
            text = title,
            style = theme.titleTextStyle,
            color = theme.titleColor,
        )
        VerticalSpacer01()
        Text(
            text = value,
            color = theme.valueColor,
            style = theme.valueTextStyle
        )

        // This gap is added whether or not additionalValue is present, so an item without one
        // still ends with trailing space.
        VerticalSpacer03()
        // The label lives inside this block, so labelValue is ignored whenever additionalValue is
        // null.
        additionalValue?.let { additionalValue ->
            ConstraintLayout {
                // One reference is for the additional value text and one for the label, so the
                // label can be anchored to the text.
                val (titleE, label) = createRefs()
                // The same spacing level separates the label from the text in both label
                // positions.
                val margin = TalreZoTheme.spacingDimensions.spacingLevel03

                Text(
                    text = additionalValue,
                    color = theme.additionalValueColor ?: DefaultInformationItemStyles.defaultAdditionalValueColor,
                    style = theme.additionalValueTextStyle ?: DefaultInformationItemStyles.defaultAdditionalValueTextStyle,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.constrainAs(titleE) {
                        // The text is pinned to the top and start of the layout, and the label's
                        // position is derived from it.
                        top.linkTo(parent.top)
                        height = Dimension.preferredWrapContent
                        start.linkTo(parent.start)
                    }
                )

                // Without labelValue only the additional text is laid out.
                labelValue?.let { labelValue ->
                    val labelConstraint = when(theme.labelPosition) {
                        // Linking the label's top and bottom to the text's top and bottom centers
                        // it vertically on the text. The label sits one margin after the text's
                        // end and is bounded by the parent's end.
                        InformationItemLabelPosition.END ->
                            Modifier.constrainAs(label) {
                                top.linkTo(titleE.top)
                                bottom.linkTo(titleE.bottom)
                                start.linkTo(titleE.end, margin = margin)
                                end.linkTo(parent.end)
                            }
                        // Linking both the start and the end to the text's edges centers the label
                        // horizontally under the text, one margin below it.
                        InformationItemLabelPosition.BOTTOM ->
                            Modifier.constrainAs(label) {
                                top.linkTo(titleE.bottom, margin = margin)
                                start.linkTo(titleE.start)
                                end.linkTo(titleE.end)
                            }
                    }

                    Label(
                        text = labelValue,
                        theme = labelTheme,
                        modifier = labelConstraint
                    )
                }
            }
        }
    }
}

/**
 * These annotations render this preview in several variants, covering light and dark themes and
 * different font scales.
 */
@Composable
@Preview(showBackground = true)
@PreviewLightDark
@PreviewFontScale
fun PreviewInformationItem(
    modifier: Modifier = Modifier
) {
    TalreZoTheme {
        Surface(modifier = modifier) {
            // No icon and no optional theme colours or styles are passed, so the preview shows the
            // default additional value styling with the label placed below.
            InformationItem(
                title = "Volumes",
                value = "2 unidades",
                additionalValue = "Ativo até 02/01",
                labelValue = "11/12" ,
                    theme = InformationItemTheme(
                    titleTextStyle = MaterialTheme.typography.bodySmall,
                    titleColor = MaterialTheme.colorScheme.secondary,
                    valueTextStyle = MaterialTheme.typography.bodyLarge,
                    valueColor = MaterialTheme.colorScheme.primary,
                    labelPosition =  InformationItemLabelPosition.BOTTOM
                )
            )
        }
    }
}

/*
 * Renders one search-result row in Compose: a circular icon, a title with an optional description
 * beneath it, and a trailing action that is either a distance text or a button. Four convenience
 * overloads wrap plain strings into AnnotatedString, pick a SearchLayoutItemType and delegate to
 * the type-driven overload that does all the layout. That overload decides from the type whether
 * the whole row is clickable and optionally draws a bottom border. It then places the children
 * with ConstraintLayout references so the text column shrinks between the icon and the action.
 * Colors, line limits and the button theme come from CustomSearchLayoutItemTheme; sizes,
 * typography and the remaining colors come from TalreZoTheme.
 */
package com.dorsafen.talrezo.uitoolkit.ui.searchlayout.component.item

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.searchlayout.component.item.model.SearchLayoutItemType
import com.dorsafen.talrezo.uitoolkit.ui.searchlayout.component.item.theme.CustomSearchLayoutItemTheme
import com.dorsafen.talrezo.uitoolkit.ui.searchlayout.component.item.theme.default

/**
 * A null description stays null through the safe call, which later makes the title center
 * vertically in the row instead of sitting at the top. The distance string becomes a Text type, so
 * the whole row is clickable.
 */
@Composable
fun CustomSearchLayoutItem(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
    distance: String,
    icon: ImageVector,
    theme: CustomSearchLayoutItemTheme = CustomSearchLayoutItemTheme.default,
    onClick: () -> Unit,
) {
    CustomSearchLayoutItem(
        modifier = modifier,
        title = AnnotatedString(title),
        description = description?.let { AnnotatedString(it) },
        type = SearchLayoutItemType.Text(distance),
        icon = icon,
        theme = theme,
        onClick = onClick
    )
}

/**
 * Same as the String version, but the styled texts are passed through unchanged.
 */
@Composable
fun CustomSearchLayoutItem(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    description: AnnotatedString? = null,
    distance: String,
    icon: ImageVector,
    theme: CustomSearchLayoutItemTheme = CustomSearchLayoutItemTheme.default,
    onClick: () -> Unit,
) {
    CustomSearchLayoutItem(
        modifier = modifier,
        title = title,
        description = description,
        type = SearchLayoutItemType.Text(distance),
        icon = icon,
        theme = theme,
        onClick = onClick
    )
}

/**
 * onButtonClick is forwarded as onClick, but with a Button type it is attached only to the
 * CustomButton, never to the row.
 */
@Composable
fun CustomSearchLayoutItemWithButton(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
    buttonText: String,
    icon: ImageVector,
    theme: CustomSearchLayoutItemTheme = CustomSearchLayoutItemTheme.default,
    onButtonClick: () -> Unit,
) {
    CustomSearchLayoutItem(
        modifier = modifier,
        title = AnnotatedString(title),
        description = description?.let { AnnotatedString(it) },
        type = SearchLayoutItemType.Button(buttonText),
        icon = icon,
        theme = theme,
        onClick = onButtonClick
    )
}

/**
 * Styled-text form of the button row; clicks reach only the button, as in the String version.
 */
@Composable
fun CustomSearchLayoutItemWithButton(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    description: AnnotatedString? = null,
    buttonText: String,
    icon: ImageVector,
    theme: CustomSearchLayoutItemTheme = CustomSearchLayoutItemTheme.default,
    onButtonClick: () -> Unit,
) {
    CustomSearchLayoutItem(
        modifier = modifier,
        title = title,
        description = description,
        type = SearchLayoutItemType.Button(buttonText),
        icon = icon,
        theme = theme,
        onClick = onButtonClick
    )
}

/**
 * The type drives two choices: which trailing composable is drawn and whether the outer Box
 * receives the clickable modifier.
 */
@Composable
fun CustomSearchLayoutItem(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    description: AnnotatedString? = null,
    type: SearchLayoutItemType,
    icon: ImageVector,
    theme: CustomSearchLayoutItemTheme = CustomSearchLayoutItemTheme.default,
    onClick: () -> Unit,
) {
    Box(
        // Only the text variant makes the whole row clickable; the button variant handles its own clicks.
        modifier = when (type) {
            is SearchLayoutItemType.Text -> modifier.clickable { onClick() }
            is SearchLayoutItemType.Button -> modifier
        }.then(
            if (theme.showBorder) {
                // Chained after the caller's modifier and clickable, so the border is drawn over
                // the same bounds that react to clicks.
                Modifier.bottomBorder(
                    strokeWidth = TalreZoTheme.borderDimensions.borderM,
                    color = TalreZoTheme.colorScheme.secondaryLight300
                )
            } else {
                // An empty Modifier leaves the chain unchanged when no border is wanted.
                Modifier
            }
        )
    ) {
        // Padding sits on this inner layout, not on the Box, so the clickable area and the border
        // cover the padded region too.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = TalreZoTheme.paddingDimensions.default,
                    vertical = TalreZoTheme.spacingDimensions.spacingLevel06
                )
        ) {
            // All four references are created up front. descriptionRef is constrained and
            // referenced only when a description exists.
            val (
                iconRef,
                titleRef,
                descriptionRef,
                actionRef
            ) = createRefs()

            // Held in a local so the constraint blocks below, which are plain lambdas rather than
            // composable code, can use the same margin.
            val spacingLevel04 = TalreZoTheme.spacingDimensions.spacingLevel04

            Text(
                text = title,
                modifier = Modifier.constrainAs(titleRef) {
                    // The title stretches between the icon's end and the action's start with the
                    // same margin on both sides. Because of fillToConstraints, a long title
                    // ellipsizes instead of running under the action.
                    start.linkTo(iconRef.end, margin = spacingLevel04)
                    end.linkTo(actionRef.start, margin = spacingLevel04)
                    width = Dimension.fillToConstraints
                    // With a description, the title is pinned to the top and the description hangs
                    // below it. Without one, the title alone is centered.
                    if (description != null) {
                        top.linkTo(parent.top)
                    } else {
                        centerVerticallyTo(parent)
                    }
                },
                color = theme.titleColor,
                maxLines = theme.titleMaxLines,
                overflow = TextOverflow.Ellipsis,
                style = TalreZoTheme.typography.textRegularL
            )

            // Declared after the title, but ConstraintLayout references let the title link to this
            // icon's end before it is placed.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(
                        color = theme.iconBackGroundColor
                    )
                    .constrainAs(iconRef) {
                        start.linkTo(parent.start)
                        // The icon follows the text block vertically rather than the parent, so it
                        // stays level with the text however tall the row is.
                        centerVerticallyTo(titleRef)
                        if (description != null) {
                            centerVerticallyTo(descriptionRef)
                        }
                    }
            ) {
                // A null contentDescription treats the icon as decorative. The padding sits inside
                // the clip, so it widens the colored circle around the glyph.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(TalreZoTheme.spacingDimensions.spacingLevel02),
                    tint = theme.iconColor
                )
            }

            // The description is emitted only when it is non-null, matching the null checks in the
            // title and icon constraints.
            if (description != null) {
                Text(
                    text = description,
                    modifier = Modifier
                        .constrainAs(descriptionRef) {
                            // Aligned to the title's start rather than the icon, so both text
                            // lines share one left edge.
                            start.linkTo(titleRef.start)
                            end.linkTo(actionRef.start, margin = spacingLevel04)
                            width = Dimension.fillToConstraints
                            // Linked directly to the title's bottom with no margin, so the two
                            // lines stack tightly.
                            top.linkTo(titleRef.bottom)
                        },
                    color = TalreZoTheme.colorScheme.secondaryDark200,
                    maxLines = theme.descriptionMaxLines,
                    overflow = TextOverflow.Ellipsis,
                    style = TalreZoTheme.typography.textRegularS
                )
            }

            // Both branches fill actionRef, pinned to the end and centered on the whole row,
            // whether or not a description is present.
            when (type) {
                is SearchLayoutItemType.Button -> {
                    // The click handler goes here because the Box skipped clickable for the Button
                    // type.
                    CustomButton(
                        onClick = onClick,
                        modifier = Modifier
                            .constrainAs(actionRef) {
                                end.linkTo(parent.end)
                                centerVerticallyTo(parent)
                            },
                        text = type.text,
                        theme = theme.buttonTheme
                    )
                }

                is SearchLayoutItemType.Text -> {
                    // The distance text has no maxLines or width constraint, so it keeps its
                    // natural width and the title and description get whatever space remains.
                    Text(
                        text = type.text,
                        modifier = Modifier.constrainAs(actionRef) {
                            end.linkTo(parent.end)
                            centerVerticallyTo(parent)
                        },
                        color = TalreZoTheme.colorScheme.secondaryDark300,
                        style = TalreZoTheme.typography.textRegularL
                    )
                }
            }
        }
    }
}

/**
 * The preview icon is built with no paths, so only the tinted background circle and its padding
 * appear.
 */
@Preview
@Composable
private fun PreviewSearchItem() {
    TalreZoTheme {
        CustomSearchLayoutItem(
            title = "Line name",
            description = "On my way, leaving again in 7min.",
            distance = "116 m",
            icon = ImageVector.Builder(
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).build(),
            onClick = { }
        )
    }
}

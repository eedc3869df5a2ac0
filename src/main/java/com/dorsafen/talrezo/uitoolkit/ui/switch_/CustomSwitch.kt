/*
 * Offers several public CustomSwitch overloads, each of which turns its parameters into a
 * DescriptionType and a SwitchType and hands off to one private CustomSwitch. That private
 * function lays out an optional icon, a title, a description and a trailing widget in a
 * ConstraintLayout. DescriptionContent draws the chosen description variant, and WidgetContent
 * draws a button, a Material Switch or nothing. When isEnabled is false, text colors and switch
 * tracks drop to half alpha, and click callbacks in the description and switch are not delivered.
 * The preview keeps all its toggle state in remembered vars, so the caller owns the checked and
 * visible values.
 */
package com.dorsafen.talrezo.uitoolkit.ui.switch_

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelMediumM
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight200
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.switch_.model.ClickableLabel
import com.dorsafen.talrezo.uitoolkit.ui.switch_.model.DescriptionType
import com.dorsafen.talrezo.uitoolkit.ui.switch_.model.SwitchType
import com.dorsafen.talrezo.uitoolkit.ui.switch_.theme.CustomSwitchTheme
import com.dorsafen.talrezo.uitoolkit.ui.switch_.theme.default

/**
 * Button row with a plain-text description. A null description maps to DescriptionType.None, so
 * title and icon are centered vertically. If showButton is false, SwitchType.None is used, no
 * widget is drawn and buttonText is ignored.
 */
@Composable
fun CustomSwitch(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    icon: ImageVector? = null,
    title: String,
    buttonText: String,
    description: String? = null,
    showButton: Boolean = true,
    onClick: () -> Unit,
    theme: CustomSwitchTheme = CustomSwitchTheme.default,
) {
    // The (Boolean) -> Unit adapter discards the Boolean that WidgetContent passes, always true
    // for buttons. remember keyed on onClick keeps the same adapter instance across recompositions
    // until the caller passes a different onClick.
    CustomSwitch(
        modifier = modifier,
        isEnabled = isEnabled,
        icon = icon,
        title = title,
        descriptionType = description?.let { DescriptionType.SimpleText(description) } ?: DescriptionType.None,
        type = if (showButton) SwitchType.Button(buttonText) else SwitchType.None,
        onToggle = remember(onClick) { { onClick() } },
        theme = theme,
    )
}

/**
 * Button row whose description is always an AnnotatedString. onAnnotatedStringClick receives the
 * character offset tapped in that text, and only while the row is enabled.
 */
@Composable
fun CustomSwitch(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    icon: ImageVector? = null,
    title: String,
    buttonText: String,
    annotatedDescription: AnnotatedString,
    showButton: Boolean = true,
    onClick: () -> Unit,
    onAnnotatedStringClick: (Int) -> Unit,
    theme: CustomSwitchTheme = CustomSwitchTheme.default,
) {
    CustomSwitch(
        modifier = modifier,
        isEnabled = isEnabled,
        icon = icon,
        title = title,
        descriptionType = DescriptionType.Annotated(annotatedDescription, onAnnotatedStringClick),
        type = if (showButton) SwitchType.Button(buttonText) else SwitchType.None,
        onToggle = remember(onClick) { { onClick() } },
        theme = theme,
    )
}

/**
 * Switch row with a plain-text description. checked is only read, never stored here. Toggling
 * calls onToggle with the new value, and the switch shows that value only after the caller passes
 * it back as checked. Note that checked defaults to true.
 */
@Composable
fun CustomSwitch(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    icon: ImageVector? = null,
    title: String,
    checked: Boolean = true,
    description: String? = null,
    showSwitch: Boolean = true,
    onToggle: (Boolean) -> Unit,
    theme: CustomSwitchTheme = CustomSwitchTheme.default,
) {
    CustomSwitch(
        modifier = modifier,
        isEnabled = isEnabled,
        icon = icon,
        title = title,
        descriptionType = description?.let { DescriptionType.SimpleText(description) } ?: DescriptionType.None,
        type = if (showSwitch) SwitchType.Switch(checked = checked) else SwitchType.None,
        onToggle = onToggle,
        theme = theme,
    )
}

/**
 * Switch row with an annotated description. Tap offsets go to onAnnotatedStringClick, and toggles
 * go to onToggle as the requested checked value.
 */
@Composable
fun CustomSwitch(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    icon: ImageVector? = null,
    title: String,
    checked: Boolean = true,
    annotatedDescription: AnnotatedString,
    showSwitch: Boolean = true,
    onToggle: (Boolean) -> Unit,
    onAnnotatedStringClick: (Int) -> Unit,
    theme: CustomSwitchTheme = CustomSwitchTheme.default,
) {
    CustomSwitch(
        modifier = modifier,
        isEnabled = isEnabled,
        icon = icon,
        title = title,
        descriptionType = DescriptionType.Annotated(annotatedDescription, onAnnotatedStringClick),
        type = if (showSwitch) SwitchType.Switch(checked = checked) else SwitchType.None,
        onToggle = onToggle,
        theme = theme,
    )
}

/**
 * Switch row whose description is a horizontal strip of label chips. An empty labels list draws no
 * strip and no spacer, so only the title remains.
 */
@Composable
fun CustomSwitch(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    icon: ImageVector? = null,
    title: String,
    labels: List<ClickableLabel>,
    checked: Boolean = true,
    showSwitch: Boolean = true,
    onToggle: (Boolean) -> Unit,
    theme: CustomSwitchTheme = CustomSwitchTheme.default,
) {
    CustomSwitch(
        modifier = modifier,
        isEnabled = isEnabled,
        icon = icon,
        title = title,
        descriptionType = DescriptionType.ClickableLabels(labels),
        type = if (showSwitch) SwitchType.Switch(checked = checked) else SwitchType.None,
        onToggle = onToggle,
        theme = theme,
    )
}

/**
 * Shared layout used by every public overload. It composes four children into one
 * ConstraintLayout, and their constraints refer to each other through the refs below.
 */
@Composable
private fun CustomSwitch(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    icon: ImageVector? = null,
    title: String,
    descriptionType: DescriptionType = DescriptionType.None,
    type: SwitchType,
    onToggle: (Boolean) -> Unit,
    theme: CustomSwitchTheme = CustomSwitchTheme.default,
) {
    ConstraintLayout(modifier.fillMaxWidth()) {
        // All four refs are created even when no icon or widget will be emitted. Constraints that
        // point at an absent child are chosen around them below.
        val (iconRef, titleRef, descriptionRef, switchRef) = createRefs()

        icon?.let {
            Icon(
                modifier = Modifier
                    .constrainAs(iconRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        // With no description, the icon is linked to both the top and bottom of
                        // the parent, which centers it vertically in the row height set by the
                        // tallest child.
                        if (descriptionType is DescriptionType.None) {
                            bottom.linkTo(parent.bottom)
                        }
                    }
                    .padding(
                        end = TalreZoTheme.spacingDimensions.spacingLevel03
                    ),
                imageVector = it,
                contentDescription = null,
                tint = theme.iconColor,
            )
        }

        // Color.copy(alpha) replaces the alpha rather than scaling it. A theme color with alpha
        // 0.8 is drawn at 1.0 when enabled and at 0.5 when disabled.
        Text(
            modifier = Modifier.constrainAs(titleRef) {
                // Without an icon the title starts at the parent edge. With one, the gap comes
                // from the icon's own end padding, not from a margin here.
                if (icon != null) start.linkTo(iconRef.end) else start.linkTo(parent.start)
                // WidgetContent emits no node for SwitchType.None. In that case the title runs to
                // the parent end instead of anchoring to the widget.
                if (type is SwitchType.None) end.linkTo(parent.end) else end.linkTo(switchRef.start)
                top.linkTo(parent.top)
                if (descriptionType is DescriptionType.None) {
                    bottom.linkTo(parent.bottom)
                }
                // fillToConstraints sizes the title to exactly the space between its start and end
                // anchors, so long titles wrap instead of running under the widget.
                width = Dimension.fillToConstraints
            },
            text = title,
            color = theme.titleTextColor.copy(alpha = if (isEnabled) 1f else 0.5f),
            style = theme.titleTextStyle
        )

        // The description always sits under the title and starts at the title's start, so it lines
        // up past the icon. For DescriptionType.None it is an empty Column with no visible height.
        DescriptionContent(
            modifier = Modifier
                .constrainAs(descriptionRef) {
                    top.linkTo(titleRef.bottom)
                    start.linkTo(titleRef.start)
                    if (type is SwitchType.None) end.linkTo(parent.end) else end.linkTo(switchRef.start)
                    width = Dimension.fillToConstraints
                }
                .padding(
                    end = TalreZoTheme.spacingDimensions.spacingLevel03
                ),
            type = descriptionType,
            isEnabled = isEnabled,
            theme = theme,
        )

        // The widget is linked to both top and bottom of the parent, so it stays vertically
        // centered whether the left column holds one line or several.
        WidgetContent(
            modifier = Modifier.constrainAs(switchRef) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
            },
            isEnabled = isEnabled,
            type = type,
            onToggle = onToggle,
            theme = theme,
        )
    }
}

/**
 * Draws one of four description variants inside a Column. The same dimmed color applies to plain
 * text, annotated text and label prefixes, but not to the chip labels.
 */
@Composable
internal fun DescriptionContent(
    modifier: Modifier = Modifier,
    type: DescriptionType,
    isEnabled: Boolean,
    theme: CustomSwitchTheme
) {
    // This is computed once per composition and shared by every branch. Disabled rows get 0.5
    // alpha, for example a black description becomes half-transparent black.
    val descriptionColor =
        theme.descriptionTextColor.copy(alpha = if (isEnabled) 1f else 0.5f)
    Column(modifier) {
        when (type) {
            is DescriptionType.Annotated -> {
                // ClickableText reports the character offset under the tap. It is forwarded only
                // when enabled, and the callback may be null on the model, so the safe call skips
                // it then.
                ClickableText(
                    text = type.annotatedString,
                    style = theme.descriptionTextStyle.merge(color = descriptionColor),
                    onClick = {
                        if (isEnabled) {
                            type.onAnnotatedStringClick?.invoke(it)
                        }
                    }
                )
            }

            is DescriptionType.SimpleText -> {
                Text(
                    text = type.description,
                    color = descriptionColor,
                    style = theme.descriptionTextStyle
                )
            }

            is DescriptionType.ClickableLabels -> {
                // The spacer sits inside this check, so an empty list adds no vertical gap under
                // the title.
                if (type.labels.isNotEmpty()) {
                    // Separates the chip strip from the title above.
                    VerticalSpacer03()

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Each label draws an optional prefix text with a spacer, then a chip,
                        // then another spacer. A spacer therefore also follows the last chip.
                        type.labels.forEach { label ->
                            label.prefix?.let { prefix ->
                                Text(
                                    text = prefix,
                                    color = descriptionColor,
                                    style = theme.descriptionTextStyle
                                )

                                HorizontalSpacer03()
                            }

                            // clickable(enabled = isEnabled) stops the label's onClick while the
                            // row is disabled. The chip's shape and colors come from TalreZoTheme,
                            // not from CustomSwitchTheme.
                            Card(
                                modifier = Modifier.clickable(enabled = isEnabled, onClick = label.onClick),
                                shape = RoundedCornerShape(TalreZoTheme.spacingDimensions.spacingLevel06),
                                colors = CardDefaults.cardColors(
                                    containerColor = TalreZoTheme.colorScheme.secondaryLight200
                                )
                            ) {
                                Box(
                                    modifier = Modifier.padding(
                                        start = TalreZoTheme.spacingDimensions.spacingLevel04,
                                        top = TalreZoTheme.spacingDimensions.spacingLevel03,
                                        end = TalreZoTheme.spacingDimensions.spacingLevel04,
                                        bottom = TalreZoTheme.spacingDimensions.spacingLevel03,
                                    ),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = label.label,
                                        color = TalreZoTheme.colorScheme.secondaryDark500,
                                        style = TalreZoTheme.typography.componentLabelMediumM
                                    )
                                }
                            }

                            HorizontalSpacer03()
                        }
                    }
                }
            }

            is DescriptionType.None -> Unit
        }
    }
}

/**
 * Draws the trailing widget for the given SwitchType. For SwitchType.None it emits nothing, and
 * the layout above depends on that for its end anchors.
 */
@Composable
internal fun WidgetContent(
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    type: SwitchType,
    onToggle: ((Boolean) -> Unit)?,
    theme: CustomSwitchTheme
) {
    when (type) {
        is SwitchType.Button -> {
            // A button has no checked state, so a press always reports true through onToggle. Both
            // content colors are copied at half alpha when the row is disabled, layered over the
            // button theme's own colors.
            CustomButton(
                onClick = { onToggle?.invoke(true) },
                modifier = modifier,
                text = type.text,
                enabled = isEnabled,
                theme = theme.buttonTheme.copy(
                    colors = theme.buttonTheme.colors.copy(
                        contentColor = theme.buttonTheme.colors.contentColor.copy(
                            alpha = if (isEnabled) 1f else 0.5f
                        ),
                        disabledContentColor = theme.buttonTheme.colors.disabledContentColor.copy(
                            alpha = if (isEnabled) 1f else 0.5f
                        ),
                    )
                )
            )
        }

        is SwitchType.Switch -> {
            // A null onCheckedChange makes the Material3 Switch non-interactive, so a disabled row
            // ignores taps. The checked and unchecked track colors are dimmed to 0.5 alpha.
            Switch(
                checked = type.checked,
                onCheckedChange = if (isEnabled) onToggle else null,
                modifier = modifier,
                thumbContent = emptyBoxContent,
                colors = theme.switchColors.copy(
                    checkedTrackColor = theme.switchColors.checkedTrackColor.copy(
                        alpha = if (isEnabled) 1f else 0.5f
                    ),
                    uncheckedTrackColor = theme.switchColors.uncheckedTrackColor.copy(
                        alpha = if (isEnabled) 1f else 0.5f
                    ),
                ),
            )
        }

        is SwitchType.None -> Unit
    }
}

/**
 * Preview that shows each public overload in one LazyColumn, in light and dark modes. Every toggle
 * writes to a remembered var, so the rows react as a caller's state would.
 */
@Composable
@PreviewLightDark
fun PreviewCustomSwitch(modifier: Modifier = Modifier) {
    // Each switch row reads and writes its own var. The preview passes fourthSwitchChecked as
    // showSwitch for the labels row instead of as a checked value.
    var firstSwitchChecked by remember { mutableStateOf(true) }
    var secondSwitchChecked by remember { mutableStateOf(true) }

    var thirdSwitchChecked by remember { mutableStateOf(true) }
    var fourthSwitchChecked by remember { mutableStateOf(true) }

    var firstShowButton by remember { mutableStateOf(true) }
    var secondShowButton by remember { mutableStateOf(true) }

    TalreZoTheme {
        // The tag goes on the outer modifier of the labels row, so a test can find that whole row.
        val buttonSwitchTag = "buttonSwitchTag"
        LazyColumn(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxSize()
                .background(TalreZoTheme.colorScheme.surface)
        ) {
            // Pressing Activate sets firstShowButton to false, which turns the type into
            // SwitchType.None and removes the button.
            item {
                CustomSwitch(
                    title = "Button switch",
                    buttonText = "Activate",
                    description = "Simple description",
                    showButton = firstShowButton,
                    onClick = { firstShowButton = false },
                )
            }

            // This button hides itself and shows the first row's button again, so the two buttons
            // take turns appearing.
            item {
                CustomSwitch(
                    title = "Annotated button switch",
                    buttonText = "Activate",
                    annotatedDescription = AnnotatedString("Annotated description"),
                    showButton = secondShowButton,
                    onClick = {
                        secondShowButton = false
                        firstShowButton = true
                    },
                    onAnnotatedStringClick = {},
                )
            }

            // A full round trip: the switch asks for the new value, the var stores it, and
            // recomposition feeds it back as checked.
            item {
                CustomSwitch(
                    title = "Switch",
                    checked = firstSwitchChecked,
                    description = "Simple description",
                    onToggle = { firstSwitchChecked = it },
                )
            }

            // The tap callback is empty, so tapping the annotated text does nothing here.
            item {
                CustomSwitch(
                    title = "Annotated switch",
                    checked = secondSwitchChecked,
                    annotatedDescription = AnnotatedString("Annotated description"),
                    onToggle = { secondSwitchChecked = it },
                    onAnnotatedStringClick = {},
                )
            }

            // Tapping the Label chip flips fourthSwitchChecked, which shows or hides the switch.
            // The switch itself toggles thirdSwitchChecked.
            item {
                CustomSwitch(
                    modifier = Modifier.testTag(buttonSwitchTag),
                    title = "Labels switch",
                    labels = listOf(
                        ClickableLabel(
                            prefix = "Prefix",
                            label = "Label",
                            onClick = { fourthSwitchChecked = !fourthSwitchChecked },
                        )
                    ),
                    checked = thirdSwitchChecked,
                    showSwitch = fourthSwitchChecked,
                    onToggle = { thirdSwitchChecked = it },
                )
            }
        }

    }
}

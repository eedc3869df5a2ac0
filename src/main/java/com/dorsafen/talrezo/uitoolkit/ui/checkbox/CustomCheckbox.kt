/*
 * Draws one row made of an optional icon box, a title, an optional plain or annotated description
 * under the title, and a Material 3 checkbox at the end, all placed with ConstraintLayout. Two
 * public overloads each choose one kind of description and forward to the full overload, which
 * does all the layout. There, every color and text style comes from a theme resolver called with
 * the current isEnabled and isChecked pair. The row keeps no checked state of its own: the caller
 * passes isChecked and must store the value handed to onCheckedChange, or the box never changes.
 */
package com.dorsafen.talrezo.uitoolkit.ui.checkbox

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.theme.CustomCheckboxTheme
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.theme.annotatedDescriptionTextColorResolver
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.theme.annotatedDescriptionTextStyleResolver
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.theme.checkboxColorResolver
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.theme.descriptionTextColorResolver
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.theme.descriptionTextStyleResolver
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.theme.iconColorResolver
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.theme.iconContainerBackgroundColorResolver
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.theme.iconContainerBorderColorResolver
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.theme.linkStylesResolver
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.theme.titleTextColorResolver
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.theme.titleTextStyleResolver

/**
 * Returns composable content instead of emitting it directly, and hands the same MutableState to
 * every item, so a write made through any row is what the other rows are given to read.
 */
private fun previewCustomCheckboxContent(isChecked: MutableState<Boolean>): @Composable () -> Unit  = {
    LazyColumn(
        modifier = Modifier.padding(TalreZoTheme.paddingDimensions.default)
    ) {
        item { with(PreviewCheckboxItem(isChecked)) { invoke() } }
        item { PreviewDisabledCheckboxWithIconAndDescriptionItem(isChecked) }
        item { PreviewCheckboxWithDescriptionItem(isChecked) }
        item { PreviewCheckboxWithClickableDescriptionItem(isChecked) }
        item { PreviewDisabledCheckboxWithDescriptionItem(isChecked) }
        item { PreviewCheckboxWithIconItem(isChecked) }
        item { PreviewDisabledCheckboxWithIconItem(isChecked) }
        item { PreviewTitleOnlyCheckboxItem(isChecked) }
        // This row passes the constant false as isChecked, so its own tick never shows; its
        // handler only writes the shared state that the other items receive.
        item {
            CustomCheckBox(
                title = "Disable checkbox",
                isChecked = false,
                isEnabled = true,
                onCheckedChange = {
                    isChecked.value = it
                }
            )
        }
    }
}

/**
 * Plain-text overload: annotatedDescription and onAnnotatedStringClick are fixed to null, so the
 * full overload shows description as ordinary text, or only the title when description is null.
 */
@Composable
fun CustomCheckBox(
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    title: String,
    description: String? = null,
    isChecked: Boolean,
    isEnabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
    theme: CustomCheckboxTheme = CustomCheckboxTheme.default,
) {
    CustomCheckBox(
        modifier = modifier,
        icon = icon,
        title = title,
        description = description,
        annotatedDescription = null,
        isChecked = isChecked,
        isEnabled = isEnabled,
        onCheckedChange = onCheckedChange,
        onAnnotatedStringClick = null,
        theme = theme
    )
}

/**
 * Annotated overload: plain description is passed as null, so the full overload always takes the
 * ClickableTextWithUrl branch; the click callback is required here although the full overload
 * accepts null.
 */
@Composable
fun CustomCheckBox(
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    title: String,
    description: AnnotatedString,
    isChecked: Boolean,
    isEnabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
    onAnnotatedStringClick: (Int) -> Unit,
    theme: CustomCheckboxTheme = CustomCheckboxTheme.default,
) {
    CustomCheckBox(
        modifier = modifier,
        icon = icon,
        title = title,
        description = null,
        annotatedDescription = description,
        isChecked = isChecked,
        isEnabled = isEnabled,
        onCheckedChange = onCheckedChange,
        onAnnotatedStringClick = onAnnotatedStringClick,
        theme = theme
    )
}

/**
 * Full overload that both others forward to. If description and annotatedDescription are both
 * non-null, only description is drawn because its branch is tested first, and annotatedDescription
 * and onAnnotatedStringClick then have no effect. Unlike the other overloads, isEnabled has no
 * default here.
 */
@Composable
fun CustomCheckBox(
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    title: String,
    description: String? = null,
    annotatedDescription: AnnotatedString?,
    isChecked: Boolean,
    isEnabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onAnnotatedStringClick: ((Int) -> Unit)? = null,
    theme: CustomCheckboxTheme = CustomCheckboxTheme.default,
) {
    // Smaller minimum touch target so the checkbox lines up with the text
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides 24.dp
    ) {
        // Material 3 components would otherwise reserve a 48dp minimum touch area; the 24dp value
        // reaches every component in this layout, the Checkbox included. fillMaxWidth comes after
        // the caller's modifier, and the spacingLevel06 vertical padding sits inside whatever size
        // the caller sets.
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    vertical = TalreZoTheme.spacingDimensions.spacingLevel06
                )
        ) {
            // iconRef is named by the title's start constraint even on calls where no icon
            // composable is bound to it.
            val (iconRef, titleRef, descriptionRef, checkboxRef) = createRefs()
            // With an icon, the title starts spacingLevel04 after it; without one, the margin is
            // 0.dp, so no gap is added.
            val titleStartMargin = if (icon != null) TalreZoTheme.spacingDimensions.spacingLevel04 else 0.dp

            // The icon box is composed only when icon is non-null. Clip, background and border
            // share the same 6dp rounded shape, so the fill and the 1dp outline follow identical
            // corners; only the box's start is constrained.
            icon?.let { iconVector ->
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(
                            color = theme.iconContainerBackgroundColorResolver.resolve(
                                isEnabled = isEnabled,
                                isChecked = isChecked
                            ),
                            shape = RoundedCornerShape(6.dp)
                        )
                        .border(
                            width = 1.dp,
                            color = theme.iconContainerBorderColorResolver.resolve(
                                isEnabled = isEnabled,
                                isChecked = isChecked
                            ),
                            shape = RoundedCornerShape(6.dp)
                        )
                        .constrainAs(iconRef) {
                            start.linkTo(parent.start)
                        }
                ) {
                    // The icon fills the 24dp box, but 4dp of padding on each side leaves a 16dp
                    // glyph (24 − 2 × 4). Because contentDescription is null, accessibility
                    // services treat the icon as decorative and the title alone labels the row.
                    Icon(
                        imageVector = iconVector,
                        modifier = Modifier
                            .size(24.dp)
                            .padding(4.dp)
                            .align(Alignment.Center),
                        tint = theme.iconColorResolver.resolve(
                            isEnabled = isEnabled,
                            isChecked = isChecked
                        ),
                        contentDescription = null
                    )
                }
            }

            // Title style and color follow the same isEnabled/isChecked pair as every other part,
            // so a disabled or checked row restyles its text with no extra input.
            Text(
                text = title,
                style = theme.titleTextStyleResolver.resolve(
                    isEnabled = isEnabled,
                    isChecked = isChecked
                ),
                color = theme.titleTextColorResolver.resolve(
                    isEnabled = isEnabled,
                    isChecked = isChecked
                ),
                modifier = Modifier
                    .constrainAs(titleRef) {
                        // The start hangs off the icon's end and the end stops at the checkbox's
                        // start, which gives the title the space between them.
                        start.linkTo(
                            anchor = iconRef.end,
                            margin = titleStartMargin
                        )
                        end.linkTo(checkboxRef.start)
                        // With a description, title and description link to each other and form a
                        // vertical chain from parent top to parent bottom. Without one, the
                        // title's top and bottom are tied to the checkbox's, which centres the
                        // title against the box.
                        top.linkTo(
                            anchor = if (description != null || annotatedDescription != null) {
                                parent.top
                            } else {
                                checkboxRef.top
                            },
                            margin = 0.dp
                        )
                        // Example: a title 20dp high beside a 24dp checkbox ends up with 2dp above
                        // and 2dp below, because both ends pull toward the checkbox edges with
                        // equal bias.
                        bottom.linkTo(
                            anchor = if (description != null || annotatedDescription != null) {
                                descriptionRef.top
                            } else {
                                checkboxRef.bottom
                            },
                            margin = 0.dp
                        )
                        // fillToConstraints stretches the title to the full span between its
                        // anchors, so a long title wraps before it reaches the checkbox.
                        width = Dimension.fillToConstraints
                    }
            )

            // Both description branches use the same constraints: start and end aligned with the
            // title's, top just under the title, and bottom at the parent's bottom. The
            // description is therefore exactly as wide as the title, and it closes the chain.
            if (description != null) {
                Text(
                    text = description,
                    style = theme.descriptionTextStyleResolver.resolve(
                        isEnabled = isEnabled,
                        isChecked = isChecked
                    ),
                    color = theme.descriptionTextColorResolver.resolve(
                        isEnabled = isEnabled,
                        isChecked = isChecked
                    ),
                    modifier = Modifier
                        .constrainAs(descriptionRef) {
                            start.linkTo(
                                anchor = titleRef.start,
                                margin = 0.dp
                            )
                            end.linkTo(titleRef.end)
                            top.linkTo(
                                anchor = titleRef.bottom,
                                margin = 0.dp
                            )
                            bottom.linkTo(
                                anchor = parent.bottom,
                                margin = 0.dp
                            )
                            width = Dimension.fillToConstraints
                        }
                )
            } else if (annotatedDescription != null) {
                // The annotated text gets its own style, color and link styles from the theme.
                // onAnnotatedStringClick is passed on as given, so it is null when the full
                // overload is called without it.
                ClickableTextWithUrl(
                    modifier = Modifier
                        .constrainAs(descriptionRef) {
                            start.linkTo(
                                anchor = titleRef.start,
                                margin = 0.dp
                            )
                            end.linkTo(titleRef.end)
                            top.linkTo(
                                anchor = titleRef.bottom,
                                margin = 0.dp
                            )
                            bottom.linkTo(
                                anchor = parent.bottom,
                                margin = 0.dp
                            )
                            width = Dimension.fillToConstraints
                        },
                    text = annotatedDescription,
                    style = theme.annotatedDescriptionTextStyleResolver.resolve(
                        isEnabled = isEnabled,
                        isChecked = isChecked
                    ),
                    color = theme.annotatedDescriptionTextColorResolver.resolve(
                        isEnabled = isEnabled,
                        isChecked = isChecked
                    ),
                    linkStyles = theme.linkStylesResolver.resolve(
                        isEnabled = isEnabled,
                        isChecked = isChecked
                    ),
                    onAnnotatedStringClick = onAnnotatedStringClick
                )
            }

            // The checkbox is pinned to the parent's end. Its top links to the parent top in
            // either case; its bottom links to the description's bottom when a description exists
            // and to the parent bottom otherwise, so it is centred between those anchors. The
            // change lambda only forwards the new value: Checkbox does not keep it, so the tick
            // moves only after the caller updates isChecked. With isEnabled false, Checkbox
            // ignores taps.
            Checkbox(
                modifier = Modifier
                    .constrainAs(checkboxRef) {
                        top.linkTo(
                            anchor = if (description != null || annotatedDescription != null) {
                                parent.top
                            } else {
                                parent.top
                            },
                            margin = 0.dp
                        )
                        bottom.linkTo(
                            anchor = if (description != null || annotatedDescription != null) {
                                descriptionRef.bottom
                            } else {
                                parent.bottom
                            },
                            margin = 0.dp
                        )
                        end.linkTo(
                            anchor = parent.end,
                            margin = 0.dp
                        )
                    },
                checked = isChecked,
                onCheckedChange = {
                    onCheckedChange(it)
                },
                enabled = isEnabled,
                colors = theme.checkboxColorResolver.resolve(
                    isEnabled = isEnabled,
                    isChecked = isChecked
                )
            )
        }
    }
}

/**
 * A dotted divider: square dots of dotSize, one every stepInDotSizes dot sizes, with dotPadding above
 * and below.
 */
@Composable
private fun DottedDivider(stepInDotSizes: Float, dotPadding: Dp, dotSize: Dp, color: Color) {
    // The canvas spans the full width and is dotSize tall, so with dotPadding added above and
    // below, the divider takes dotSize + 2 × dotPadding of height.
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dotPadding)
            .height(dotSize)
    ) {
        // The step is in pixels. At density 2, a 3.dp dot is 6px, and stepInDotSizes 2.5 gives a
        // 15px step, which is a 9px gap between dots; on a 300px canvas the dots land at 0, 15, …,
        // 285, which makes 20 dots.
        val step = dotSize.toPx() * stepInDotSizes
        var x = 0f
        // A dot is drawn while its left edge is inside the width, so the last dot can be cut off
        // at the right edge. The step must be above zero, otherwise x never grows and the loop
        // never ends.
        while (x < size.width) {
            drawRect(color = color, topLeft = Offset(x, 0f), size = Size(dotSize.toPx(), dotSize.toPx()))
            x += step
        }
    }
}

/**
 * Interactive preview: one remembered Boolean drives the first row, and the divider and second row
 * exist only while that Boolean is false.
 */
@Preview
@Composable
fun PreviewCustomCheckbox(
    modifier: Modifier = Modifier
) {
    // remember keeps the value across recompositions, and the by delegate lets the handlers below
    // assign isChecked directly.
    var isChecked by remember {
        mutableStateOf(false)
    }

    TalreZoTheme {
        Surface(
            modifier = modifier
                .statusBarsPadding()
                .fillMaxSize()
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel04)
            ) {
                Column(
                    modifier = Modifier
                        .padding(
                            horizontal = TalreZoTheme.spacingDimensions.spacingLevel06,
                            vertical = TalreZoTheme.spacingDimensions.spacingLevel09
                        ),
                    verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel02)
                ) {
                    // Writing the new value back from onCheckedChange is what lets this stateless
                    // row toggle.
                    CustomCheckBox(
                        title = "CustomCheckbox enabled not checked without icon, description or annotated description",
                        description = null,
                        annotatedDescription = null,
                        icon = null,
                        isChecked = isChecked,
                        isEnabled = true,
                        onCheckedChange = {
                            isChecked = it
                        }
                    )

                    // Checking the first row removes the divider and the second row from
                    // composition, and unchecking brings them back.
                    if (!isChecked) {
                        DottedDivider(
                            stepInDotSizes = 2.5f,
                            dotPadding = 2.dp,
                            dotSize = 3.dp,
                            color = TalreZoTheme.colorScheme.outline.copy(
                                alpha = 0.5f
                            )
                        )

                        // Both descriptions are passed, so only the plain one is shown. isChecked
                        // is fixed at false, and a tap sets the shared state to true, which
                        // removes this row.
                        CustomCheckBox(
                            title = "CustomCheckbox enabled checked with icon, description, annotated description",
                            description = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
                            annotatedDescription = AnnotatedString("Lorem ipsum dolor sit amet, consectetur adipiscing elit. Sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Laoreet non curabitur gravida arcu ac tortor dignissim convallis."),
                            icon = Icons.Default.Add,
                            isChecked = false,
                            isEnabled = true,
                            onCheckedChange = {
                                isChecked = it
                            }
                        )
                    }
                }

                Column(
                    modifier = Modifier
                        .padding(
                            horizontal = TalreZoTheme.spacingDimensions.spacingLevel06,
                            vertical = TalreZoTheme.spacingDimensions.spacingLevel09
                        ),
                    verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel02)
                ) {
                    // Disabled rows: Checkbox ignores taps while isEnabled is false, so neither
                    // this empty handler nor the state-writing one below is reached through a tap.
                    CustomCheckBox(
                        title = "CustomCheckbox disabled not checked without icon, description or annotated description",
                        description = null,
                        annotatedDescription = null,
                        icon = null,
                        isChecked = false,
                        isEnabled = false,
                        onCheckedChange = { }
                    )

                    // Same settings as the first divider: 3dp dots every 7.5dp in the outline
                    // color at half alpha.
                    DottedDivider(
                        stepInDotSizes = 2.5f,
                        dotPadding = 2.dp,
                        dotSize = 3.dp,
                        color = TalreZoTheme.colorScheme.outline.copy(
                            alpha = 0.5f
                        )
                    )

                    // Shows the disabled-and-checked look; as above, only the plain description is
                    // drawn even though an annotated one is passed.
                    CustomCheckBox(
                        title = "CustomCheckbox disabled checked with icon, description, annotated description",
                        description = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
                        annotatedDescription = AnnotatedString("Lorem ipsum dolor sit amet, consectetur adipiscing elit. Sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Laoreet non curabitur gravida arcu ac tortor dignissim convallis."),
                        icon = Icons.Default.Add,
                        isChecked = true,
                        isEnabled = false,
                        onCheckedChange = {
                            isChecked = it
                        }
                    )
                }
            }
        }
    }
}

/*
 * Lays out a checkbox row inside a ConstraintLayout scope: an optional icon, a title, an optional
 * plain or clickable description, and a tick accessory at the end. Before building constraints it
 * writes the shared content tracker and composition source. After composition it turns the scope's
 * container into a RawConstraintSet. The first pass seeds both the start and end states with that
 * set, and later passes send it through the channel instead. The file-level suppression removes
 * visibility errors so the code can reference library members it could not otherwise see.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.uitoolkit.ui.checkbox

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.AnnotatedString
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.theme.CustomCheckboxTheme
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.tick.CustomCheckBoxTick

import kotlinx.coroutines.channels.Channel

@Composable
private fun CustomCheckboxConstraintContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<RawConstraintSet>,
    startState: MutableState<RawConstraintSet?>,
    endState: MutableState<RawConstraintSet?>,
    icon: ImageVector?,
    theme: CustomCheckboxTheme,
    isEnabled: Boolean,
    title: String,
    description: String?,
    annotatedDescription: AnnotatedString?,
    isChecked: Boolean,
    onCheckedChange: ((Boolean) -> Unit),
    onAnnotatedStringClick: ((Int) -> Unit)?
) {
    // Written on every composition so anything reading this shared state sees that the content has
    // recomposed.
    contentTracker.value = Unit
    // Only an Unknown source is replaced, so a source that was already set elsewhere is left
    // untouched.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }

    with(scope) {
        // Clears the scope before the refs are created again, so each composition starts from a
        // fresh set of references.
        reset()
        // All four refs are created even when there is no icon. In that case iconRef stays unused
        // and the title links to the parent's start instead.
        val (iconRef, titleRef, descriptionRef, accessoryRef) = createRefs()
        if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(
                        ref = iconRef
                    ) {
                        // The icon is centred vertically against the title alone, not against the
                        // whole row with its description.
                        top.linkTo(titleRef.top)
                        bottom.linkTo(titleRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(titleRef.start)

                        width = Dimension.wrapContent
                    }
                    .padding(
                        end = TalreZoTheme.spacingDimensions.spacingLevel03
                    ),
                tint = if (isEnabled) theme.iconColor else theme.disableIconColor
            )
        }

        Text(
            text = title,
            modifier = Modifier.constrainAs(
                ref = titleRef
            ) {
                top.linkTo(parent.top)
                start.linkTo(
                    anchor = if (icon == null) parent.start else iconRef.end
                )
                end.linkTo(accessoryRef.start)

                // fillToConstraints gives the title exactly the width between its start anchor and
                // the tick, so long titles wrap instead of running under the tick.
                width = Dimension.fillToConstraints
            },
            color = if (isEnabled) theme.titleTextColor else theme.disableTextColor,
            style = theme.titleTextStyle
        )

        if (description != null) {
            Text(
                text = description,
                modifier = Modifier.constrainAs(
                    ref = descriptionRef
                ) {
                    top.linkTo(titleRef.bottom)
                    start.linkTo(titleRef.start)
                    end.linkTo(accessoryRef.start)

                    width = Dimension.fillToConstraints
                },
                color = if (isEnabled) theme.descriptionTextColor else theme.disableTextColor,
                style = theme.descriptionTextStyle
            )
        }
        if (annotatedDescription != null) {
            // Unlike the plain description, this one keeps descriptionTextColor when disabled. A
            // tap forwards the character offset only when a click handler was supplied.
            ClickableText(
                text = annotatedDescription,
                modifier = Modifier.constrainAs(
                    ref = descriptionRef
                ) {
                    top.linkTo(titleRef.bottom)
                    start.linkTo(titleRef.start)
                    end.linkTo(accessoryRef.start)

                    width = Dimension.fillToConstraints
                },
                style = theme.descriptionTextStyle.merge(
                    color = theme.descriptionTextColor
                ),
                onClick = { offset ->
                    if (onAnnotatedStringClick != null) {
                        onAnnotatedStringClick.invoke(offset)
                    }
                }
            )
        }
        // The tick is pinned to the top-end corner, and the title and description end at its start
        // edge.
        CustomCheckBoxTick(
            modifier = Modifier.constrainAs(ref = accessoryRef) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)

                width = Dimension.wrapContent
            },
            enabled = isEnabled,
            isChecked = isChecked,
            onCheckedChange = onCheckedChange,
            theme = theme.checkboxTickTheme
        )

        // SideEffect runs only after the composition succeeds, so the snapshot reflects the
        // constraints declared just above.
        SideEffect {
            val cSet = RawConstraintSet(containerObject.clone())
            // On the first pass both states are null, so both are seeded with the same set. After
            // that, each new set goes to the channel. trySend does not suspend, and its result is
            // ignored if the channel cannot accept the set.
            if (startState.value != null && endState.value != null) {
                channel.trySend(cSet)
            } else {
                startState.value = cSet
                endState.value = startState.value
            }
        }
    }
}

/*
 * Draws one search-result row inside a ConstraintLayout scope: a circular icon at the start, a
 * title, an optional description beneath it, and a trailing text or button picked by the item
 * type. Each call to invoke writes the content tracker, records where the composition came from,
 * clears the scope and creates fresh references, then constrains every child against those
 * references. After each successful composition a side effect passes the scope on to the caller,
 * through the start and end states the first time and through the channel after that.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.uitoolkit.ui.searchlayout.component.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.searchlayout.component.item.model.SearchLayoutItemType
import com.dorsafen.talrezo.uitoolkit.ui.searchlayout.component.item.theme.CustomSearchLayoutItemTheme
import kotlinx.coroutines.channels.Channel
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS

/**
 * The caller owns the tracker, the source ref, the start and end states and the channel, and reads
 * them back. Because the class implements a composable function type, an instance can be passed
 * directly as layout content.
 */
internal class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val description: AnnotatedString?,
    private val theme: CustomSearchLayoutItemTheme,
    private val title: AnnotatedString,
    private val type: SearchLayoutItemType,
    private val onClick: () -> Unit,
    private val icon: ImageVector
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        // Only an Unknown source is replaced, so a source value already recorded is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Drops the references created by the previous composition
        scope.reset()
        with(scope) {
            // Four new references are made on every run after the reset. The button reference
            // names the trailing element for both item types.
            val (iconLayoutRef, titleRef, descriptionLayoutRef, button) = createRefs()
            val spacingPadding = TalreZoTheme.spacingDimensions.spacingLevel04

            Text(
                modifier = Modifier.constrainAs(titleRef) {
                    // The title fills the gap between the icon and the trailing element. Each side
                    // keeps a spacingLevel04 margin.
                    start.linkTo(iconLayoutRef.end, margin = spacingPadding)
                    end.linkTo(button.start, margin = spacingPadding)
                    width = Dimension.fillToConstraints
                    // With no description the title is centred in the row. Otherwise it is pinned
                    // to the top, so the description can stack under it.
                    if (description == null) {
                        centerVerticallyTo(parent)
                    } else {
                        top.linkTo(parent.top)
                    }
                },
                text = title,
                color = theme.titleColor,
                maxLines = theme.titleMaxLines,
                overflow = TextOverflow.Ellipsis,
                style = TalreZoTheme.typography.textRegularL
            )

            Box(
                modifier = Modifier.clip(
                    shape = CircleShape
                )
                    .background(
                        color = theme.iconBackGroundColor
                    )
                    .constrainAs(iconLayoutRef) {
                        start.linkTo(parent.start)
                        // The icon box spans from the top of the title down to the bottom of the
                        // title, or down to the bottom of the description when there is one. Its
                        // height therefore follows the text block.
                        top.linkTo(titleRef.top)
                        if (description == null) {
                            bottom.linkTo(titleRef.bottom)
                        } else {
                            bottom.linkTo(descriptionLayoutRef.bottom)
                        }
                    },
                contentAlignment = Alignment.TopStart,

                ) {
                // The padding sits inside the clipped circle, which leaves a ring of background
                // colour around the icon.
                Icon(
                    modifier = Modifier.padding(
                        all = TalreZoTheme.spacingDimensions.spacingLevel02
                    ),
                    imageVector = icon,
                    contentDescription = null,
                    tint = theme.iconColor,
                )
            }

            // With a null description, descriptionLayoutRef is created but never constrained. The
            // icon only links to it in the non-null case.
            description?.let {
                Text(
                    modifier = Modifier.constrainAs(descriptionLayoutRef) {
                        start.linkTo(titleRef.start)
                        // The description starts at the title's start, so it lines up with the
                        // title's left edge rather than with the icon.
                        top.linkTo(titleRef.bottom)
                        end.linkTo(button.start, margin = spacingPadding)
                        width = Dimension.fillToConstraints
                    },
                    text = it,
                    color = TalreZoTheme.colorScheme.secondaryDark200,
                    maxLines = theme.descriptionMaxLines,
                    overflow = TextOverflow.Ellipsis,
                    style = TalreZoTheme.typography.textRegularS
                )
            }

            // Both branches attach the button reference, so the end links from the title and the
            // description always have a target.
            when (val contentType = type) {
                is SearchLayoutItemType.Text -> {
                    // This variant ignores onClick. Only the Button branch wires it up.
                    Text(
                        modifier = Modifier.constrainAs(button) {
                            end.linkTo(parent.end)
                            centerVerticallyTo(parent)
                        },
                        text = contentType.text,
                        color = TalreZoTheme.colorScheme.secondaryDark300,
                        style = TalreZoTheme.typography.textRegularL
                    )
                }

                is SearchLayoutItemType.Button -> {
                    CustomButton(
                        modifier = Modifier.constrainAs(button) {
                            end.linkTo(parent.end)
                            centerVerticallyTo(parent)
                        },
                        onClick = onClick,
                        text = contentType.text,
                        theme = theme.buttonTheme
                    )
                }
            }

            // The lambda is remembered by scope and channel, so recompositions pass the same
            // effect instance unless one of those changes.
            SideEffect(
                remember(scope, channel) {
                    {
                        // If either state is still null, the scope goes into both states. Once
                        // both are set, the scope is offered to the channel instead. trySend does
                        // not suspend and its result is ignored, so a scope the channel cannot
                        // accept is dropped.
                        if (start.value == null || end.value == null) {
                            start.value = scope
                            end.value = scope
                        } else {
                            channel.trySend(scope)
                        }
                    }
                }
            )
        }
    }
}

/*
 * Emits the transaction card's payment status layout inside a ConstraintLayout scope: an icon
 * tinted by the status type, a status label beside it and, only when a description exists, a
 * clickable description below the label. Each run resets the scope, declares three references and
 * attaches a constraint lambda to each child. It then registers a side effect that snapshots the
 * resulting constraints through ConstraintSetSync into the shared start and end states or the
 * channel.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.uitoolkit.ui.transactioncard.transactionCard

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.transactioncard.model.PaymentStatusInfo
import com.dorsafen.talrezo.uitoolkit.ui.transactioncard.theme.TransactionCardTheme

import kotlinx.coroutines.channels.Channel

internal class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val paymentStatusInfo: PaymentStatusInfo,
    private val theme: TransactionCardTheme
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writing this state pairs with the read in ConstraintLayoutMeasurePolicy, tying
        // measurement to each composition of this content.
        contentTracker.value = Unit
        // Marks the source as content only the first time; any other value already set is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears references and constraints from the previous composition so that createRefs
        // starts afresh instead of accumulating.
        scope.reset()
        with(scope) {
            val (iconRef, statusLabelRef, descriptionRef) = createRefs()

            val spacing02 = TalreZoTheme.spacingDimensions.spacingLevel02
            val spacing03 = TalreZoTheme.spacingDimensions.spacingLevel03

            Icon(
                modifier = Modifier.constrainAs(iconRef, IconConstraints),
                imageVector = paymentStatusInfo.type.icon,
                contentDescription = null,
                tint = paymentStatusInfo.type.color
            )

            // The constraint lambda is remembered on the icon reference and spacing, so
            // recompositions reuse one instance until either changes.
            Text(
                modifier = Modifier.constrainAs(statusLabelRef,
                    remember(iconRef, spacing03) { StatusLabelConstraints(iconRef, spacing03) }),
                text = paymentStatusInfo.statusLabel,
                style = theme.paymentStatusTextStyle,
                color = paymentStatusInfo.type.color,
            )

            val description = paymentStatusInfo.description
            // With no description, descriptionRef is still created but no child uses it.
            if (description != null) {
                ClickableText(
                    modifier = Modifier.constrainAs(descriptionRef,
                        remember(statusLabelRef,
                            spacing02) { DescriptionConstraints(statusLabelRef, spacing02) }),
                    text = description,
                    style = theme.paymentStatusDescriptionTextStyle.merge(
                        color = theme.paymentStatusDescriptionTextColor
                    ),
                    onClick = paymentStatusInfo.annotatedStringClick ?: AnnotatedStringClickDefault
                )
            }

            // Runs after every successful composition; the sync object is keyed only on scope and
            // channel, so it keeps the start and end states it was first created with.
            SideEffect(remember(scope, channel) {
                ConstraintSetSync(scope, start, end, channel)
            })
        }
    }
}

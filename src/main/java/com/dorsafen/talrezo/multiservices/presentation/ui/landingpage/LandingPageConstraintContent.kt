/*
 * Composes the three children of a ConstraintLayout: an S-curve background, the quick access list
 * and a banner page indicator. It then records the constraint set they produce. Each run writes
 * contentTracker, resets the scope, creates three references and attaches a constraint lambda to
 * each child. Each lambda is remembered and rebuilt only when a value it captures changes. The
 * quick access list reports its height into quickAccessListContentHeight. After the composition is
 * applied, a side effect clones the scope's container: the first snapshot goes into both start and
 * end, and later snapshots are sent to channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.QuickAccessListContent
import com.dorsafen.talrezo.uitoolkit.extension.heightOnGloballyPositioned
import com.dorsafen.talrezo.uitoolkit.theme.ColorSchemeKt
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.indicator.PageIndicator
import com.dorsafen.talrezo.uitoolkit.ui.indicator.theme.PageIndicatorTheme
import com.dorsafen.talrezo.uitoolkit.ui.indicator.theme.PageIndicatorThemeKt
import com.dorsafen.talrezo.uitoolkit.ui.scurve.SCurveLayout
import com.dorsafen.talrezo.uitoolkit.ui.scurve.shape.SCurveShape
import com.dorsafen.talrezo.uitoolkit.ui.scurve.shape.SCurveShapeMode
import kotlinx.coroutines.channels.Channel

/**
 * Content of the landing page's ConstraintLayout: the S-curve background, the quick access list
 * and the page indicator of the banners.
 */
class LandingPageConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val quickAccessHeight: Float,
    private val boxScope: BoxWithConstraintsScope,
    private val quickAccessVerticalPadding: MutableState<Float>,
    private val quickAccessItemHeight: MutableState<Float>,
    private val bottomNavigationBarHeight: Float,
    private val quickAccessList: List<QuickAccessGridState>,
    private val onQuickAccessItemClick: (Int, String) -> Unit,
    private val onQuickAccessAddMoreClick: () -> Unit,
    private val pagerState: PagerState,
    private val banners: List<LandingPageBanner>,
    private val quickAccessListContentHeight: MutableState<Float>
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(
            composer,
            "C381@17480L14,383@17562L681,383@17551L692:ConstraintLayout.kt#fysre8"
        )
        // The body runs unless the composer is skipping and the changed flags allow a skip.
        // Otherwise skipToGroupEnd at the bottom keeps the previous output.
        if ((changed and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -74958949,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
                )
            }
            // Writing this state invalidates any measure pass that read it, so recomposing this
            // content can make the layout measure again.
            contentTracker.value = Unit
            // Only an Unknown source is changed to Content; any other value already set is kept.
            if ((compositionSource.value === CompositionSource.Unknown)) {
                compositionSource.value = CompositionSource.Content
            }
            // Resetting before createRefs lets each run create its references from a cleared
            // scope.
            scope.reset()
            composer.startReplaceGroup(2140917642)
            // The references are taken by position: first the S-curve, then the quick access list,
            // then the page indicator.
            val references = scope.createRefs()
            val sCurveRef = references.component1()
            val quickAccessRef = references.component2()
            val pageIndicatorRef = references.component3()
            // This default padding from the theme becomes the gap between the S-curve's top and
            // the page indicator.
            val spacingDimension =
                TalreZoTheme.getPaddingDimensions(composer, TalreZoTheme.stable).default
            // The background is the default curve height plus the quick access height. For
            // example, with quickAccessHeight 120f it is SCurveShape.defaultHeight + 120.dp tall.
            val modifier = Modifier
                .fillMaxWidth()
                .height(SCurveShape.defaultHeight + Dp(quickAccessHeight))
            composer.startReplaceGroup(5004770)
            val quickAccessRefChanged = composer.changed(quickAccessRef)
            var sCurveConstraints =
                composer.rememberedValue()
            // The lambda captures quickAccessRef, so it is rebuilt when that reference changes or
            // when nothing is remembered yet. Otherwise the same instance is reused. It pins the
            // S-curve's bottom edge to the list's bottom edge.
            if (quickAccessRefChanged || sCurveConstraints === Composer.Companion.Empty) {
                sCurveConstraints =
                    {
                            constrainAs: ConstrainScope ->
                        val bottom = constrainAs.bottom
                        bottom.linkTo(quickAccessRef.bottom)
                    }
                composer.updateRememberedValue(sCurveConstraints)
            }
            composer.endReplaceGroup()
            SCurveLayout(
                scope.constrainAs(modifier, sCurveRef, sCurveConstraints as (ConstrainScope) -> Unit),
                SCurveShapeMode.TopEnd,
                ColorSchemeKt.getSecondaryLight100(
                    TalreZoTheme.getColorScheme(composer, TalreZoTheme.stable),
                    composer,
                    0
                ),
                composer,
                48,
                0
            )
            val modifier2 = Modifier
                .fillMaxWidth()
            composer.startReplaceGroup(5004770)
            var heightCallback =
                composer.rememberedValue()
            // The callback captures only the MutableState, so it is created once and kept. Each
            // reported height overwrites quickAccessListContentHeight.
            if (heightCallback === Composer.Companion.Empty) {
                heightCallback =
                    { height: Float ->
                        quickAccessListContentHeight.value = height
                    }
                composer.updateRememberedValue(heightCallback)
            }
            val onHeightChanged =
                heightCallback as (Float) -> Unit
            composer.endReplaceGroup()
            val quickAccessModifier = modifier2.heightOnGloballyPositioned(onHeightChanged)
            composer.startReplaceGroup(1849434622)
            var quickAccessConstraints =
                composer.rememberedValue()
            // These constraints capture nothing from this run, so they are built only once. They
            // link start and end to the parent's edges and the bottom to the parent's bottom,
            // which anchors the list at the foot of the layout.
            if (quickAccessConstraints === Composer.Companion.Empty) {
                quickAccessConstraints =
                    {
                            constrainAs: ConstrainScope ->
                        val start = constrainAs.start
                        val parent = constrainAs.parent
                        start.linkTo(parent.start)
                        val end = constrainAs.end
                        end.linkTo(constrainAs.parent.end)
                        val bottom = constrainAs.bottom
                        val parent2 = constrainAs.parent
                        bottom.linkTo(parent2.bottom)
                    }
                composer.updateRememberedValue(quickAccessConstraints)
            }
            composer.endReplaceGroup()
            // The list gets the box's max height, the padding and item-height states, and the
            // navigation bar height. The click callbacks are forwarded unchanged.
            QuickAccessListContent(
                scope.constrainAs(
                    quickAccessModifier,
                    quickAccessRef,
                    quickAccessConstraints as (ConstrainScope) -> Unit,
                ),
                boxScope.maxHeight,
                quickAccessVerticalPadding,
                quickAccessItemHeight,
                bottomNavigationBarHeight,
                quickAccessList,
                onQuickAccessItemClick,
                onQuickAccessAddMoreClick,
                composer,
                3456,
                0
            )
            val modifier3 = Modifier
            composer.startReplaceGroup(-1633490746)
            // Using or instead of || makes both changed checks always run, so the composer records
            // both inputs on every pass.
            val pageIndicatorInvalid =
                composer.changed(sCurveRef) or composer.changed(spacingDimension.value)
            var pageIndicatorConstraints =
                composer.rememberedValue()
            // Rebuilt when sCurveRef or the spacing value changes. It spans the parent
            // horizontally and places the indicator's top spacingDimension below the S-curve's top
            // edge.
            if (pageIndicatorInvalid || pageIndicatorConstraints === Composer.Companion.Empty) {
                pageIndicatorConstraints =
                    {
                            constrainAs: ConstrainScope ->
                        val start = constrainAs.start
                        val parent = constrainAs.parent
                        start.linkTo(parent.start)
                        val end = constrainAs.end
                        end.linkTo(constrainAs.parent.end)
                        val top = constrainAs.top
                        val top2 = sCurveRef.top
                        top.linkTo(top2, spacingDimension)
                    }
                composer.updateRememberedValue(pageIndicatorConstraints)
            }
            composer.endReplaceGroup()
            // The current page and the banner count drive the indicator. An empty banners list
            // gives a count of zero.
            PageIndicator(
                scope.constrainAs(
                    modifier3,
                    pageIndicatorRef,
                    pageIndicatorConstraints as (ConstrainScope) -> Unit
                ),
                pagerState.currentPage,
                banners.size,
                PageIndicatorThemeKt.getSurface(PageIndicatorTheme, composer, 6),
                composer,
                PageIndicatorTheme.stable shl 9,
                0
            )
            // Closes the group opened before createRefs, once all three children are emitted.
            composer.endReplaceGroup()
            sourceInformationMarkerStart(
                composer,
                -1730039667,
                "CC(remember):ConstraintLayout.kt#9igjgp"
            )
            // changedInstance compares by identity, so the side effect is rebuilt only when a
            // different scope or channel object arrives.
            val sideEffectInvalid = composer.changedInstance(scope) or composer.changedInstance(
                channel
            )
            var sideEffect =
                composer.rememberedValue()
            if (sideEffectInvalid || sideEffect === Composer.Companion.Empty) {
                // Stores the first constraint set, later ones are sent to the channel
                sideEffect = {
                    val set = RawConstraintSet(scope.containerObject.clone())
                    if (start.value == null || end.value == null) {
                        // If either slot is empty, both are set to the same snapshot. For example,
                        // after the first run start and end refer to one RawConstraintSet.
                        start.value = set
                        end.value = start.value
                    } else {
                        // trySend does not suspend, and if the channel cannot take the set, this
                        // snapshot is dropped.
                        channel.trySend(set)
                    }
                }
                composer.updateRememberedValue(sideEffect)
            }
            sourceInformationMarkerEnd(composer)
            // SideEffect runs the lambda after the composition is applied, so the cloned container
            // holds the constraints declared above.
            SideEffect(
                sideEffect as () -> Unit,
                composer,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        // On the skip path the group's earlier content is kept as it is and nothing above runs.
        composer.skipToGroupEnd()
    }
}

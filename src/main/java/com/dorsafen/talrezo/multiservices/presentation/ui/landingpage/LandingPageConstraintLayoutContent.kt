/*
 * Builds the landing page's bottom stack inside a ConstraintLayout: a quick access list pinned to
 * the parent bottom, an S-curve background directly above it, and a page indicator near the
 * curve's bottom edge. The class is the content lambda handed to the layout. invoke flags the
 * content as changed, resets the scope, declares the children, then reports helper changes through
 * onHelpersChanged. The list writes its measured height into quickAccessListContentHeight and
 * shares padding and item-height states with QuickAccessListContent. The file-level suppression
 * lets it reach scope members such as helpersHashCode and reset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessEntity
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.LandingPageBannerUiEntity
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.QuickAccessListContent
import com.dorsafen.talrezo.uitoolkit.extension.heightOnGloballyPositioned
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight100
import com.dorsafen.talrezo.uitoolkit.ui.indicator.PageIndicator
import com.dorsafen.talrezo.uitoolkit.ui.indicator.theme.PageIndicatorTheme
import com.dorsafen.talrezo.uitoolkit.ui.indicator.theme.surface
import com.dorsafen.talrezo.uitoolkit.ui.scurve.SCurveLayout
import com.dorsafen.talrezo.uitoolkit.ui.scurve.shape.SCurveShape
import com.dorsafen.talrezo.uitoolkit.ui.scurve.shape.SCurveShapeMode

private class LandingPageConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val quickAccessHeight: Dp,
    private val boxWithConstraintsScope: BoxWithConstraintsScope,
    private val quickAccessVerticalPadding: MutableState<Dp>,
    private val quickAccessItemHeight: MutableState<Dp>,
    private val bottomNavigationBarHeight: Dp,
    private val quickAccessList: List<QuickAccessEntity>,
    private val onQuickAccessItemClick: (QuickAccessEntity, String) -> Unit,
    private val onQuickAccessAddMoreClick: () -> Unit,
    private val pagerState: PagerState,
    private val banners: List<LandingPageBannerUiEntity>,
    private val quickAccessListContentHeight: MutableState<Dp>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Marks the layout content as changed
        contentTracker.value = Unit
        val scope = scope
        // The hash is read before reset so it can be compared after the children below have
        // registered their constraints.
        val helpersHashCode = scope.helpersHashCode
        // Clearing the scope before createRefs means each composition declares its references from
        // scratch.
        scope.reset()
        with(scope) {
            val (sCurveRef, quickAccessListRef, pageIndicatorRef) = scope.createRefs()
            val defaultPadding = TalreZoTheme.paddingDimensions.default
            SCurveLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(SCurveShape.defaultHeight + quickAccessHeight)
                    .constrainAs(sCurveRef) {
                        // Only the bottom edge is constrained, so the curve ends exactly where the
                        // quick access list begins.
                        bottom.linkTo(quickAccessListRef.top)
                    },
                mode = SCurveShapeMode.TopEnd,
                color = TalreZoTheme.colorScheme.secondaryLight100
            )
            QuickAccessListContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightOnGloballyPositioned {
                        // This runs on every global positioning, so readers of this state
                        // recompose when the list's measured height changes.
                        quickAccessListContentHeight.value = it
                    }
                    .constrainAs(quickAccessListRef) {
                        this.bottom.linkTo(parent.bottom)
                    },
                screenResolutionHeight = boxWithConstraintsScope.maxHeight,
                verticalPadding = quickAccessVerticalPadding,
                quickAccessIconHeight = quickAccessItemHeight,
                bottomSpacing = bottomNavigationBarHeight,
                quickAccessList = quickAccessList,
                onQuickAccessItemClick = onQuickAccessItemClick,
                onQuickAccessAddMoreClick = onQuickAccessAddMoreClick
            )
            PageIndicator(
                modifier = Modifier.constrainAs(pageIndicatorRef) {
                    // A bottom link with a margin keeps the indicator defaultPadding above the
                    // curve's bottom edge.
                    bottom.linkTo(sCurveRef.bottom, margin = defaultPadding)
                },
                selectedPage = pagerState.currentPage,
                pageCount = banners.size,
                theme = PageIndicatorTheme.surface
            )
        }
        // onHelpersChanged is wrapped in SideEffect only when the declared helpers differ from the
        // previous pass, so it runs after that composition is applied.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}

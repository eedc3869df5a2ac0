/*
 * Renders the body of the service details screen for a given scaffold padding. It chooses between
 * an initializing view, the details content, and a loader drawn over that content. The caller owns
 * all the state: two plain boolean refs for loading, plus MutableState holders for the service
 * data, the tariff options and an upsell flag that this class only sets. Discount bottom buttons
 * open a sheet through the supplied coroutine scope, favorites go to the view model, and the other
 * clicks go back to the caller.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessTypeEntity
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.model.TariffOptions
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.model.BottomButtonSectionData
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.model.FaqsSectionData
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.model.ServiceTypeData
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("ktlint:standard:function-naming")
internal class ServiceDetailsScreenContent(
    private val isInitialLoading: Ref.BooleanRef,
    private val serviceData: MutableState<ServiceTypeData?>,
    private val onFaqsClick: (FaqsSectionData) -> Unit,
    private val scope: CoroutineScope,
    private val discountBenefitsSheetState: SheetState,
    private val onBottomButtonClick: (BottomButtonSectionData) -> Unit,
    private val viewModel: ServiceDetailsViewModel,
    private val isLoading: Ref.BooleanRef,
    private val tariffOptions: MutableState<TariffOptions?>,
    private val checkUpsell: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(paddingValue: PaddingValues) {
        // Initial loading takes precedence: while it is true only the initializing view shows,
        // even if serviceData already holds a value.
        if (isInitialLoading.element) {
            ServiceDetailsInitializing()
        } else {
            // Once initial loading is over, a null serviceData draws nothing at all, not even the
            // loader.
            serviceData.value?.let {
                // Only the top padding from the scaffold is applied, and the whole content scrolls
                // vertically.
                ServiceDetailsContent(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = paddingValue.calculateTopPadding())
                        .verticalScroll(rememberScrollState()),
                    data = it,
                    options = tariffOptions.value,
                    onServiceActivateClick = remember {
                        {
                            // Activation only raises the shared checkUpsell flag; what happens
                            // next depends on whoever observes that state.
                            checkUpsell.value = true
                        }
                    },
                    onFaqsClick = onFaqsClick,
                    onBottomButtonClick = remember(
                        scope,
                        discountBenefitsSheetState,
                        onBottomButtonClick,
                    ) {
                        { bottomButtonSectionData: BottomButtonSectionData ->
                            if (bottomButtonSectionData.quickAccessType == QuickAccessTypeEntity.DISCOUNTS) {
                                // Discounts open the benefits sheet here instead of going to the
                                // caller. show() suspends, so it is launched in the given scope.
                                // The lambda is keyed on scope, sheet state and handler, so it is
                                // rebuilt when any of them changes.
                                scope.launch {
                                    discountBenefitsSheetState.show()
                                }
                            } else {
                                onBottomButtonClick(bottomButtonSectionData)
                            }
                        }
                    },
                    onServiceFavoriteClick = remember(viewModel) {
                        {
                            // Passes the value supplied by the content straight to the view model;
                            // the lambda is remembered per view model instance.
                            viewModel.toggleServiceFavorite(it)
                        }
                    },
                )
                // Placed after the content, so the full-screen loader draws on top of it while the
                // content stays composed underneath.
                if (isLoading.element) {
                    LoaderLayer(
                        modifier = Modifier.fillMaxSize(),
                        alignment = Alignment.Center,
                        content = ComposableSingletons.loaderContent,
                    )
                }
            }
        }
    }
}

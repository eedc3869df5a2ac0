/*
 * Adapts an UpsellState and a set of caller callbacks into a composable that draws
 * UpsellBottomSheet. No sheet is built when handleUpsell is called; the returned lambda does that
 * work each time it is composed. The state's flags pass straight through, while the callbacks are
 * renamed to the sheet's own parameters.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.upsell

import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.uitoolkit.ui.upsell.UpsellHandler
import com.dorsafen.talrezo.uitoolkit.ui.upsell.state.UpsellState
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler

/**
 * The injected web view handler is only forwarded to the sheet, never used here.
 */
class UpsellHandlerImpl(
    private val webViewNavigationHandler: WebViewNavigationHandler
) : UpsellHandler {

    /**
     * The service type is matched on id inside the lambda, so an id with no matching entry makes
     * first throw NoSuchElementException during composition. Mapping: onAllowProceed becomes
     * onReActivate, onServiceReactivated becomes onSuccess, and onActivationRequired becomes
     * onDismiss.
     */
    override fun handleUpsell(
        state: UpsellState,
        onActivationRequired: (() -> Unit)?,
        onAllowProceed: (() -> Unit)?,
        onServiceReactivated: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?,
        onClose: () -> Unit,
    ): @Composable () -> Unit = {
        UpsellBottomSheet(
            webViewNavigationHandler = webViewNavigationHandler,
            serviceType = DigitalServiceType
                .entries
                .first { it.id == state.serviceTypeId },
            isLoadingVisible = state.shouldDisplayLoading,
            isReactivationEnabled = state.shouldHandleReactivate,
            shouldDisplayReactivateBottomSheet = state.shouldDisplayReactivateBottomSheet,
            onReActivate = onAllowProceed,
            onSuccess = onServiceReactivated,
            onError = onError,
            onDismiss = onActivationRequired,
            onClose = onClose,
        )
    }
}

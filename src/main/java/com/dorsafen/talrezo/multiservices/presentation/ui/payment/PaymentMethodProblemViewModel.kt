/*
 * Records an analytics click when the user opens the message center from the payment error screen.
 * The section name comes from a "digitalServiceType" entry in saved state, which is taken out on
 * first use, so only the first call per entry sends an event.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.payment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.analyticssdk.domain.event.click.ClickEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.common.ActionName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class PaymentMethodProblemViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    fun logOpenWebView(title: String) {
        // If the entry is missing, remove returns null and nothing is logged.
        savedStateHandle.remove<String>("digitalServiceType")?.let { digitalServiceType ->
            try {
                analyticsManager.sendClickEvent(
                    clickEvent = ClickEvent.Cta(
                        actionName = ActionName.OPEN_WEBVIEW,
                        activeSection = ANALYTICS_PAYMENT_ERROR,
                        label = title,
                        sectionName = SectionName.valueOf(digitalServiceType)
                    )
                )
            } catch (e: IllegalArgumentException) {
                Timber.e("SectionName not valid")
            }
        }
    }

    companion object {
        private const val ANALYTICS_PAYMENT_ERROR = "payment_error"
    }
}

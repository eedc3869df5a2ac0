/*
 * Turns an error type into an analytics event name through the mapper and passes that name to the
 * analytics manager. Both error screens use it only for this logging.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.error

import androidx.lifecycle.ViewModel
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.echargingsdk.presentation.ui.analytics.mapper.ErrorScreenAnalyticsEventMapper
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions.state.ErrorType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class ErrorViewModel @Inject constructor(
    private val analyticsEventMapper: ErrorScreenAnalyticsEventMapper,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * Holds no state, so each call sends one event, and repeated calls with the same type send
     * duplicates.
     */
    fun logErrorType(type: ErrorType) {
        val event = analyticsEventMapper.getErrorTypeEvent(type)
        logEvent(event)
    }

    private fun logEvent(eventName: String) {
        analyticsManager.sendEvent(eventName)
    }
}

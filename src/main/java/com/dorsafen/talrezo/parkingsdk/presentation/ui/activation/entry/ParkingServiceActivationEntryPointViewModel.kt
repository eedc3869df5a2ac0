/*
 * Holds the state and analytics for the parking service activation entry screen. It reads a
 * pop-on-complete flag from saved state, and the screen can query that flag. It also reports close
 * and continue clicks. Each click sends two events: a string event supplied by the mapper,
 * followed by a structured click event.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.activation.entry

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.analyticssdk.domain.event.click.ClickEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.common.ActionName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.PageName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName
import com.dorsafen.talrezo.parkingsdk.presentation.extensions.removeShouldPopOnCompleteArgument
import com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper.ServiceActivationAnalyticsEventMapper
import javax.inject.Inject

@HiltViewModel
internal class ParkingServiceActivationEntryPointViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val analyticsManager: AnalyticsManager,
    private val analyticsEventMapper: ServiceActivationAnalyticsEventMapper
): ViewModel() {

    /**
     * Lazy, so the saved-state argument is read only on the first shouldPopOnComplete call and
     * cached afterwards; a null result defaults to true.
     */
    private val popOnCompleteValue: Boolean by lazy {
        savedStateHandle.removeShouldPopOnCompleteArgument() ?: true
    }

    fun shouldPopOnComplete(): Boolean {
        return popOnCompleteValue
    }

    private fun logEvent(event: String) {
        analyticsManager.sendEvent(event)
    }

    fun logCloseClick() {
        logEvent(analyticsEventMapper.closeClickEvent)
        // The structured close event leaves the item value empty, and its item name and label come
        // from the companion constants.
        analyticsManager.sendClickEvent(ClickEvent.Action(
            actionName = ActionName.CLOSE,
            sectionName = SectionName.PARKING,
            pageName = PageName.ONBOARDING,
            itemName = CLOSE_ITEM_VALUE,
            itemValue = "",
            clickLabel = CLOSE_CLICK_LABEL
        ))
    }

    fun logContinueClick() {
        logEvent(analyticsEventMapper.continueClickEvent)
        // The structured continue event takes its label from the same mapper as the string event.
        analyticsManager.sendClickEvent(ClickEvent.Cta(
            actionName = ActionName.CONFIRM,
            activeSection = "PARKING",
            label = analyticsEventMapper.continueClickLabel,
            sectionName = SectionName.PARKING
        ))
    }

    companion object {
        private const val CLOSE_CLICK_LABEL = "X"
        private const val CLOSE_ITEM_VALUE = "close_button"
    }
}

/*
 * Sends analytics events down two paths. Free-form events, given as a name and optional string
 * parameters, go to SendLogEventUseCase. Each of the six typed events (click, navigation,
 * selection, view, conversion, other) goes to SendEventUseCase together with the mapper for its
 * own type. The class holds only injected dependencies and no mutable state, so its methods may be
 * called in any order. Supporting another event type means injecting its mapper and adding a
 * method that passes the event and that mapper to SendEventUseCase.
 */
package com.dorsafen.talrezo.analyticssdk.application.setup

import com.dorsafen.talrezo.analyticssdk.domain.event.click.ClickEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.click.ClickEventMapper
import com.dorsafen.talrezo.analyticssdk.domain.event.conversion.ConversionEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.conversion.ConversionEventMapper
import com.dorsafen.talrezo.analyticssdk.domain.event.navigation.NavigationEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.navigation.NavigationEventMapper
import com.dorsafen.talrezo.analyticssdk.domain.event.other.OtherEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.other.OtherEventMapper
import com.dorsafen.talrezo.analyticssdk.domain.event.selection.SelectionEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.selection.SelectionEventMapper
import com.dorsafen.talrezo.analyticssdk.domain.event.view.ViewEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.view.ViewEventMapper
import com.dorsafen.talrezo.analyticssdk.domain.firebase.usecase.SendEventUseCase
import com.dorsafen.talrezo.analyticssdk.domain.firebase.usecase.SendLogEventUseCase
import javax.inject.Inject

class AnalyticsManager @Inject constructor(
    private val sendEventUseCase: SendEventUseCase,
    private val sendLogEventUseCase: SendLogEventUseCase,
    private val clickEventMapper: ClickEventMapper,
    private val otherEventMapper: OtherEventMapper,
    private val navigationEventMapper: NavigationEventMapper,
    private val selectionEventMapper: SelectionEventMapper,
    private val viewEventMapper: ViewEventMapper,
    private val conversionEventMapper: ConversionEventMapper
) {

    /**
     * params defaults to null and is forwarded as given. What an absent parameter map means is
     * decided inside SendLogEventUseCase.
     */
    fun sendEvent(eventName: String, params: Map<String, String>? = null) {
        sendLogEventUseCase.execute(eventName, params)
    }

    /**
     * Each typed sender pairs the event with the mapper of the same type. SendEventUseCase gets
     * both values at once, which lets that single use case serve all six event types.
     */
    fun sendClickEvent(clickEvent: ClickEvent) {
        sendEventUseCase.execute(clickEvent, clickEventMapper)
    }

    fun sendNavigationEvent(navigationEvent: NavigationEvent) {
        sendEventUseCase.execute(navigationEvent, navigationEventMapper)
    }

    fun sendSelectionEvent(selectionEvent: SelectionEvent) {
        sendEventUseCase.execute(selectionEvent, selectionEventMapper)
    }

    fun sendViewEvent(viewEvent: ViewEvent) {
        sendEventUseCase.execute(viewEvent, viewEventMapper)
    }

    fun sendConversionEvent(conversionEvent: ConversionEvent) {
        sendEventUseCase.execute(conversionEvent, conversionEventMapper)
    }

    fun sendOtherEvent(otherEvent: OtherEvent) {
        sendEventUseCase.execute(otherEvent, otherEventMapper)
    }

}

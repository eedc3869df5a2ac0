/*
 * Declares the selection analytics events as a sealed hierarchy, so a when over SelectionEvent is
 * exhaustive; Option carries type, label and section.
 */
package com.dorsafen.talrezo.analyticssdk.domain.event.selection

import com.dorsafen.talrezo.analyticssdk.domain.event.Event
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName

sealed class SelectionEvent : Event {

    data class Option(
        val selectType: String,
        val selectLabel: String,
        val sectionName: SectionName
    ) : SelectionEvent() {
        override val name: String
            get() = "option"
    }
}

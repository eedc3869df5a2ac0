/*
 * Turns a SelectionEvent into an analytics name and a flat string map: the name joins the category
 * prefix with the event's own name, and the params come from one mapping per subtype.
 */
package com.dorsafen.talrezo.analyticssdk.domain.event.selection

import com.dorsafen.talrezo.analyticssdk.domain.event.EventMapper
import javax.inject.Inject

class SelectionEventMapper @Inject constructor(): EventMapper<SelectionEvent>() {

    companion object {
        private const val CATEGORY_NAME = "select"
    }

    override fun getEventName(event: SelectionEvent): String {
        // For Option this yields select_option; lowercase also folds any capitals in a subtype
        // name.
        return "${CATEGORY_NAME}_${event.name}".lowercase()
    }

    override fun getEventParams(event: SelectionEvent): Map<String, String> {
        // No else branch is needed because SelectionEvent is sealed.
        return when(event) {
            is SelectionEvent.Option -> mapSelectOptionEvent(event)
        }
    }

    /**
     * select - option
     */
    private fun mapSelectOptionEvent(event: SelectionEvent.Option) = mapOf(
        "select_type" to event.selectType,
        "select_label" to event.selectLabel,
        "section_name" to event.sectionName.name
    )
}

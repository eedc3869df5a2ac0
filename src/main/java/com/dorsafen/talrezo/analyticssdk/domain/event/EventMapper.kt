/*
 * Turns a typed Event into an EventModel for analytics: subclasses supply the raw name and string
 * parameters, and mapEvent lowercases the name and normalises every parameter value before
 * building the model.
 */
package com.dorsafen.talrezo.analyticssdk.domain.event

abstract class EventMapper<T : Event> {

    fun mapEvent(event: T): EventModel {
        return EventModel(
            name = getEventName(event).lowercase(),
            params = formatToAnalytics(getEventParams(event)),
        )
    }

    abstract fun getEventName(event: T): String

    abstract fun getEventParams(event: T): Map<String, String>

    /**
     * Changes values only, never keys; for example, "Main Menu" becomes "main_menu".
     */
    private fun formatToAnalytics(params: Map<String, String>?): Map<String, String>? {
        return params?.mapValues { (_, value) ->
            value.replace(SPACE_CHAR, UNDERSCORE_CHAR).lowercase()
        }
    }

    companion object {
        private const val SPACE_CHAR = " "
        private const val UNDERSCORE_CHAR ="_"
    }
}

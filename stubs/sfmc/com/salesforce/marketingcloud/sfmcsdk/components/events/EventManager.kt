// Stand-in for the Salesforce Marketing Cloud SDK's events (see SFMCSdk): a named event with its
// attributes.
package com.salesforce.marketingcloud.sfmcsdk.components.events

class Event(val name: String, val attributes: Map<String, Any?>)

object EventManager {
    fun customEvent(name: String, attributes: Map<String, Any?> = emptyMap()): Event = Event(name, attributes)
}

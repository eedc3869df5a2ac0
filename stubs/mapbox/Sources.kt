// Stand-in for the Mapbox style sources (com.mapbox.maps:android is not served): the style keeps each source by
// id, and the map hears when a source's data is added or replaced.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style

abstract class Source(val sourceId: String) {
    internal var style: Style? = null
}

fun Style.addSource(source: Source) {
    sources[source.sourceId] = source
    source.style = this
    map.sourceDataChanged(source.sourceId)
}

fun Style.getSource(sourceId: String): Source? = sources[sourceId]

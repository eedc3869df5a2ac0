// Stand-in for Mapbox bindgen's result type (com.mapbox.common:common is not served): a value or an error.
package com.mapbox.bindgen

class Expected<E, V> internal constructor(val error: E? = null, val value: V? = null)

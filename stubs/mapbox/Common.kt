// Stand-in for Mapbox common (com.mapbox.common:common is not served): the access token setting and the handle
// that cancels a pending map task or subscription.
package com.mapbox.common

object MapboxOptions {
    var accessToken: String = ""
}

fun interface Cancelable {
    fun cancel()
}

/*
 * Wraps a callback that takes a possibly null Location and passes each invocation to it unchanged
 * through dispatchLocation.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.map

import android.location.Location

private class LastKnownPositionCallback(
    private val callback: (Location?) -> Unit
) : (Location?) -> Unit {

    fun dispatchLocation(location: Location?) {
        callback(location)
    }

    override fun invoke(location: Location?) {
        dispatchLocation(location)
    }
}

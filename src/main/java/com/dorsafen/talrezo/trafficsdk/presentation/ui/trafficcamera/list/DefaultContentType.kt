/*
 * Maps any item to a null content type, whatever the argument.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.list

private object DefaultContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}

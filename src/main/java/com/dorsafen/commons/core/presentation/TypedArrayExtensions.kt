/*
 * Index-only TypedArray getters that pass -1 as the default for an absent attribute.
 */
package com.dorsafen.commons.core.presentation

import android.content.res.TypedArray

const val RESOURCE_ID_DEFAULT_NO_VALUE = -1

fun TypedArray.getResourceId(index: Int): Int {
    return this.getResourceId(index, RESOURCE_ID_DEFAULT_NO_VALUE)
}

fun TypedArray.getColor(index: Int): Int {
    return this.getColor(index, RESOURCE_ID_DEFAULT_NO_VALUE)
}

fun TypedArray.getInt(index: Int): Int? {
    // An attribute whose real value is -1 also comes back as null, because it cannot be told apart
    // from the default.
    return this.getInt(index, RESOURCE_ID_DEFAULT_NO_VALUE).run {
        if (this == RESOURCE_ID_DEFAULT_NO_VALUE) {
            return null
        }
        return@run this
    }
}

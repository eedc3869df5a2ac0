/*
 * A key function that ignores its argument and always returns null.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.detail.products

internal object NoItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}

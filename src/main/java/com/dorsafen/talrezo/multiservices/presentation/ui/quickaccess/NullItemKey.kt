/*
 * A key function that ignores its item and returns null for every input.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.quickaccess

private object NullItemKey : (Any) -> Any? {
    override fun invoke(item: Any) = null
}

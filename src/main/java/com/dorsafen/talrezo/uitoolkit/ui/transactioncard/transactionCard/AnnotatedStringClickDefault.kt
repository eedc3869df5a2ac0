/*
 * Supplies a click handler that ignores the clicked character offset.
 */
package com.dorsafen.talrezo.uitoolkit.ui.transactioncard.transactionCard

internal object AnnotatedStringClickDefault : (Int) -> Unit {
    override fun invoke(it: Int) {}
}

/*
 * Yields true when the user has debts or the reference is explicitly invalid; null values on
 * either side count as fine.
 */
package pt.raldalix.domain.interactors.vehicle_identifier

import payments.DebtsState
import references.ReferenceState
import zi.c_2

object DebtsOrReferenceCheck : c_2<DebtsState, ReferenceState, Boolean> {
    override fun apply(t1: DebtsState, t2: ReferenceState): Boolean {
        return t1.hasDebts == true || t2.isValid == false
    }
}

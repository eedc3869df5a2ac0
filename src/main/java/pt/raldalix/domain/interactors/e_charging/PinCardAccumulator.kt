/*
 * Fold step that appends a pin card to the given list in place and returns that same list.
 */
package pt.raldalix.domain.interactors.e_charging

import echarging.PinCard

internal object PinCardAccumulator : (MutableList<PinCard>, PinCard) -> MutableList<PinCard> {
    override fun invoke(list: MutableList<PinCard>, pinCard: PinCard): MutableList<PinCard> {
        list.add(pinCard)
        return list
    }
}

/*
 * Wraps a list of charging cards so it can travel through a Parcel. writeToParcel writes the count
 * and then each card, and CardsListCreator reads the count back and rebuilds the cards in the same
 * order. CREATOR exposes that creator under the name Android looks up.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.start_charging.models

import android.os.Parcel
import android.os.Parcelable

import pt.talrezo.echarging.linkbeyond.models.EChargingCard

data class EChargingCardsList(val cardsList: List<EChargingCard>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many cards to read; an empty list
        // writes only 0.
        out.writeInt(cardsList.size)
        cardsList.forEach {
            out.writeParcelable(it, flags)
        }
    }

    object CardsListCreator : Parcelable.Creator<EChargingCardsList> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): EChargingCardsList {
            val size = parcel.readInt()
            val list: MutableList<EChargingCard?> = ArrayList(size)
            for (i in 0 until size) {
                list.add(parcel.readParcelable(EChargingCardsList::class.java.classLoader))
            }
            return EChargingCardsList(list as List<EChargingCard>)
        }

        override fun newArray(size: Int): Array<EChargingCardsList?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EChargingCardsList> = CardsListCreator
    }

}

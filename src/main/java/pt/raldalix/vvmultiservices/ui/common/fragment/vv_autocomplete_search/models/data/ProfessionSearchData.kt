/*
 * Holds professions as autocomplete entries for the profession picker, filters them by label and
 * carries them across a Parcel. The constructor groups the raw list with ProfessionGrouping
 * through buildModelList. search filters those models without regrouping them. writeToParcel and
 * CREATOR keep the list, selected index and toolbar color in the same order.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data

import android.os.Parcel
import android.os.Parcelable
import formatting.PaymentTextFormatter
import grouping.ProfessionGrouping
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.raldalix.vvmultiservices.ui.account.user.models.Profession
import pt.raldalix.vvmultiservices.ui.application.VVMultiservicesApplication
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * [Profession] search data initialization class
 *
 * Class responsible for initializing the [VVAutocompleteSearchData] list
 * with custom values
 */
class ProfessionSearchData(
    private val professionList: List<Profession>,
    private val selectedIndex: Int,
    private val toolbarColor: VVColor.Toolbar,
) : VVAutocompleteSearchData<Profession>(
    title = VVMultiservicesApplication.applicationContext().getString(R.string.profession),
    models = VVAutocompleteSearchData.buildModelList(
        professionList,
        grouping = ProfessionGrouping
    ),
    selectedIndex = selectedIndex,
    toolbarColor = toolbarColor
) {
    override fun search(query: String): Single<List<VVAutocompleteSearchModel<Profession>>> {
        // An empty query keeps every model. Otherwise a model stays only when its normalized label
        // equals the normalized query ignoring case, so a null label or a partial query gives no
        // match. Kept models stay in their grouped order.
        return Observable.fromIterable(models).filter { vVAutocompleteSearchModel ->
            query.isEmpty() || vVAutocompleteSearchModel.data.label?.let {
                PaymentTextFormatter.normalize(it)
            }?.equals(PaymentTextFormatter.normalize(query), ignoreCase = true) ?: false
        }.toList()
    }

    override fun getToolbarColor(): VVColor.Toolbar {
        return toolbarColor
    }

    /**
     * Returns the selected index given at construction as the limit.
     */
    override fun getLimit(): Int {
        return selectedIndex
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the profession count, each profession through writeParcelable, the selected index and
     * the toolbar enum name, which is the order createFromParcel reads them in.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(professionList.size)
        professionList.forEach {
            out.writeParcelable(it, flags)
        }
        out.writeInt(selectedIndex)
        out.writeString(toolbarColor.name)
    }

    companion object CREATOR : Parcelable.Creator<ProfessionSearchData> {
        override fun createFromParcel(parcel: Parcel): ProfessionSearchData {
            val professions =
                mutableListOf<Profession>().also {
                    // The count is read first and sets how many entries are read; an entry read
                    // back as null is skipped, so the list can come back shorter than the count.
                    val professionCount = parcel.readInt()

                    (0 until professionCount)
                        .forEach { _ ->
                            parcel.readParcelable<Profession>(
                                ProfessionSearchData::class.java.classLoader
                            )?.let { profession ->
                                it.add(profession)
                            }
                        }
                }
            val selectedIndex = parcel.readInt()
            // The !! throws on a null color name, and valueOf throws on a name that is not in
            // VVColor.Toolbar.
            val toolbarColor = VVColor.Toolbar.valueOf(parcel.readString()!!)
            return ProfessionSearchData(professions, selectedIndex, toolbarColor)
        }

        override fun newArray(size: Int): Array<ProfessionSearchData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds SEPA countries as a filterable autocomplete list, searches them by name and carries them
 * across a Parcel. The constructor groups the countries with SepaCountryGrouping through
 * buildModelList, titling each by its name normalized, trimmed and upper-cased. It also passes a
 * filter text and a filter action title read from string resources. search filters the built
 * models and regroups the matches. writeToParcel and CREATOR must keep the country list, selected
 * index, toolbar color and showAll flag in the same order.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data

import android.os.Parcel
import android.os.Parcelable
import formatting.PaymentTextFormatter
import grouping.SepaCountryGrouping
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.raldalix.vvmultiservices.ui.application.VVMultiservicesApplication
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchModel
import pt.raldalix.vvmultiservices.ui.e_charging.onboarding.models.SepaCountry
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Sepa Country Search data
 */
class SepaCountrySearchData(
    private val sepaCountryList: List<SepaCountry>,
    private val selectedIndex: Int,
    private val toolbarColor: VVColor.Toolbar,
    private val showAll: Boolean,
) : VVAutocompleteSearchData<SepaCountry>(
        title =
                VVMultiservicesApplication.applicationContext()
                        .getString(R.string.sepa_country),
        isFilterable = true,
        filterItemText =
                VVMultiservicesApplication.applicationContext()
                        .getString(R.string.sepa_country_description),
        models =
                buildModelList(
                        vehicleIdentifiers = sepaCountryList,
                        grouping = SepaCountryGrouping,
                        showAll = showAll,
                        getItemTitle = { sepaCountry ->
                            sepaCountry.name?.let {
                                PaymentTextFormatter.normalize(it)
                                        ?.trim()
                                        ?.uppercase()
                            }
                        },
                        emptyVehicleIdentifier = SepaCountry(),
                ),
        selectedIndex = selectedIndex,
        toolbarColor = toolbarColor,
        initialActionTitle =
                VVMultiservicesApplication.applicationContext().getString(R.string.common_filter),
) {
    override fun getToolbarColor(): VVColor.Toolbar = toolbarColor

    // Returns the selected index given at construction as the limit.
    override fun getLimit(): Int = selectedIndex

    // Exposes showAll, which both the constructor and search pass to buildModelList.
    fun getIsShowAll(): Boolean = showAll

    override fun search(query: String): Single<List<VVAutocompleteSearchModel<SepaCountry>>> {
        // True only when the normalized value equals the normalized query ignoring case; null
        // never matches, and because this is equality, a partial name such as the first letters of
        // a country does not match.
        fun matchesQuery(value: String?): Boolean =
                value?.let { PaymentTextFormatter.normalize(it) }
                        ?.equals(
                                other = PaymentTextFormatter.normalize(text = query),
                                ignoreCase = true
                        )
                        ?: false

        // An empty query returns every model as built. Otherwise only models whose country name
        // matches are kept, in order, and regrouped, with titles this time made from the name
        // trimmed and upper-cased. For example, with three countries of which one name matches the
        // query, the regrouped list is built from that one model.
        return Observable.fromIterable(
                        models
                                .fold(
                                        initial = mutableListOf<VVAutocompleteSearchModel<SepaCountry>>(),
                                        operation = { accumulator, item ->
                                            if (query.isEmpty() || matchesQuery(value = item.data.name)
                                            ) {
                                                accumulator.add(element = item)
                                            }

                                            accumulator
                                        },
                                )
                                // Matches of a non-empty query are grouped again
                                .let { matches ->
                                    if (query.isEmpty()) matches
                                    else
                                            buildModelList(
                                                    vehicleIdentifiers = matches,
                                                    grouping = SepaCountryGrouping,
                                                    showAll = showAll,
                                                    getItemTitle = { data -> data.data.name?.trim()?.uppercase() },
                                                    emptyVehicleIdentifier = SepaCountry(),
                                            )
                                }
                )
                .toList()
    }

    // No special objects such as file descriptors are written, so the content flags are 0.
    override fun describeContents(): Int = 0

    // Writes the count, each country through writeParcelable, the selected index, the toolbar enum
    // name and showAll as 1 or 0.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(sepaCountryList.size)
        sepaCountryList.forEach { out.writeParcelable(it, flags) }
        out.writeInt(selectedIndex)
        out.writeString(toolbarColor.name)
        out.writeInt(if (showAll) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SepaCountrySearchData> {
        override fun createFromParcel(parcel: Parcel): SepaCountrySearchData {
            val countries =
                    mutableListOf<SepaCountry>().also {
                        // The count bounds the reads; entries read back as null are dropped, so
                        // fewer countries than the count can come back.
                        val countryCount = parcel.readInt()

                        (0 until countryCount).forEach { _ ->
                            parcel.readParcelable<SepaCountry>(
                                            SepaCountrySearchData::class.java.classLoader,
                                    )
                                    ?.let { country -> it.add(country) }
                        }
                    }
            val selectedIndex = parcel.readInt()
            // Reads follow the write order after the list; the !! throws on a null color name, and
            // valueOf throws on an unknown one.
            val toolbarColor = VVColor.Toolbar.valueOf(parcel.readString()!!)
            // Any non-zero int restores showAll as true, mirroring the 1 or 0 that was written.
            val showAll = parcel.readInt() != 0
            return SepaCountrySearchData(
                    sepaCountryList = countries,
                    selectedIndex = selectedIndex,
                    toolbarColor = toolbarColor,
                    showAll = showAll,
            )
        }

        override fun newArray(size: Int): Array<SepaCountrySearchData?> = arrayOfNulls(size)
    }
}

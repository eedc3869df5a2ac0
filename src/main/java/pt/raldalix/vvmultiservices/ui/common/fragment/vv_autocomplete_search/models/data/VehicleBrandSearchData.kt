/*
 * Supplies vehicle brands to the autocomplete search, built from the given brand list and, when
 * isShowAll is true, grouped under letter labels. Queries filter the stored models by a
 * case-insensitive match on the normalized description. The matches are then regrouped, so labels
 * appear only for letters that still have results.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data

import formatting.PaymentTextFormatter

import io.reactivex.Observable
import io.reactivex.Single

import kotlinx.parcelize.Parcelize

import mapping.VVAutocompleteMapper

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.raldalix.vvmultiservices.ui.application.VVMultiservicesApplication
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchModel
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleBrand

/**
 * isShowAll, not the isGrouped value passed up, decides whether buildModelList inserts letter
 * labels.
 */
@Parcelize
class VehicleBrandSearchData(private val vehicleBrandList: List<VehicleBrand>,
                             override val limit: Int,
                             override val toolbarColor: VVColor.Toolbar,
                             val isShowAll: Boolean = true) : VVAutocompleteSearchData<VehicleBrand>(
            title = VVMultiservicesApplication.getAppContext().getString(R.string.brand),
            isGrouped = false,
            subtitle = null,
            // Brands are grouped by the upper-cased first letter of their description
            vvAutocompleteSearchModelList = VVAutocompleteSearchData.buildModelList(vehicleBrandList, VVAutocompleteMapper, isShowAll, groupKeySelector = { data -> data.description?.first()?.uppercase() }, groupedLabelValue = VehicleBrand()),
            limit = limit,
            toolbarColor = toolbarColor,
            footer = null,
            isDismissible = false,
            allowEmpty = false) {

    override fun getVVAutocompleteSearchModelList(query: String): Single<List<VVAutocompleteSearchModel<VehicleBrand>>> {
        val models = super.vvAutocompleteSearchModelList.filter {
            if (query.isEmpty()) {
                true
            } else {
                // Models with a null description, or whose normalized text is null, are dropped,
                // and ignoreCase true makes the match case-insensitive.
                it.data.description?.let { description ->
                    PaymentTextFormatter.normalize(description)?.contains(
                            PaymentTextFormatter.normalize(query), true)
                }?.also {
                    return@filter it
                } ?: false
            }
        }

        // An empty query returns the stored list as is, labels included. Otherwise, with isShowAll
        // true, matches Audi, Alfa Romeo and BMW in that order become [A label, Audi, Alfa Romeo,
        // B label, BMW].
        val modelList = if (query.isEmpty()) {
            models
        } else {
            super.rebuildModelList(models, VVAutocompleteMapper, isShowAll, groupKeySelector = { model -> model.data.description?.first()?.uppercase() }, groupedLabelValue = VehicleBrand())
        }

        // The finished list is wrapped into a Single that emits it as one list.
        return Observable.fromIterable(modelList).toList()
    }
}

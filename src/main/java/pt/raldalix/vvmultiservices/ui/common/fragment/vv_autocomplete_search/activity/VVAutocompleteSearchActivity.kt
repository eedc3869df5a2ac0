/*
 * Hosts one autocomplete search screen inside a navigation host and chooses that screen from the
 * search data it was launched with. Callers use the companion functions, which put the data into
 * the launching intent under "EXTRA_START_MODEL". The activity reads the data back lazily and, in
 * onCreate, turns its concrete type into a SearchNavigationDirections destination that it passes
 * to navigate. The search fragment in this document reads its own arguments under the same key,
 * and the navigation fragment sets a RESULT_OK result under that key before finishing its hosting
 * activity. Starting the activity without that extra makes the first read fail.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import databinding.ActivityVvAutocompleteSearchBinding
import navigator.ActivityNavigator
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.AcademicQualificationSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.ContractSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.CountrySearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.HouseHoldSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.PaymentMethodSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.PaymentMethodSearchDataIban
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.PaymentReferenceSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.PhoneNumberSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.PlateBrandModelSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.ProfessionSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.SepaCountrySearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VVAutocompleteSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VehicleBrandSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VehicleFuelSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VehicleIdentifierAliasSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VehicleIdentifierSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VehicleInsuranceMonthSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VehicleInsuranceSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VehicleModelSearchData
import searchactivity.VVAutocompleteSearchPresenter
import searchactivity.VVAutocompleteSearchView
import searchactivity.VVAutocompleteSearchViewState
import searchnavigation.SearchNavigationDirections

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * is the one the Android framework uses to create activities. Passing a different inflater only
 * changes how the binding is built.
 */
class VVAutocompleteSearchActivity(viewBindingLayoutInflater: (LayoutInflater) -> ActivityVvAutocompleteSearchBinding = ActivityVvAutocompleteSearchBinding::inflate) :
    BaseVVMultiservicesActivity<VVAutocompleteSearchView, VVAutocompleteSearchPresenter, ActivityVvAutocompleteSearchBinding>(),
    VVAutocompleteSearchView {

    companion object {

        /**
         * Stores the data as a Parcelable extra. The key must stay identical to the one
         * vvAutocompleteSearchData reads with getParcelableExtra, or the activity fails as soon as
         * onCreate reads it.
         */
        private fun createIntent(context: Context, data: VVAutocompleteSearchData<*>) =
            Intent(context, VVAutocompleteSearchActivity::class.java)
                .putExtra("EXTRA_START_MODEL", data)

        /**
         * Both start functions build the same intent and differ only in which ActivityNavigator
         * call launches it.
         */
        fun startFromActivity(activity: Activity, vvAutocompleteSearchData: VVAutocompleteSearchData<*>) {
            ActivityNavigator.startActivity(activity, createIntent(activity, vvAutocompleteSearchData))
        }

        /**
         * requireContext() throws IllegalStateException when the fragment is not attached, so call
         * this only while the fragment is attached.
         */
        fun startFromFragment(fragment: Fragment, vvAutocompleteSearchData: VVAutocompleteSearchData<*>) {
            ActivityNavigator.startActivityFromFragment(
                fragment,
                createIntent(
                    fragment.requireContext(),
                    vvAutocompleteSearchData
                )
            )
        }
    }

    override val viewBindingInflater: (LayoutInflater) -> ActivityVvAutocompleteSearchBinding =
        viewBindingLayoutInflater

    /**
     * The first access is the dispatch in onCreate, and lazy keeps the value for this instance
     * after that. The !! throws a NullPointerException when the intent carries nothing under
     * "EXTRA_START_MODEL".
     */
    private val vvAutocompleteSearchData by lazy {
        intent.getParcelableExtra<VVAutocompleteSearchData<*>>("EXTRA_START_MODEL")!!
    }

    /**
     * The when below tests its branches top to bottom, and the first matching type wins, so a data
     * class that extends another listed class must sit above its parent to reach its own screen.
     * Each branch casts explicitly because Kotlin cannot smart-cast a lazy delegated property. For
     * example, a CountrySearchData yields toCountrySearch(data), and run(::navigate) receives that
     * direction. Any unlisted type yields null, so navigate is never called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyToolbarColor(viewBinding.tb)
        // Opens the search screen matching the type of the received search data
        when (vvAutocompleteSearchData) {
            is ContractSearchData -> SearchNavigationDirections.toContractSearch(vvAutocompleteSearchData as ContractSearchData)
            is PaymentReferenceSearchData -> SearchNavigationDirections.toPaymentReferenceSearch(vvAutocompleteSearchData as PaymentReferenceSearchData)
            is PaymentMethodSearchData -> SearchNavigationDirections.toPaymentMethodSearch(
                vvAutocompleteSearchData as PaymentMethodSearchData
            )
            is ProfessionSearchData -> SearchNavigationDirections.toProfessionSearch(vvAutocompleteSearchData as ProfessionSearchData)
            is AcademicQualificationSearchData -> SearchNavigationDirections.toAcademicQualificationSearch(
                vvAutocompleteSearchData as AcademicQualificationSearchData
            )
            is HouseHoldSearchData -> SearchNavigationDirections.toHouseHoldSearch(vvAutocompleteSearchData as HouseHoldSearchData)
            is VehicleBrandSearchData -> SearchNavigationDirections.toVehicleBrandSearch(vvAutocompleteSearchData as VehicleBrandSearchData)
            is VehicleModelSearchData -> SearchNavigationDirections.toVehicleModelSearch(vvAutocompleteSearchData as VehicleModelSearchData)
            is VehicleFuelSearchData -> SearchNavigationDirections.toVehicleFuelSearch(vvAutocompleteSearchData as VehicleFuelSearchData)
            is VehicleInsuranceSearchData -> SearchNavigationDirections.toVehicleInsuranceSearch(
                vvAutocompleteSearchData as VehicleInsuranceSearchData
            )
            is VehicleInsuranceMonthSearchData -> SearchNavigationDirections.toVehicleInsuranceMonthSearch(
                vvAutocompleteSearchData as VehicleInsuranceMonthSearchData
            )
            is PhoneNumberSearchData -> SearchNavigationDirections.toPhoneNumberSearch(
                vvAutocompleteSearchData as PhoneNumberSearchData
            )
            is CountrySearchData -> SearchNavigationDirections.toCountrySearch(vvAutocompleteSearchData as CountrySearchData)
            is SepaCountrySearchData -> SearchNavigationDirections.toSepaCountrySearch(vvAutocompleteSearchData as SepaCountrySearchData)
            is PaymentMethodSearchDataIban -> SearchNavigationDirections.toPaymentMethodIbanSearch(vvAutocompleteSearchData as PaymentMethodSearchDataIban)
            is VehicleIdentifierSearchData -> SearchNavigationDirections.toVehicleIdentifierSearch(
                vvAutocompleteSearchData as VehicleIdentifierSearchData
            )
            is PlateBrandModelSearchData -> SearchNavigationDirections.toPlateBrandModelSearch(
                vvAutocompleteSearchData as PlateBrandModelSearchData
            )
            is VehicleIdentifierAliasSearchData -> SearchNavigationDirections.toVehicleIdentifierAliasSearch(
                vvAutocompleteSearchData as VehicleIdentifierAliasSearchData
            )
            else -> null
        }?.run(::navigate)
    }

    /**
     * Initial data comes straight from createInitialObservable. The search data reaches the screen
     * through the navigation direction built in onCreate instead.
     */
    override fun getInitialData() = createInitialObservable()

    /**
     * The id must match the NavHostFragment declared in this activity's layout, because
     * findNavHostFragment looks it up by that id.
     */
    override fun getNavHostFragment(): NavHostFragment = findNavHostFragment(R.id.vvAutocompleteSearchHostFragment)

    override fun render(viewState: VVAutocompleteSearchViewState) {

    }

}

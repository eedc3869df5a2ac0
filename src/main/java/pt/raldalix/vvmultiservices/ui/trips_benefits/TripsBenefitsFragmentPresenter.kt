/*
 * Builds the trips-and-benefits screen state by combining five separate requests into a single
 * Loaded state whenever the initial-loading intent fires. bindIntents passes each
 * startInitialLoading emission to loadInitialViewState and sends the resulting states to
 * StateRenderer::render. The benefits request waits for a user location before it runs, while the
 * other four requests are independent. A failure in any request becomes an Error state instead of
 * ending the stream.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits

import android.content.Context
import ge0.LoyaltyMapper
import pc0.TripsBenefitsIntent
import pc0.TripsBenefitsViewState
import pg.Observable
import pg.Single
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.domain.interactors.benefits.BenefitsInteractor
import pt.raldalix.domain.interactors.device_state.GpsStateInteractor
import pt.raldalix.domain.interactors.trips_and_benefits.TripsAndBenefitsInteractor
import pt.raldalix.domain.interactors.vouchers.VouchersInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import qs.unwrap
import ad0.BenefitsListMapper
import bd0.BenefitsModel
import s10.StateRenderer
import sg0.VouchersMapper

class TripsBenefitsFragmentPresenter(
    private val context: Context,
    private val tripsAndBenefitsInteractor: TripsAndBenefitsInteractor,
    private val accountInteractor: AccountInteractor,
    private val gpsStateInteractor: GpsStateInteractor,
    private val benefitsInteractor: BenefitsInteractor,
    private val vouchersInteractor: VouchersInteractor
) : BaseVVMultiservicesPresenter<TripsBenefitsIntent, TripsBenefitsViewState>() {

    /**
     * Only the Loaded subclass is reported here, even though the presenter also emits Loading,
     * Idle and Error states.
     */
    override fun getViewStateClass(): Class<TripsBenefitsViewState.Loaded> = TripsBenefitsViewState.Loaded::class.java

    override fun bindIntents() {

        render(
            intent { it.startInitialLoading() }
                .F0 { loadInitialViewState() },
            StateRenderer::render
        )
    }

    private fun loadInitialViewState(): Observable<TripsBenefitsViewState> {
        // Single.zip emits only after all five Singles succeed, so there is never a partial Loaded
        // state. Any one failure fails the whole zip and ends in Error. The third Loaded argument
        // is always the literal 0, while the benefit count comes from benefits.total. The last
        // flag is true only for a non-empty voucherList: vouchers.isActive true with an empty list
        // gives true and false.
        return Single.zip(
            tripsAndBenefitsInteractor.getLoyaltyData(LoyaltyMapper(context)),
            accountInteractor.getUserFirstName(),
            getBenefitsList(),
            accountInteractor.checkCustomerVVVantagens(),
            vouchersInteractor.getUserVouchersInfo(VouchersMapper),
            { loyaltyData, firstName, benefits, customerVantagens, vouchers ->
                TripsBenefitsViewState.Loaded(
                    loyaltyData,
                    firstName,
                    0,
                    benefits.total,
                    benefits.benefitList,
                    customerVantagens,
                    vouchers.isActive,
                    vouchers.voucherList.isNotEmpty()
                )
            }
        ).flatMapObservable { viewState -> Observable.just(viewState) }
            .cast(TripsBenefitsViewState::class.java)
            .startWithLoading(
                TripsBenefitsViewState.Loading,
                TripsBenefitsViewState.Idle
            )
            .onErrorReturn { error ->
                TripsBenefitsViewState.Error(
                    error
                )
            }
    }

    /**
     * Fetches the user location first and then requests benefits with that location unwrapped and
     * 0 as the second argument. If either step fails, this Single fails, and so does the zip in
     * loadInitialViewState.
     */
    private fun getBenefitsList(): Single<BenefitsModel> {
        return gpsStateInteractor
            .getUserLocation()
            .flatMap { userLocation ->
                benefitsInteractor.getBenefitsList(
                    BenefitsListMapper,
                    0,
                    userLocation.unwrap()
                )
            }
    }

}

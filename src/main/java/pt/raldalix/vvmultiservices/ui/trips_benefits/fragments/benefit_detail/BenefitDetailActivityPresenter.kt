/*
 * Loads the details of a single benefit each time the load-detail intent fires. It merges the
 * benefit fetched by id and a FAQ URL with remote-config values into one Loaded state. The remote
 * config object is read once per intent, and its name, description, image, link and smart-drive
 * lookups all use the same benefit id. The smart-drive flag also selects the service type through
 * getServiceType. Errors become an Error state.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.benefit_detail

import pg.Observable
import pg.Single
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.domain.interactors.benefits.BenefitsInteractor
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.benefit_detail.model.BenefitDetailModel
import rc0.BenefitDetailIntent
import rc0.BenefitDetailViewState
import s10.StateRenderer
import xm.RemoteConfigInteractor
import sc0.BenefitDetailsMapper

class BenefitDetailActivityPresenter(
    private val benefitsInteractor: BenefitsInteractor,
    private val accountInteractor: AccountInteractor,
    private val remoteConfigInteractor: RemoteConfigInteractor
) : BaseVVMultiservicesPresenter<BenefitDetailIntent, BenefitDetailViewState>() {

    /**
     * This one mapper instance is reused for every benefit lookup made by this presenter.
     */
    private val detailsMapper: BenefitDetailsMapper = BenefitDetailsMapper()


    override fun bindIntents() {
        render(
            intent { it.loadBenefitDetailViewIntent() }
                .F0 { loadBenefitDetails(it) },
            StateRenderer::render
        )
    }

    private fun loadBenefitDetails(benefitDetailModel: BenefitDetailModel): Observable<BenefitDetailViewState> {
        val benefitId = benefitDetailModel.id
        // Single.just takes a value that is already computed, so remoteConfig() runs as soon as
        // loadBenefitDetails is called, not when the stream is subscribed.
        return Single.just(remoteConfigInteractor.remoteConfig())
            .flatMapObservable {
                // Two of the four zipped inputs wrap values computed at the moment this lambda
                // runs. A failure in getBenefitById or getBalanceFAQUrl therefore fails the zip,
                // which onErrorReturn turns into Error. isSmartDrive is evaluated twice with the
                // same id, once for the flag and once for the service type.
                Single.zip(
                    benefitsInteractor.getBenefitById(detailsMapper, benefitId),
                    accountInteractor.getBalanceFAQUrl(),
                    Single.just(remoteConfigInteractor.externalApps()),
                    Single.just(remoteConfigInteractor.smartDriveDiscount()),
                    { benefitInfo, faqLink, externalAppEntities, smartDriverDiscountLabel ->
                        BenefitDetailViewState.Loaded(benefitInfo,
                            it.name(benefitId),
                            it.description(benefitId),
                            it.imageUrl(benefitId),
                            it.link(benefitId),
                            it.isSmartDrive(benefitId),
                            faqLink,
                            externalAppEntities,
                            getServiceType(it.isSmartDrive(benefitId)),
                            smartDriverDiscountLabel)
                    }
                ).flatMapObservable { viewstate -> Observable.just(viewstate) }
                .cast(BenefitDetailViewState::class.java)
                .z0(BenefitDetailViewState.Loading)
                .onErrorReturn { BenefitDetailViewState.Error(it) }
            }
    }

    /**
     * true maps to SMART_DRIVE and false to null, so a non-smart-drive benefit carries no service
     * type in Loaded.
     */
    private fun getServiceType(smartDrive: Boolean) = if (smartDrive)
        ServiceTypeEnum.SMART_DRIVE else null
}

/*
 * Supplies trip and benefit data to the app. Interest filters are built locally from the
 * InterestType constants and need no network. Benefits and suggestion types come from the remote
 * APIs held by MultiServicesClient. Most remote calls pass through handleVVErrorSingleWithDefault
 * and then ContractMapper or inline mapping into domain types; getBPBenefitCode skips the error
 * handler.
 */
package pt.raldalix.vvmultiservices.impl.trips_and_benefits

import android.content.Context
import entities.BPBenefitCode
import entities.Benefit
import entities.BenefitList
import entities.FilterItem
import entities.Filters
import entities.TripTips
import location.GeoPoint
import mappers.ContractMapper
import network.MultiServicesClient
import pt.talrezo.clientes.R
import pt.raldalix.multiservices.api.deprecated.models.DeprecatedSuggestionTypeNameContract
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.handleVVErrorSingleWithDefault
import pt.raldalix.vvmultiservices.ui.account.model.InterestType
import repositories.TripsAndBenefitsRepository
import requests.BenefitsListRequest
import requests.CoordinatesRequest
import rx.Single

class TripsAndBenefitsRepositoryImpl(private val context: Context,
                                     private val client: MultiServicesClient) :
        TripsAndBenefitsRepository {

    override fun getInterestTypes(): Single<Filters> {
        // Builds one FilterItem per InterestType in declaration order, with the numeric id as a
        // string and the title resolved through the context.
        val interests = InterestType.values().map {
            FilterItem(it.id.toString(), it.title(context), it.icon)
        }
        // The list is built eagerly when this method is called, not when the Single is subscribed.
        return Single.just(Filters(interests))
    }

    override fun getBenefitsList(page: Int, pageSize: Int, coordinates: GeoPoint?): Single<BenefitList> {
        return client.raldalixBenefitApi.getBenefits(
                BenefitsListRequest(page, pageSize,
                        coordinates = coordinates?.let { CoordinatesRequest(it.latitude, it.longitude) }
                )
        )
                .handleVVErrorSingleWithDefault()
                .map {
                    // The total falls back step by step. With total null and three benefits it is
                    // 3; with both null it is 0, and benefits becomes an empty list.
                    BenefitList(
                            total = it.total ?: it.benefits?.size ?: 0,
                            benefits = it.benefits?.map {
                                ContractMapper.toBenefit(it)
                            } ?: listOf()
                    )
                }
    }

    override fun getBPBenefitCode(): Single<BPBenefitCode> {
        // There is no handleVVErrorSingleWithDefault here, so API errors reach the subscriber
        // unchanged.
        return client.raldalixBenefitApi.getBPBenefitCode().map { ContractMapper.toBPBenefitCode(it) }
    }

    override fun getBenefitById(id: Int): Single<Benefit> {
        return client.raldalixBenefitApi.getBenefitById(id)
                .handleVVErrorSingleWithDefault()
                .map { ContractMapper.toBenefit(it) }
    }

    override fun getTripTips(): Single<TripTips> {
        // A null types list in the response yields TripTips holding an empty list.
        return client.raldalixSuggestionApi.getSuggestionTypes()
                .handleVVErrorSingleWithDefault()
                .map { suggestionTypes ->
                    TripTips(
                        suggestionTypes.types?.mapNotNull {
                            // Only the four listed types get an icon; any other type, or a null
                            // type, gets null.
                            val icon = when (it.type) {
                                DeprecatedSuggestionTypeNameContract.Type.Top -> R.drawable.ic_trips_benefits_star
                                DeprecatedSuggestionTypeNameContract.Type.Gallery -> R.drawable.ic_trips_benefits_gallery
                                DeprecatedSuggestionTypeNameContract.Type.Roadmap -> R.drawable.ic_trips_benefits_route
                                DeprecatedSuggestionTypeNameContract.Type.Article -> R.drawable.ic_trips_benefits_article
                                else -> null
                            }
                            // An entry is kept only if it has both an icon and a name, and its id
                            // is the enum constant name. For example, Top named "Best", Gallery
                            // with no name, and an unlisted type give a single item with id "Top".
                            if (icon != null && it.name != null) {
                                FilterItem(it.type?.name ?: "", it.name, icon)
                            } else {
                                null
                            }
                        } ?: listOf()
                    )
                }
    }
}

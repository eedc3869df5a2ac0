/*
 * Builds benefit data for callers. A single benefit is combined with the user's tier from the
 * local session, which marks which category items apply to that user. A page of benefits is passed
 * through unchanged. Both public methods take a caller-supplied Mapper, so the caller chooses the
 * result type, and the mapper runs only after the repository Single succeeds.
 */
package pt.raldalix.domain.interactors.benefits

import io.reactivex.Single
import pt.raldalix.domain.interactors.benefits.model.BenefitCategory
import pt.raldalix.domain.interactors.benefits.model.BenefitItem
import pt.raldalix.domain.interactors.benefits.model.BenefitModel
import pt.raldalix.domain.repositories.GeoPoint
import pt.raldalix.domain.repositories.Mapper
import pt.raldalix.domain.repositories.benefits.model.BenefitEntity
import pt.raldalix.domain.repositories.benefits.model.BenefitsEntity
import pt.raldalix.domain.repositories.session.SessionRepository
import pt.raldalix.domain.repositories.trips_and_benefits.TripsAndBenefitsRepository

class BenefitsInteractor(
    private val tripsAndBenefitsRepository: TripsAndBenefitsRepository,
    private val localSessionRepository: SessionRepository
) {

    /**
     * Zips the session tier with the repository benefit, so the model is built only once both have
     * emitted. A failed benefit request fails the whole Single, while a failed session only yields
     * an empty tier. The id is parsed with toInt while the chain is assembled, so a non-numeric id
     * throws NumberFormatException from this call before anything subscribes.
     */
    fun <RESULT, MAPPER : Mapper<BenefitModel, RESULT>> getBenefitById(
        mapper: MAPPER,
        id: String
    ): Single<RESULT> {
        return Single.zip(
            getUserTier(),
            tripsAndBenefitsRepository.getBenefit(id.toInt())
        ) { tier: String, benefit: BenefitEntity ->
            BenefitModel(
                benefit.id,
                benefit.name,
                benefit.uuid,
                benefit.position,
                benefit.date,
                benefit.title,
                benefit.subtitle,
                benefit.isHighlighted,
                benefit.imageUrl,
                benefit.url,
                benefit.description,
                benefit.conditions,
                benefit.contacts,
                benefit.discount,
                benefit.categories.map { category ->
                    BenefitCategory(
                        category.name,
                        category.items?.mapNotNull { item ->
                            if (item.description.isEmpty()) {
                                // Items with an empty description are dropped, and a null items
                                // list becomes an empty list. Tier matching ignores case, so an
                                // item tier "Gold" counts as available for a user tier "gold".
                                null
                            } else {
                                // Without a known user tier every item counts as available
                                BenefitItem(
                                    tier.isEmpty() || tier.equals(item.tier, ignoreCase = true),
                                    item.tier,
                                    item.description
                                )
                            }
                        } ?: emptyList()
                    )
                },
                benefit.location,
                benefit.state
            )
        }.map { mapper.map(it) }
    }

    fun <RESULT, MAPPER : Mapper<BenefitsEntity, RESULT>> getBenefitsList(
        mapper: MAPPER,
        page: Int,
        geoPoint: GeoPoint?
    ): Single<RESULT> {
        // Requests the given page with a fixed page size of 20 and the optional location, then
        // hands the entity to the mapper without changes.
        return tripsAndBenefitsRepository.getBenefits(page, 20, geoPoint).map { mapper.map(it) }
    }

    /**
     * Any session error becomes an empty tier, so getBenefitById still succeeds and treats every
     * item as available.
     */
    private fun getUserTier(): Single<String> {
        return localSessionRepository.getSession().map { it.userTier }.onErrorReturnItem("")
    }
}

/*
 * Cuts a location list down to at most the repository's maxResults entries.
 */
package pt.raldalix.domain.interactors.services

import cq.Location

internal class LocationsLimit(
    private val interactor: ServicesInteractor
) : (List<Location>) -> List<Location> {

    override fun invoke(results: List<Location>): List<Location> {
        // Math.min keeps the end index in range: with 3 results and maxResults 10, all 3 are kept.
        return results.subList(0, Math.min(results.size, interactor.utilsRepository.maxResults))
    }
}

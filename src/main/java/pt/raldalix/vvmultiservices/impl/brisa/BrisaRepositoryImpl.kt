/*
 * Fetches incidents from the client's Brisa API, applies handleVVErrorSingleWithDefault and
 * converts the response with ResponseToIncidentList, so the resulting list may be null.
 */
package pt.raldalix.vvmultiservices.impl.brisa

import brisa.BrisaRepository
import brisamodel.TrafficAlertEntity
import httpclient.MultiServicesClient
import pg.v_2
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.handleVVErrorSingleWithDefault

internal class BrisaRepositoryImpl(
    private val client: MultiServicesClient,
) : BrisaRepository {

    override fun getIncidentList(): v_2<List<TrafficAlertEntity>?> =
        client.brisaApi()
            .getIncidents()
            .handleVVErrorSingleWithDefault()
            .s { ResponseToIncidentList(it) }
}

/*
 * Decodes the Base64 content of a Brisa response as ISO-8859-1 text, parses it into an
 * IncidentsDocument with JsonUtils and maps each incident through TrafficAlertMapper.
 */
package pt.raldalix.vvmultiservices.impl.brisa

import android.util.Base64
import brisacontracts.IncidentsDocument
import brisamapper.TrafficAlertMapper
import brisamodel.TrafficAlertEntity
import contracts.BrisaResponse
import json.JsonUtils
import java.nio.charset.StandardCharsets

/**
 * A null data, content, body or incidents value yields null rather than an empty list; malformed
 * Base64 makes Base64.decode throw IllegalArgumentException.
 */
internal object ResponseToIncidentList : (BrisaResponse) -> List<TrafficAlertEntity>? {
    // The incidents arrive as Base64-encoded JSON
    override fun invoke(response: BrisaResponse): List<TrafficAlertEntity>? =
        response.data()?.content()?.let { content ->
        JsonUtils
            .fromJson(
                String(
                    Base64.decode(content, Base64.DEFAULT),
                    StandardCharsets.ISO_8859_1,
                ),
                IncidentsDocument::class.java,
            )
            .body()
            ?.incidents()
            ?.map(TrafficAlertMapper::toEntity)
        }
}

/*
 * Converts an inspections response into inspection items and returns a copy of the service model
 * whose details hold those items in response order.
 */
package pt.raldalix.domain.interactors.services

import br.InspectionItem
import br.InspectionList
import fq.ServiceModel
import java.text.SimpleDateFormat
import java.util.Locale
import vo.InspectionsResponse

internal class InspectionsListMapper(
    private val serviceModel: ServiceModel
) : (InspectionsResponse) -> ServiceModel {

    /**
     * Each date is formatted by a fresh SimpleDateFormat with pattern dd/MM/yyyy in the default
     * locale, giving zero-padded day and month. The id, title, description and code fields pass
     * through unchanged.
     */
    override fun invoke(inspectionsResponse: InspectionsResponse): ServiceModel =
        inspectionsResponse.inspections.map { inspection ->
            InspectionItem(
                id = inspection.id,
                title = inspection.title,
                description = inspection.description,
                inspectionDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(inspection.inspectionDate),
                bookingDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(inspection.bookingDate),
                code = inspection.code
            )
        }
            .let { inspectionEventList ->
                serviceModel.copy(details = InspectionList(inspections = inspectionEventList))
            }
}

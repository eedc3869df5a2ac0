/*
 * Implements the inspection repository on top of the client's controlautoApi. Each public method
 * builds a request body where one is needed, calls the API, passes the reply through
 * handleVVErrorSingleWithDefault, and maps the reply DTO to a domain object in a lambda. Absent
 * reply fields become empty strings, zero, empty lists or the current date. Dates are turned into
 * strings with SimpleDateFormat using the default locale, and the two shared formatter fields hold
 * state that is kept across calls.
 */
package pt.raldalix.vvmultiservices.impl.control_auto

import hr.MultiServicesClient
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import mr.CancelInspectionBody
import mr.CreateInspectionBody
import mr.InspectionAvailabilityBody
import mr.SlotDto
import pg.v_2
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.handleVVErrorSingleWithDefault
import qs.DateUtils
import uo.ControlAutoRepository
import vo.CancelInspectionRequest
import vo.CancelInspectionResult
import vo.CreateInspectionRequest
import vo.CreateInspectionResult
import vo.Inspection
import vo.InspectionAvailabilityRequest
import vo.InspectionCenterAvailability
import vo.InspectionSlot
import vo.Inspections
import vo.VehicleCategories
import vo.VehicleCategory

internal class ControlAutoRepositoryImpl(
    private val client: MultiServicesClient
) :
    ControlAutoRepository {

    /**
     * Only inspectionBooking uses these two formatters, and both use the JVM default time zone,
     * unlike the UTC parser in formatDate.
     */
    private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * A slot without details gets id "0", a count of 0, and a date and time taken from the current
     * moment through the null path of formatDate.
     */
    private fun toSlot(slot: SlotDto): InspectionSlot = InspectionSlot(
        id = slot.details?.id ?: "0",
        date = slot.details?.date.formatDate("yyyy-MM-dd"),
        time = slot.details?.time.formatDate("HH:mm:ss"),
        available = slot.details?.count ?: 0
    )

    /**
     * Reads the timestamp as UTC but writes it with a formatter left in the default zone, so the
     * shown value shifts by the zone offset. For example, 23:30 UTC read with "yyyy-MM-dd" in a
     * zone two hours ahead of UTC shows the next day. A non-null string that does not match the
     * pattern makes parse throw ParseException.
     */
    private fun String?.formatDate(format: String): String {
        val input = if (this != null) {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
                // The input is parsed in the UTC zone.
                timeZone = TimeZone.getTimeZone("UTC")
            }.parse(this)
        } else null

        // A null input formats the current time rather than failing.
        return SimpleDateFormat(format, Locale.getDefault()).format(input ?: Date())
    }

    override fun getInspectionCenterAvailability(request: InspectionAvailabilityRequest): v_2<InspectionCenterAvailability> {

        // The request date is written in the same literal-Z pattern that formatDate parses, and
        // the duration is sent as its toString text.
        val body = InspectionAvailabilityBody(
            location = request.centerId,
            date = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                Locale.getDefault()
            ).format(request.date),
            reason = request.duration.toString(),
            vehClass = request.vehicleCategory
        )

        return client.controlautoApi.getInspectionCenterAvailability(body)
            .handleVVErrorSingleWithDefault()
            .s {
                // A missing availability block gives empty slot lists and zero counts, and each
                // present slot is converted through toSlot.
                InspectionCenterAvailability(
                    available = it.availability?.available?.map { a -> toSlot(a) } ?: emptyList(),
                    unavailable = it.availability?.unavailable?.map { a -> toSlot(a) }
                        ?: emptyList(),
                    count = it.availability?.count ?: 0,
                    total = it.availability?.total ?: 0
                )
            }
    }

    /**
     * The result is true when isError is true or null, and false only when the reply explicitly
     * says false.
     */
    override fun inspectionCancellation(request: CancelInspectionRequest): v_2<CancelInspectionResult> {
        val body = CancelInspectionBody(
            id = request.inspectionId,
            location = request.centerId,
            userId = request.customerId,
            plate = request.plate,
            inspectionCenterBuId = request.typeId,
            userMail = request.email,
            userPhone = request.phone
        )

        // A missing flag is treated as an error.
        return client.controlautoApi.cancelInspection(body)
            .handleVVErrorSingleWithDefault()
            .s { CancelInspectionResult(it.isError != false) }
    }

    override fun inspectionBooking(request: CreateInspectionRequest): v_2<CreateInspectionResult> {

        // Only the calendar part of request.date and the clock part of request.time are sent, as
        // separate strings from the shared formatters.
        val body = CreateInspectionBody(
            userId = request.customerId,
            location = request.centerId,
            plate = request.plate,
            make = request.model,
            inspectionCenterBuId = request.fuel,
            date = dateFormat.format(request.date),
            vin = request.color,
            time = timeFormat.format(request.time),
            inspectionId = request.slotId,
            isNewUser = request.newCustomer,
            comments = request.comments,
            fleetName = request.notes
        )

        // A reply without mcBkId yields a booking id of 0.
        return client.controlautoApi.createInspectionBooking(body)
            .handleVVErrorSingleWithDefault()
            .s { CreateInspectionResult(it.mcBkId ?: 0) }
    }

    override fun getInspections(): v_2<Inspections> {
        return client.controlautoApi.getInspections()
            .handleVVErrorSingleWithDefault()
            .s {
                // A missing list gives an empty Inspections. A missing details block gives empty
                // strings and current-time dates, and buId and location both come from
                // details.name.
                Inspections(
                    it.inspections?.map { inspection ->
                        Inspection(
                            buId = inspection.details?.name ?: "",
                            title = inspection.details?.title ?: "",
                            endDate = inspection.details?.endDate?.let { it -> DateUtils.parse(it) }
                                ?: Date(),
                            startDate = inspection.details?.startDate?.let { it -> DateUtils.parse(it) }
                                ?: Date(),
                            location = inspection.details?.name ?: "",
                            plate = inspection.details?.status ?: ""
                        )
                    } ?: emptyList()
                )
            }
    }

    override fun getInspectionVehicleCategories(): v_2<VehicleCategories> {
        return client.controlautoApi.getInspectionVehicleCategories()
            .handleVVErrorSingleWithDefault()
            .s {
                // A missing category list gives an empty result, and a category without a name
                // gets an empty string.
                VehicleCategories(it.categories?.map { cat ->
                    VehicleCategory(
                        name = cat.name ?: ""
                    )
                } ?: emptyList())
            }
    }
}

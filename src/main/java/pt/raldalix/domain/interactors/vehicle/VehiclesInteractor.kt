/*
 * Handles vehicle inspection work over two repositories. It submits and cancels inspections and
 * reads schedules, registrations and services through ControlAutoRepository, and reads saved
 * vehicles through LocalVehicleRepository. Its only state is these two references. Each read
 * method takes a caller-supplied EntityToModelMapper, so the caller chooses the model type that
 * entities become. Schedules are the one case rebuilt before mapping: their date and time strings
 * are parsed into Date values. The cancellation, local-vehicle and service chains attach lambdas
 * that build error types from the errors package.
 */
package pt.raldalix.domain.interactors.vehicle

import controlauto.ControlAutoRepository
import controlautoentities.InspectionCancellationEntity
import controlautoentities.InspectionFormEntity
import controlautoentities.RegistrationsEntity
import controlautoentities.SchedulesRequestEntity
import controlautoentities.ServicesEntity
import localvehicles.LocalVehicleRepository
import mappers.EntityToModelMapper
import schedules.Schedule
import schedules.Schedules
import validation.FieldValidator
import vehicleentities.VehicleRegistrationsEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import io.reactivex.rxjava3.core.Single
import pt.raldalix.domain.interactors.vehicle.errors.CancelInspectionError
import pt.raldalix.domain.interactors.vehicle.errors.InvalidCenterException
import pt.raldalix.domain.interactors.vehicle.errors.InvalidRegistrationException
import pt.raldalix.domain.interactors.vehicle.errors.NoServiceFoundException
import pt.raldalix.domain.interactors.vehicle.errors.NoVehiclesRegistrationsFoundException
import wi.a_2
import wi.v_2

class VehiclesInteractor(
    private val localVehicleRepository: LocalVehicleRepository,
    private val controlAutoRepository: ControlAutoRepository
) {

    /**
     * The form is built inside Single.defer, so only after plate and center pass validation, and a
     * null center fails the returned chain instead of throwing when this method is called. Mileage
     * is sent as text.
     */
    fun submitInspection(
        plate: String,
        vehicleType: String,
        center: Int?,
        mileage: Int,
        date: Date,
        time: Date
    ): a_2 =
        a_2.h {
            // plate and center are validated before the form is sent
            val validator = FieldValidator()
            validator.condition(plate) { plateValid ->
                if (!plateValid) throw InvalidRegistrationException()
            }
            // A null center becomes the text "null" through toString, so the validator judges that
            // text, and the center!! further down assumes the value was not null.
            validator.condition(center.toString()) { centerValid ->
                if (!centerValid) throw InvalidCenterException()
            }
            it.a()
        }
            .e(Single.defer {
                // Fields this method has no parameter for are fixed: range, email, shopId and the
                // tractor and trailer registrations are null, and trailer is false.
                controlAutoRepository
                    .submitInspectionForm(
                        InspectionFormEntity(
                            locationId = center!!,
                            range = null,
                            registration = plate,
                            email = null,
                            shopId = null,
                            date = date,
                            time = time,
                            mileage = mileage.toString(),
                            inspectionType = vehicleType,
                            trailer = false,
                            tractorRegistration = null,
                            trailerRegistration = null
                        )
                    )
            })
            .l {
                a_2.f()
            }

    /**
     * The lambda passed to p ignores its argument and builds a new CancelInspectionError, so the
     * repository's own error object is not carried into it.
     */
    fun cancelInspection(inspectionCancellationEntity: InspectionCancellationEntity): a_2 =
        controlAutoRepository
            .cancelInspection(inspectionCancellationEntity)
            .q()
            .p {
                a_2.j(CancelInspectionError())
            }

    fun <MODEL, MAPPER : EntityToModelMapper<Schedules, MODEL>> getSchedules(
        mapper: MAPPER,
        schedulesRequest: SchedulesRequestEntity
    ): v_2<MODEL> =
        controlAutoRepository
            .getSchedules(schedulesRequest)
            .s {
                // Each entry's date and time are joined into one string, so a time of 09:30:00
                // gives "<date>T09:30:00Z". The Z is quoted as a literal in the pattern, so only
                // the formatter's timeZone makes it UTC. A string not in yyyy-MM-dd and HH:mm:ss
                // form makes parse throw ParseException inside this lambda.
                val schedulesList = it.times.map { time ->
                    Schedule(
                        time.id,
                        SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss'Z'",
                            Locale.getDefault()
                        )
                            .apply {
                                // parse in UTC rather than the default zone
                                timeZone = TimeZone.getTimeZone("UTC")
                            }
                            .parse("${time.date}T${time.time}Z"),
                        time.count
                    )
                }
                // map keeps the response's order of times, so Schedules lists them in that same
                // order.
                Schedules(schedulesList)
            }
            .s {
                mapper.convertEntityToModel(it)
            }

    /**
     * The lambda given to u ignores its argument and supplies a
     * NoVehiclesRegistrationsFoundException, as getServices does with NoServiceFoundException.
     */
    fun <MODEL, MAPPER : EntityToModelMapper<VehicleRegistrationsEntity, MODEL>> getLocalVehicles(mapper: MAPPER): v_2<MODEL> =
        localVehicleRepository
            .getVehicles()
            .s {
                mapper.convertEntityToModel(it)
            }
            .u {
                v_2.h(NoVehiclesRegistrationsFoundException())
            }

    /**
     * Unlike getLocalVehicles and getServices, this chain attaches no lambda that builds a domain
     * error.
     */
    fun <MODEL, MAPPER : EntityToModelMapper<RegistrationsEntity, MODEL>> getRegistrations(mapper: MAPPER): v_2<MODEL> =
        controlAutoRepository
            .getRegistrations()
            .s {
                mapper.convertEntityToModel(it)
            }

    fun <MODEL, MAPPER : EntityToModelMapper<ServicesEntity, MODEL>> getServices(mapper: MAPPER): v_2<MODEL> =
        controlAutoRepository
            .getServices()
            .s {
                mapper.convertEntityToModel(it)
            }
            .u {
                v_2.h(NoServiceFoundException())
            }
}

/*
 * Turns scanned QR code text into an accident statement view state. parseQrCode detects XML or
 * JSON and deserialises it, toAccidentStatement copies the fields into an AccidentStatementModel,
 * and buildAccidentStatementFromQRCode passes that model to the interactor together with
 * statementMapper. The renderer gets Loading first, then Success, Unsupported or Error. The
 * mappers are created once per presenter and shared by every scan.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.vehicle_detail

import accidentmodel.AccidentStatementModel
import jsonflattener.JsonFlattener
import mappers.DataMapper
import mappers.JsonMapper
import mappers.VehicleModelsMapper
import parsing.ParsingUtils
import pt.raldalix.domain.interactors.accident_statement.AccidentStatementInteractor
import pt.raldalix.domain.interactors.accident_statement.errors.QRCodeDataTypeException
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import qrdata.AccidentStatementQrData
import qrdata.AccidentStatementXml
import renderer.StateRenderer
import rx.Observable
import statementmapper.StatementMapper
import vehicledetailmvi.VehicleDetailIntent
import vehicledetailmvi.VehicleDetailViewState
import xmltojson.XmlToJsonConverter

class VehicleDetailActivityPresenter(private val interactor: AccidentStatementInteractor) :
    BaseVVMultiservicesPresenter<VehicleDetailIntent, VehicleDetailViewState>() {

    private val jsonMapper = JsonMapper()
    private val xmlMapper = VehicleModelsMapper()
    private val dataMapper = DataMapper()
    /**
     * statementMapper wraps the three mapper fields above and is the only one handed to the
     * interactor.
     */
    private val statementMapper = StatementMapper(xmlMapper, jsonMapper, dataMapper)

    /**
     * Returns the parsed data paired with an isXml flag. XML text gives (data holding
     * xmlStatement, true), and other text gives (parsed JSON, false). Any exception during
     * detection or parsing gives (null, null).
     */
    private fun parseQrCode(qrCode: String): Pair<AccidentStatementQrData?, Boolean?> {
        return try {
            if (ParsingUtils.isXml(qrCode)) {
                // The XML is converted to JSON text and flattened, so the same fromJson call can
                // deserialise it into AccidentStatementXml.
                val xmlDoc = XmlToJsonConverter.Builder(qrCode).build().toString()
                val xmlStatement = ParsingUtils.fromJson(JsonFlattener.flatten(xmlDoc), AccidentStatementXml::class.java)

                Pair(AccidentStatementQrData(xmlStatement = xmlStatement), true)
            } else {
                val jsonStatement = ParsingUtils.fromJson(qrCode, AccidentStatementQrData::class.java)

                Pair(jsonStatement, false)
            }
        } catch (e: Exception) {
            Pair(null, null)
        }
    }

    private fun toAccidentStatement(
        qrCodeMessageData: AccidentStatementQrData?,
        isXml: Boolean?
    ): AccidentStatementModel {

        // parsed is true when data exists and null, not false, when it does not.
        val found = if (qrCodeMessageData != null) true else null

        // A null isXml from a failed parse takes the JSON branch. With null data, every field and
        // parsed come out null.
        return if (isXml == true) AccidentStatementModel(
            driverName = qrCodeMessageData?.xmlStatement?.driverName,
            driverAddress = qrCodeMessageData?.xmlStatement?.driverAddress,
            vehicleModel = qrCodeMessageData?.xmlStatement?.vehicleModel,
            vehiclePlate = qrCodeMessageData?.xmlStatement?.vehiclePlate,
            accidentDate = qrCodeMessageData?.xmlStatement?.accidentDate,
            accidentPlace = qrCodeMessageData?.xmlStatement?.accidentPlace,
            insurancePolicy = qrCodeMessageData?.xmlStatement?.insurancePolicy,
            parsed = found,
        )
        else AccidentStatementModel(
            insuranceCompany = qrCodeMessageData?.jsonStatement?.insuranceCompany,
            insuranceNumber = qrCodeMessageData?.jsonStatement?.insuranceNumber,
            insurancePolicy = qrCodeMessageData?.jsonStatement?.insurancePolicy,
            owner = qrCodeMessageData?.jsonStatement?.owner,
            accidentDescription = qrCodeMessageData?.jsonStatement?.accidentDescription,
            vehiclePlate = qrCodeMessageData?.jsonStatement?.vehiclePlate,
            policyNumber = qrCodeMessageData?.jsonStatement?.policyNumber,
            driverName = qrCodeMessageData?.jsonStatement?.driverName,
            driverAddress = qrCodeMessageData?.jsonStatement?.driverAddress,
            accidentPlace = qrCodeMessageData?.jsonStatement?.accidentPlace,
            vehicleModel = qrCodeMessageData?.jsonStatement?.vehicleModel,
            accidentDate = qrCodeMessageData?.jsonStatement?.accidentDate,
            parsed = found,
        )
    }

    private fun buildAccidentStatementFromQRCode(qrCode: String): Observable<VehicleDetailViewState> {

        // Parsing runs synchronously when switchMap calls this method, before the interactor's
        // result is subscribed to.
        val qrCodeData = parseQrCode(qrCode)

        return interactor
            .getAccidentStatementDataFromQRCode(
                statementMapper,
                toAccidentStatement(qrCodeData.first, qrCodeData.second)
            )
            .flatMapObservable { accidentStatement ->
                Observable.just(VehicleDetailViewState.Success(accidentStatement))
            }
            .ofType(VehicleDetailViewState::class.java)
            .startWith(VehicleDetailViewState.Loading)
            .onErrorReturn {
                // The exception type decides the state. A QRCodeDataTypeException gives
                // Unsupported, and any other throwable gives Error wrapping it.
                if (it is QRCodeDataTypeException) VehicleDetailViewState.Unsupported
                else VehicleDetailViewState.Error(it)
            }
    }

    override fun bindIntents() {

        val scanQrCodeIntent = intentStream(VehicleDetailIntent::scanQrCode)

        //  building data from new QR code
        val buildDataFromQRCodeViewStateStream =
            scanQrCodeIntent.switchMap { buildAccidentStatementFromQRCode(it) }

        subscribeRenderer(
            buildDataFromQRCodeViewStateStream,
            StateRenderer<VehicleDetailViewState>::render
        )
    }
}

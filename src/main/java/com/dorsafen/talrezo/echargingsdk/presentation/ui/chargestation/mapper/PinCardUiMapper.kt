/*
 * Turns location and charge-card domain data into station UI models for a map pin card.
 * mapLocationModelToStationUiModel first builds a loading placeholder whose body entries carry
 * only a location code. mapCardList later fills each entry whose code matches a card, and rebuilds
 * the header (charge speed, aggregate score, availability, charging flag) from the whole card
 * list. mapSelectedCardList builds body entries straight from cards, with no placeholder. Both
 * body paths share mapScore and mapService, and mapService feeds mapPricingDetails, which composes
 * tariff text from the injected decimal formats and string resources.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.mapper
import com.dorsafen.talrezo.echargingsdk.presentation.di.EchargingSocketAmountDecimalFormat
import com.dorsafen.talrezo.echargingsdk.presentation.di.ChargerScoringDecimalFormat
import com.dorsafen.talrezo.echargingsdk.presentation.di.ChargerElectricPowerDecimalFormat
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.ECAvailabilityType
import android.content.Context
import com.dorsafen.commons.core.kotlin.common.isSingle
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.ECSocket
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.discovery.ECChargingSpeed
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.discovery.ECTariffDimension
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery.ECCard
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery.ECMetadataPrice
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery.ECScoreType
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery.ECService
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery.ECVariant
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.provision.ECServiceInfo
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.mapper.model.CertificateModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.ServiceUiModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.StationBodyUiData
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.StationHeaderUiData
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.StationUiModel
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getOffers
import com.dorsafen.talrezo.uitoolkit.ui.certificate.CertificateScore
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.DecimalFormat
import javax.inject.Inject
import javax.inject.Singleton

private const val VERTICAL_SEPARATOR = " | "
private const val TARIFF_PLUS_SEPARATOR = " + "
private const val SPACE = " "
private const val MAX_SCORE = "10"

//region Score ranges
internal val lowerScoreRange = 0.0..5.0
/**
 * buildScore checks these ranges in the order low, medium, high, and a score matching none of them
 * becomes Perfect; for example, 7.5 is Medium and 10.0 falls through to Perfect.
 */
internal val mediumScoreRange = 5.1..7.9
internal val highScoreRange = 8.0..9.9
//endregion

//region Electric power wide ranges
internal val normalElectricPowerRange = 0.0..7.3
/**
 * buildStationChargeSpeed reads only the start of these two ranges, using 7.4 and 22.1 kW as its
 * thresholds.
 */
internal val semiFastElectricPowerRange = 7.4..22.0
internal val fastElectricPowerRange = 22.1..149.9
//endregion

internal fun ECAvailabilityType.isAvailable() = this == ECAvailabilityType.AVAILABLE
internal fun ECAvailabilityType.isPlanned() = this == ECAvailabilityType.PLANNED
/**
 * Counts AVAILABLE as well as PARTIALLY_AVAILABLE, so in buildStationAvailability a mix containing
 * any available service ends up partial once the all-checks have failed.
 */
internal fun ECAvailabilityType.isPartiallyAvailable() = this == ECAvailabilityType.AVAILABLE ||
        this == ECAvailabilityType.PARTIALLY_AVAILABLE
/**
 * UNKNOWN is grouped with the unusable states; states outside this list, such as PLANNED or
 * AVAILABLE, return false.
 */
internal fun ECAvailabilityType.isNotAvailable() =
    this == ECAvailabilityType.UNKNOWN ||
            this == ECAvailabilityType.UNAVAILABLE ||
            this == ECAvailabilityType.INOPERATIVE ||
            this == ECAvailabilityType.OUTOFORDER ||
            this == ECAvailabilityType.RESERVED ||
            this == ECAvailabilityType.BLOCKED ||
            this == ECAvailabilityType.REMOVED

/**
 * Singleton-scoped; the context is used only for string resources, and the three qualified
 * DecimalFormat instances format electric power, certificate scores and price amounts
 * respectively.
 */
@Singleton
internal class PinCardUiMapper @Inject constructor(
    @ApplicationContext
    private val context: Context,
    @ChargerElectricPowerDecimalFormat private val chargerElectricPowerDecimalFormat: DecimalFormat,
    @ChargerScoringDecimalFormat private val chargerScoringDecimalFormat: DecimalFormat,
    @EchargingSocketAmountDecimalFormat private val amountDecimalFormat: DecimalFormat
) {

    /**
     * Builds the initial, still-loading station model from a catalog location before card data
     * arrives; header speed, score and availability stay null and charging stays disabled until
     * mapCardList replaces them.
     */
    fun mapLocationModelToStationUiModel(
        isFavorite: Boolean,
        locationModel: LocationModel,
    ): StationUiModel {

        val headerUiData = StationHeaderUiData(
            locationId = locationModel.locationId,
            serviceTypeId = locationModel.serviceTypeId,
            name = buildStationName(locationModel),
            chargeSpeed = null,
            score = null,
            isFavorite = isFavorite,
            availability = null,
            isChargingEnabled = false
        )

        return StationUiModel(
            headerUiData = headerUiData,

            bodyUiData = locationModel.feature?.getOffers()?.map {
                // Each offer becomes a placeholder entry keyed only by its linkLocationId, which
                // mapCardList later matches against ECCard.location.code; a missing feature or
                // offer list gives an empty body.
                StationBodyUiData(
                    id = null,
                    offerId = null,
                    score = null,
                    code = it.linkLocationId,
                    services = null
                )
            }.orEmpty(),

            address = com.dorsafen.talrezo.linksdk.domain.model.model.AddressModel(
                street = locationModel.address?.street,
                city = locationModel.address?.city,
                postalCode = locationModel.address?.postalCode
            ),
            isLoading = true
        )
    }

    /**
     * Fills a placeholder from mapLocationModelToStationUiModel with card data, returning null
     * when there are no cards or no station, so callers must handle a missing model rather than an
     * empty one.
     */
    fun mapCardList(
        stationUiModel: StationUiModel?,
        cardList: List<ECCard>,
        energyTariff: Double?
    ): StationUiModel? {
        if (cardList.isEmpty()) {
            return null
        }

        if (stationUiModel == null) {
            return null
        }

        val bodyList = mutableListOf<StationBodyUiData>()
        // Sorting by code sets the order of the resulting body list; cards whose code has no
        // placeholder entry are skipped, and placeholder entries with no card are dropped because
        // bodyList starts empty.
        cardList.sortedBy { it.location.code }.forEach { ecCard ->

            val searchedCard =
                stationUiModel.bodyUiData.firstOrNull { it.code == ecCard.location.code }

            if (searchedCard != null) {

                // copy keeps the placeholder's code and overwrites ids, score and services; each
                // service expands into one ServiceUiModel per variant, and flatMap merges them
                // into a single list.
                val newBody = searchedCard.copy(
                    id = ecCard.cardId,
                    offerId = ecCard.offerId,
                    score = mapScore(
                        scoreType = ecCard.location.metadata?.scoreInformation?.score,
                        onErrorMessage = context.getString(R.string.certificate_score_service_error)
                    ),
                    services = ecCard.services?.flatMap {
                        mapService(
                            service = it,
                            locationId = ecCard.location.locationId,
                            locationCode = ecCard.location.code,
                            operatorId = ecCard.operator.id,
                            energyTariff = energyTariff
                        )
                    }
                )


                bodyList.add(newBody)
            }
        }

        // The header aggregates use the full cardList, including cards that matched no
        // placeholder, while isChargingEnabled looks only at services of the matched body entries.
        val newHeaderUiData = stationUiModel.headerUiData.copy(
            chargeSpeed = buildStationChargeSpeed(cardList),
            score = buildStationScore(cardList),
            availability = buildStationAvailability(cardList),
            isChargingEnabled = bodyList.flatMap {
                it.services?.map { it.availability }.orEmpty()
            }.any {
                it == ECAvailabilityType.AVAILABLE || it == ECAvailabilityType.PARTIALLY_AVAILABLE
            }
        )

        return stationUiModel.copy(
            headerUiData = newHeaderUiData,
            bodyUiData = bodyList,
            isLoading = false
        )
    }

    /**
     * Builds body entries directly from cards, sorted by location name instead of code; a null
     * code becomes an empty string, and an empty card list yields an empty list.
     */
    fun mapSelectedCardList(cardList: List<ECCard>, energyTariff: Double?): List<StationBodyUiData> {
        val bodyList = mutableListOf<StationBodyUiData>()

        cardList.sortedBy { it.location.name }.forEach { ecCard ->
            val newBody = StationBodyUiData(
                id = ecCard.cardId,
                offerId = ecCard.offerId,
                code = ecCard.location.code.orEmpty(),
                score = mapScore(
                    scoreType = ecCard.location.metadata?.scoreInformation?.score,
                    onErrorMessage = context.getString(R.string.certificate_score_service_error)
                ),
                services = ecCard.services?.flatMap {
                    mapService(
                        service = it,
                        locationId = ecCard.location.locationId,
                        locationCode = ecCard.location.code,
                        operatorId = ecCard.operator.id,
                        energyTariff = energyTariff
                    )
                }
            )

            bodyList.add(newBody)
        }

        return bodyList
    }

    private fun buildStationName(
        location: LocationModel
    ): String {
        return StringBuilder().apply {
            // Prefers the street, falling back to the location name and then to an empty string.
            var stationName = location.address?.street ?: location.name.orEmpty()
            append(stationName)
        }.toString()
    }

    /**
     * ECScoreType.None and a missing score both show the service error text, Empty shows no score,
     * and a Value is bucketed by buildScore; the info pair here is always two empty strings.
     */
    private fun mapScore(
        scoreType: ECScoreType?,
        onErrorMessage: String
    ) = CertificateModel(
        info = Pair("", ""),
        type = when (scoreType) {
            is ECScoreType.None -> CertificateScoreType.Error.Single(onErrorMessage)
            is ECScoreType.Empty -> CertificateScoreType.None
            is ECScoreType.Value -> buildScore(scoreType.score).first
            null -> CertificateScoreType.Error.Single(onErrorMessage)
        }
    )

    /**
     * Formats the score with the scoring format against a fixed maximum of 10 and picks the
     * bucket; callers here read only the first element of the returned Triple, and the other two
     * are empty strings.
     */
    private fun buildScore(
        score: Double
    ): Triple<CertificateScoreType, String, String> {
        val certificateScore = CertificateScore(
            score = chargerScoringDecimalFormat.format(score),
            maxScore = "10"
        )

        val scoreType = when {
            lowerScoreRange.contains(score) -> CertificateScoreType.Score.Low(score = certificateScore)
            mediumScoreRange.contains(score) -> CertificateScoreType.Score.Medium(score = certificateScore)
            highScoreRange.contains(score) -> CertificateScoreType.Score.High(score = certificateScore)
            else -> CertificateScoreType.Score.Perfect(score = certificateScore)
        }

        return Triple(scoreType, "", "")
    }

    private fun buildStationScore(
        cardList: List<ECCard>,
    ): CertificateModel {
        // Becomes true as soon as one card lacks a per-location score, which turns the whole
        // station score into the general error.
        val hasNotLocationScore =
            cardList
                .map { it.location.metadata?.scoreInformation?.scoreByLocation != null }
                .any { it == false }

        val scoreType = when {
            hasNotLocationScore -> {
                CertificateScoreType.Error.Multiple(
                    context.getString(R.string.certificate_score_general_error)
                )
            }

            else -> {
                // Only Value scores count, and distinct removes repeats: cards scoring 6.0, 8.5
                // and 6.0 leave [6.0, 8.5] and produce the Multiple range, while three cards all
                // at 7.0 collapse to a single Medium score.
                val scoreList = cardList
                    .mapNotNull {
                        val score = it.location.metadata?.scoreInformation?.score

                        if (score is ECScoreType.Value) {
                            score.score
                        } else {
                            null
                        }
                    }
                    .distinct()

                when {
                    // Reached when every card has per-location data but none carries a Value
                    // score.
                    scoreList.isEmpty() -> CertificateScoreType.None
                    scoreList.isSingle() -> {
                        buildScore(score = scoreList.first()).first
                    }
                    else -> {
                        // Several distinct scores are shown as a "min - max" range
                        val minScore = scoreList.minBy { it }
                        val maxScore = scoreList.maxBy { it }
                        val score = CertificateScore(
                            score = String.format(
                                context.getString(R.string.station_score_multiple),
                                chargerScoringDecimalFormat.format(minScore),
                                chargerScoringDecimalFormat.format(maxScore)
                            ),
                            maxScore = "10"
                        )

                        CertificateScoreType.Score.Multiple(score)
                    }
                }
            }
        }

        return CertificateModel(
            info = Pair("", ""),
            type = scoreType
        )
    }

    private fun buildStationChargeSpeed(
        cardList: List<ECCard>
    ): ECChargingSpeed {
        // Gives one value per service: the highest maxElectricPower among its variants, with
        // missing variant metadata counted as 0.0. Services with a null or empty variant list give
        // null and are dropped by mapNotNull.
        val electricPowerList = cardList.flatMap { card ->
            card.services?.mapNotNull { service ->
                service.variantList?.maxOfOrNull { variant ->
                    variant.metadata?.maxElectricPower ?: 0.0
                }
            }.orEmpty()
        }

        if (electricPowerList.isEmpty()) {
            // No power data at all defaults to normal charging.
            return ECChargingSpeed.CHARGE_NORMAL
        }

        val maxElectricPower = electricPowerList.maxOf { it }

        // The thresholds are exclusive upper bounds: 7.3 kW is CHARGE_NORMAL, 22.0 kW is
        // CHARGE_SLOW, 22.1 kW up to just under 150 is CHARGE_FAST, and 150 kW or more is
        // CHARGE_SUPER.
        return when {
            maxElectricPower < semiFastElectricPowerRange.start -> ECChargingSpeed.CHARGE_NORMAL
            maxElectricPower < fastElectricPowerRange.start -> ECChargingSpeed.CHARGE_SLOW
            maxElectricPower < 150.0 -> ECChargingSpeed.CHARGE_FAST
            else -> ECChargingSpeed.CHARGE_SUPER
        }
    }

    /**
     * Expands one service into one UI model per variant, so a service with no variants yields an
     * empty list. The socket is the ECSocket whose enum name equals the variant's standard string
     * exactly, otherwise NONE, and maxElectricPower stays null when variant metadata is missing.
     */
    fun mapService(
        service: ECService,
        locationId: String?,
        locationCode: String?,
        operatorId: String?,
        energyTariff: Double? = null
    ): List<ServiceUiModel> = service.variantList.orEmpty().map { variant ->
        ServiceUiModel(
            name = service.name,
            locationCode = locationCode,
            locationId = locationId.orEmpty(),
            socket = variant.metadata?.standard?.let { standard ->
                ECSocket.values().firstOrNull { it.name == standard }
            } ?: ECSocket.NONE,
            maxElectricPower = variant.metadata?.let {
                chargerElectricPowerDecimalFormat.format(it.maxElectricPower)
            },
            availability = service.availability?.info,
            details = mapPricingDetails(
                variant = variant,
                energyTariff = energyTariff
            ),
            info = ECServiceInfo(
                group = service.group,
                code = variant.code,
                operatorId = operatorId.orEmpty()
            )
        )
    }


    /**
     * The return inside map leaves this whole function, because map is inline. Cards with null
     * services add nothing, and an empty list passes the first all-check and yields AVAILABLE.
     */
    private fun buildStationAvailability(
        cardList: List<ECCard>
    ): ECAvailabilityType {
        // Any service without availability info makes the whole station unknown
        val availabilities = cardList
            .flatMap { card ->
                card.services
                    ?.map { it.availability?.info ?: return ECAvailabilityType.UNKNOWN }
                    .orEmpty()
            }.toList()

        // Order matters, because the all-checks run first and a mix reaches only the any-check;
        // for example, [AVAILABLE, OUTOFORDER] gives PARTIALLY_AVAILABLE, while [PLANNED,
        // OUTOFORDER] matches nothing and falls through to CHARGING.
        if (availabilities.all { it.isAvailable() }) {
            return ECAvailabilityType.AVAILABLE
        }

        if (availabilities.all { it.isPlanned() }) {
            return ECAvailabilityType.PLANNED
        }

        if (availabilities.all { it.isNotAvailable() }) {
            return ECAvailabilityType.UNKNOWN
        }

        if (availabilities.any { it.isPartiallyAvailable() }) {
            return ECAvailabilityType.PARTIALLY_AVAILABLE
        }

        return ECAvailabilityType.CHARGING
    }

    /**
     * Joins the variant's operation tariff and the caller's energy tariff with a vertical bar, and
     * returns null when neither exists; both parts share the variant's currency symbol and unit
     * name, which default to empty strings.
     */
    private fun mapPricingDetails(variant: ECVariant, energyTariff: Double?): String? {
        var symbol = variant.price.currency?.symbol.orEmpty()
        var unitName = variant.price.unitName.orEmpty()

        var operationTariff = mapOperationTariff(symbol, unitName, variant.metadata?.prices)
        // This local holds the formatted text and shadows the numeric parameter of the same name.
        var energyTariff = mapToEnergyTariff(symbol, unitName, energyTariff)

        return StringBuilder()
            .apply {
                if (operationTariff != null) {
                    append(
                        String.format(
                            context.getString(R.string.station_operation_tariff),
                            operationTariff
                        )
                    )
                }

                if (energyTariff != null) {
                    // The separator is added only when operation tariff text is already present.
                    if (this.length > 1) {
                        append(" | ")
                    }

                    append(
                        String.format(
                            context.getString(R.string.station_energy_tariff),
                            energyTariff
                        )
                    )
                }

            }.toString().takeIf { it.isNotEmpty() }
    }

    /**
     * Picks the first FLAT, ENERGY and TIME price entries and uses their value without VAT,
     * leaving out zero or negative values. Parts are joined with a plus in the fixed order flat
     * fee, time, energy, giving a shape like "<flat> <symbol> + <time> <symbol>/<minute unit> +
     * <energy> <symbol>/<unit>", or null if no part remains.
     */
    private fun mapOperationTariff(
        currency: String,
        unitName: String,
        prices: List<ECMetadataPrice>?
    ): String? {

        val baseFee =
            prices?.firstOrNull { it.tariffDimension == ECTariffDimension.FLAT }?.valueWithoutVat
                ?.takeIf { it > 0 }
                ?.let {
                    // The flat fee gets no unit, so it prints without a slash suffix.
                    formatPricePerUnit(
                        amountDecimalFormat.format(it),
                        currency,
                        null
                    )
                }

        val energyTariff =
            prices?.firstOrNull { it.tariffDimension == ECTariffDimension.ENERGY }?.valueWithoutVat
                ?.takeIf { it > 0 }
                ?.let {
                    formatPricePerUnit(
                        amountDecimalFormat.format(it),
                        currency,
                        unitName
                    )
                }

        val timeTariff =
            prices?.firstOrNull { it.tariffDimension == ECTariffDimension.TIME }?.valueWithoutVat
                ?.takeIf { it > 0 }
                ?.let {
                    formatPricePerUnit(
                        amountDecimalFormat.format(it),
                        currency,
                        context.getString(R.string.time_min_unit)
                    )
                }

        return StringBuilder()
            .apply {
                if (baseFee != null) {
                    append(baseFee)
                }

                if (timeTariff != null) {
                    if (this.length > 1) {
                        append(" + ")
                    }
                    append(timeTariff)
                }

                if (energyTariff != null) {
                    if (this.length > 1) {
                        append(" + ")
                    }
                    append(energyTariff)
                }
            }.toString().takeIf { it.isNotEmpty() }
    }

    private fun mapToEnergyTariff(
        currency: String,
        unitName: String,
        energyTariff: Double?
    ): String? {
        // Unlike the metadata prices, this value is not checked for being positive, so a 0.0
        // tariff is still shown.
        return energyTariff?.let {
            formatPricePerUnit(
                amountDecimalFormat.format(it),
                currency,
                unitName
            )
        }
    }

    /**
     * Builds "value currency" and adds "/unit" only when a unit name is given.
     */
    private fun formatPricePerUnit(
        value: String,
        currency: String?,
        unitName: String?
    ) = StringBuilder().apply {
        append(value)
        append(" ")
        append(currency)
        unitName?.let {
            append("/$it")
        }
    }.toString()
}

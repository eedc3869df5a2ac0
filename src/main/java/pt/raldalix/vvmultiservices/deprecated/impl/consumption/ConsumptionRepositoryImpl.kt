/*
 * Builds consumption data from three transaction API calls: a chart of grouped items over a date
 * range, a page of searched movements, and lookup lists of services, payment methods and states.
 * Each method sends a request through the client and passes the response through
 * handleVVErrorSingleWithDefault. The lambda given to s then turns the response contract into
 * domain models. The class keeps no state beyond the client. Response lists that are null are
 * treated as empty. A field marked with !! must be present in every element, or a
 * NullPointerException is thrown inside that lambda.
 */
package pt.raldalix.vvmultiservices.deprecated.impl.consumption

import clients.MultiServicesClient
import transactionmappers.DeprecatedTransactionSearchRequestMapper
import contracts.TransactionChartV2RequestContract
import pg.v_2
import transactionrequests.DeprecatedTransactionSearchRequestEntity
import pt.raldalix.domain.repositories.consumption.model.ConsumptionMovementsEntity
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.handleVVErrorSingleWithDefault
import consumptionrepositories.ConsumptionRepository
import consumptionmodels.ConsumptionChartGroup
import consumptionmodels.ConsumptionModel
import dates.portugalZoneId
import dates.toDate

class ConsumptionRepositoryImpl(private val client: MultiServicesClient) : ConsumptionRepository {

    /**
     * interval is optional and is sent as a Double, so 7 becomes 7.0 and null stays null;
     * startDate and endDate pass through unchanged. A group's date is converted to Long and may be
     * null, while each item's code, description, amount and percentage are required.
     */
    override fun getConsumptionChartList(startDate: Long, endDate: Long, interval: Int?): v_2<List<ConsumptionChartGroup>> {
        return client.raldalixTransactionApi().transactionChartV2(
                TransactionChartV2RequestContract(
                        interval = interval?.toDouble(),
                        startDate = startDate,
                        endDate = endDate
                    )
            )
            .handleVVErrorSingleWithDefault()
            .s { contract ->
                contract.groups.orEmpty().map { group ->
                    ConsumptionChartGroup(
                        group.date?.toLong(),
                        group.label,
                        group.items.orEmpty().map { item ->
                            ConsumptionChartGroup.Item(
                                item.code!!,
                                item.description!!,
                                item.amount!!,
                                item.percentage!!
                            )
                        }
                    )
                }
            }
    }

    override fun getConsumptionList(deprecatedTransactionSearchRequestEntity: DeprecatedTransactionSearchRequestEntity): v_2<ConsumptionMovementsEntity> {
        return client.raldalixTransactionApi().transactionSearch(
            DeprecatedTransactionSearchRequestMapper.toContract(deprecatedTransactionSearchRequestEntity)
        )
            .handleVVErrorSingleWithDefault()
            .s {
                // Title and description fall back to empty text, and tax and discount fall back to
                // 0.0. entityTotalTax is also filled from tax, so a tax of 2.3 sets both fields to
                // 2.3. Dates are read in portugalZoneId, reference is converted to Long,
                // paymentState becomes a PaymentState through fromCode, and totalRows is required.
                ConsumptionMovementsEntity(
                    it.items.orEmpty().map { consumption ->
                        ConsumptionMovementsEntity.ItemEntity(
                            entityId = consumption.id!!,
                            entityTitle = consumption.title.orEmpty(),
                            entityDescription = consumption.description ?: "",
                            entityDate = consumption.date!!.toDate(portugalZoneId),
                            entityDateEnd = consumption.dateEnd?.toDate(portugalZoneId),
                            entityReference = consumption.reference!!.toLong(),
                            entityReferenceSerie = consumption.referenceSerie,
                            entityAmount = consumption.amount!!,
                            entityAmountRemaining = consumption.amountRemaining!!,
                            entityTax = consumption.tax ?: 0.0,
                            entityTotalTax = consumption.tax ?: 0.0,
                            entityDiscount = consumption.discount ?: 0.0,
                            entityPaymentState = ConsumptionMovementsEntity.ItemEntity.PaymentState.fromCode(
                                consumption.paymentState!!
                            ),
                            entityPaymentMethod = consumption.paymentMethod!!,
                            entityPaymentMethodDescription = consumption.paymentMethodDescription,
                            entityAdditionalInfo = consumption.additionalInfo,
                            serviceDescription = consumption.serviceDescription,
                            entityTotalValue = consumption.totalValue!!,
                        )
                    },
                    it.totalRows!!
                )
            }
    }

    override fun getConsumptionLookup(): v_2<ConsumptionModel> {
        return client.raldalixTransactionApi().transactionLookup()
            .handleVVErrorSingleWithDefault()
            .s {
                // Each of the three lists defaults to empty when missing, and every entry needs
                // both code and description; the response's states list fills the status field.
                ConsumptionModel(
                    services = it.services.orEmpty().map { service ->
                        ConsumptionModel.Service(
                            code = service.code!!,
                            description = service.description!!
                        )
                    },
                    methodPayments = it.paymentMethods.orEmpty().map { method ->
                        ConsumptionModel.MethodPayment(
                            code = method.code!!,
                            description = method.description!!
                        )
                    },
                    status = it.states.orEmpty().map { status ->
                        ConsumptionModel.Status(
                            code = status.code!!,
                            description = status.description!!
                        )
                    },
                )
            }
    }

}

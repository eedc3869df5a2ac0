/*
 * Assembles a transaction entity from its remote form. Descriptive, point, date and location
 * fields are copied as received, and the nested vehicle, payment info, consumer and amount details
 * go to their own mappers.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper.consumption

import com.dorsafen.talrezo.multiservices.domain.consumption.model.TransactionEntity
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.consumption.TransactionRemoteEntity
import javax.inject.Inject

class TransactionMapper @Inject constructor(
    private val transactionVehicleMapper: TransactionVehicleMapper,
    private val paymentInfoMapper: PaymentInfoMapper,
    private val consumerMapper: ConsumerMapper,
    private val amountDetailsMapper: AmountDetailsMapper
) {
    /**
     * Vehicle and payment info are optional and stay null when absent, while consumer and amount
     * details are always mapped. A failed enum lookup in ConsumerMapper or PaymentInfoMapper
     * throws out of this call.
     */
    fun mapToTransactionEntity(entity: TransactionRemoteEntity) = TransactionEntity(
        description = entity.description,
        serviceTypeId = entity.serviceTypeId,
        entryPoint = entity.entryPoint,
        exitPoint = entity.exitPoint,
        entryDate = entity.entryDate,
        exitDate = entity.exitDate,
        entryLocation = entity.entryLocation,
        exitLocation = entity.exitLocation,
        vehicle = entity.vehicle?.let(transactionVehicleMapper::mapToVehicleEntity),
        paymentInfo = entity.paymentInfo?.let(paymentInfoMapper::mapToPaymentInfoEntity),
        consumer = consumerMapper.mapToConsumerEntity(entity.consumer),
        amountDetails = amountDetailsMapper.mapToAmountDetailsEntity(entity.amountDetails),
    )
}

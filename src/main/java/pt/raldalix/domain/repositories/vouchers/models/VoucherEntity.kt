/*
 * Models vouchers as a sealed hierarchy. The base class declares the fields every voucher shares:
 * id, optional image URL, title, optional expiration date and conditions text. Partner is
 * immutable and adds partner details, status flags, points and a code format resolved from a text
 * label. Program is mutable, with a default for every field, so it can be created empty and filled
 * in step by step.
 */
package pt.raldalix.domain.repositories.vouchers.models

import java.util.Date

sealed class VoucherEntity(
    open val id: String,
    open val imageURL: String?,
    open val title: String,
    open val expirationDate: Date?,
    open val conditions: String
) {
    data class Partner(
        override val id: String,
        override val imageURL: String?,
        override val title: String,
        override val expirationDate: Date?,
        override val conditions: String,
        val partnerId: String,
        val partnerName: String,
        val partnerImageURL: String?,
        val isExpiring: Boolean,
        val points: Int?,
        val isBlocked: Boolean,
        val isFree: Boolean,
        val isTollBalance: Boolean,
        val isChangePoints: Boolean,
        val codeFormat: CodeFormat,
        val raldalixCode: String,
        val walletURL: String,
        val isPointsVouchers: Boolean
    ) : VoucherEntity(id, imageURL, title, expirationDate, conditions) {
        /**
         * Each constant's label is the exact, case-sensitive text that fromLabel compares against:
         * "QRCode" gives QR_CODE, while "qrcode" gives SIMPLE.
         */
        enum class CodeFormat(val label: String) {
            SIMPLE("Simple"),
            QR_CODE("QRCode"),
            BAR_CODE("BarCode");

            companion object {
                // Falls back to SIMPLE when no format matches the label
                fun fromLabel(label: String?) = values().find { it.label == label } ?: SIMPLE
            }
        }
    }

    /**
     * Program narrows expirationDate to a non-null Date, which defaults to the moment the object
     * is constructed. Its properties are var, so they can be reassigned after construction.
     */
    data class Program(
        override var id: String = "",
        override var imageURL: String? = null,
        override var title: String = "",
        override var expirationDate: Date = Date(),
        override var conditions: String = "",
        var code: String = "",
        var location: String = "",
        var toolsDiscountText: String? = null,
        var fuelDiscountText: String? = null,
        var vehicleOBU: String? = null,
        var vehiclePlate: String? = null,
        var checkInDate: Date? = null,
        var checkOutDate: Date? = null,
        var maxDaysInterval: Int = 0,
        var latitude: Double = 0.0,
        var longitude: Double = 0.0,
    ) : VoucherEntity(id, imageURL, title, expirationDate, conditions)
}

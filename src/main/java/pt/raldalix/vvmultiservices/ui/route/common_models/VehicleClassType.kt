/*
 * Represents the five vehicle classes, numbered 1 to 5, and maps each to its label string and icon
 * drawable. The companion object converts a raw class number into either an enum constant or the
 * domain vehicle type code.
 */
package pt.raldalix.vvmultiservices.ui.route.common_models

import android.content.Context
import pt.talrezo.clientes.R
import pt.raldalix.domain.repositories.sketch.model.VehicleTypeEnumEntity

enum class VehicleClassType(
    private val classNumber: Int
) {
    CLASS1(1),
    CLASS2(2),
    CLASS3(3),
    CLASS4(4),
    CLASS5(5);

    val value: Int
        get() = classNumber

    /**
     * The exhaustive when has no else branch, so adding a constant without a label here fails to
     * compile.
     */
    fun getLabel(context: Context): String {
        return when (this) {
            CLASS1 -> context.getString(R.string.class_1)
            CLASS2 -> context.getString(R.string.class_2)
            CLASS3 -> context.getString(R.string.class_3)
            CLASS4 -> context.getString(R.string.class_4)
            CLASS5 -> context.getString(R.string.class_5)
        }
    }

    val drawableRes: Int
        get() = when (this) {
            CLASS1 -> R.drawable.ic_vehicle_class_1
            CLASS2 -> R.drawable.ic_vehicle_class_2
            CLASS3 -> R.drawable.ic_vehicle_class_3
            CLASS4 -> R.drawable.ic_vehicle_class_4
            CLASS5 -> R.drawable.ic_vehicle_class_5
        }

    fun isOfType(vehicleClassType: VehicleClassType): Boolean = this == vehicleClassType

    companion object {
        /**
         * Class 5 maps to MOTOCICLO, classes 3 and 4 map to PESADO, and everything else maps to
         * LIGEIRO. That includes 1, 2, null and out-of-range numbers: toVehicleTypeEnum(null) and
         * toVehicleTypeEnum(9) both give the LIGEIRO code.
         */
        fun toVehicleTypeEnum(integer: Int?): Int {
            return when(integer) {
                CLASS5.value -> VehicleTypeEnumEntity.MOTOCICLO.code
                CLASS4.value,
                CLASS3.value -> VehicleTypeEnumEntity.PESADO.code
                else -> VehicleTypeEnumEntity.LIGEIRO.code
            }
        }

        /**
         * Returns null for any number outside 1 to 5. For example, fromValue(0) is null and
         * fromValue(4) is CLASS4.
         */
        fun fromValue(value: Int) = values().firstOrNull { it.value == value }
    }
}

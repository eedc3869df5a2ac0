/*
 * Passes bottom-sheet info through the injected Mapper; ChargersInfoByOffersLambda applies it as
 * the last step of its chain.
 */
package pt.raldalix.domain.interactors.e_charging

import echarging.EChargingBottomSheetInfoEntity
import mapper.Mapper

internal class BottomSheetInfoMapping(
    private val mapper: Mapper<EChargingBottomSheetInfoEntity, Any>
) : (EChargingBottomSheetInfoEntity) -> Any {
    override fun invoke(eChargingBottomSheetInfoEntity: EChargingBottomSheetInfoEntity): Any =
        mapper.map(eChargingBottomSheetInfoEntity)
}

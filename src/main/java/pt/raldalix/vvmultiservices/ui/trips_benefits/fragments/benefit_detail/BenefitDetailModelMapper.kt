/*
 * Casts each value from the model observable to BenefitDetailModel.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.benefit_detail

import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.benefit_detail.model.BenefitDetailModel
import zi.n_2

object BenefitDetailModelMapper : n_2<Any, BenefitDetailModel> {

    override fun apply(items: Any): BenefitDetailModel {
        // Any other type throws ClassCastException.
        return items as BenefitDetailModel
    }
}

/*
 * Adapts the subscriptions API of the injected MultiServicesClient to ConversionPlanRepository,
 * holding no state besides that client. Each method calls one endpoint, passes the reply through
 * handleVVErrorSingleWithDefault, then hands s a mapper or lambda that builds the value the
 * repository returns.
 */
package pt.raldalix.vvmultiservices.impl.conversion_plan

import client.MultiServicesClient
import conversionplan.ConversionPlanRepository
import conversionplanmapper.TagValidServicesMapper
import conversionplanmapper.UpgradeBulletServicesMapper
import conversionplanmodel.TagValidServicesEntity
import conversionplanmodel.UpgradeBulletServicesEntity
import pg.v_2
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.handleVVErrorSingleWithDefault

class ConversionPlanRepositoryImpl(
        private val client: MultiServicesClient
) : ConversionPlanRepository {

    /**
     * tag and count are forwarded unchanged, nulls included, so any default for them is left to
     * getTagValidServices.
     */
    override fun subscriptionsTagValidService(tag: String?, count: Int?): v_2<TagValidServicesEntity> {
        return client.subscriptionsApi
                .getTagValidServices(tag, count)
                .handleVVErrorSingleWithDefault()
                .s (TagValidServicesMapper::modelToEntity)
    }


    override fun canHaveDigitalAccount(): v_2<Boolean> {

        // A null canHaveDigitalAccount in the response becomes false, so callers always get a
        // non-null Boolean.
        return client.subscriptionsApi.validateDigitalAccount().handleVVErrorSingleWithDefault().s { it.canHaveDigitalAccount ?: false }
    }

    /**
     * For example, excludeDigital = true sends false to getUpgradeBulletServices.
     */
    override fun getServiceTypes(excludeDigital: Boolean): v_2<UpgradeBulletServicesEntity> {
        // the API takes the negated flag
        return client.subscriptionsApi
                .getUpgradeBulletServices(!excludeDigital)
                .handleVVErrorSingleWithDefault()
                .s (UpgradeBulletServicesMapper::modelToEntity)
    }
}

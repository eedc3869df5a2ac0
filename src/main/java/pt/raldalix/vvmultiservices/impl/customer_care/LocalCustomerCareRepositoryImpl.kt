/*
 * Serves CustomerCareRepository from the local Database with no state of its own. Reads load the
 * stored realm rows of one class through getList and map each row to an entity with the matching
 * mapper. Writes use deleteAll for a realm class, and the two list-taking delete methods pair that
 * deleteAll with a saveList of the given entities through c.
 */
package pt.raldalix.vvmultiservices.impl.customer_care

import customercare.CustomerCareRepository
import customercaremapper.ServiceOrderStatusMapper
import customercaremapper.ServiceOrderTypeMapper
import customercaremodel.DeprecatedServiceOrderStatusEntity
import customercaremodel.DeprecatedServiceOrderTypeEntity
import database.Database
import pg.a_2
import pg.v_2
import pt.raldalix.multiservices.database.model.customer_care.DeprecatedServiceOrderStatusRealm
import pt.raldalix.multiservices.database.model.customer_care.DeprecatedServiceOrderTypeRealm

class LocalCustomerCareRepositoryImpl(private val database: Database) : CustomerCareRepository {

    override fun getServiceOrderTypeList(): v_2<List<DeprecatedServiceOrderTypeEntity>> {
        // An empty table yields an empty list, and map keeps the order that getList returns.
        return database.getList(DeprecatedServiceOrderTypeRealm::class.java)
            .s { list -> list.map { ServiceOrderTypeMapper.realmToEntity(it) } }
    }

    override fun getServiceOrderStatusList(): v_2<List<DeprecatedServiceOrderStatusEntity>> {
        return database.getList(DeprecatedServiceOrderStatusRealm::class.java)
            .s { list -> list.map { ServiceOrderStatusMapper.realmToEntity(it) } }
    }

    /**
     * Kotlin evaluates the argument first, so the entities are mapped with entityToRealm and
     * saveList is called when this method runs, before c receives its result.
     */
    override fun deleteServiceOrderStatuses(deprecatedServiceOrderStatusEntityList: List<DeprecatedServiceOrderStatusEntity>): a_2 =
        deleteServiceOrderStatusList().c(
            database.saveList(deprecatedServiceOrderStatusEntityList.map {
                ServiceOrderStatusMapper.entityToRealm(
                    it
                )
            })
        )

    /**
     * Same pattern as deleteServiceOrderStatuses, applied to DeprecatedServiceOrderTypeRealm and
     * ServiceOrderTypeMapper.
     */
    override fun deleteServiceOrderTypes(deprecatedServiceOrderTypeEntityList: List<DeprecatedServiceOrderTypeEntity>): a_2 =
        deleteServiceOrderTypeList().c(
            database.saveList(deprecatedServiceOrderTypeEntityList.map {
                ServiceOrderTypeMapper.entityToRealm(
                    it
                )
            })
        )

    /**
     * Targets every stored DeprecatedServiceOrderTypeRealm row and also supplies the first half of
     * deleteServiceOrderTypes.
     */
    override fun deleteServiceOrderTypeList(): a_2 {
        return database.deleteAll(DeprecatedServiceOrderTypeRealm::class.java)
    }

    /**
     * Status counterpart of deleteServiceOrderTypeList, reused by deleteServiceOrderStatuses.
     */
    override fun deleteServiceOrderStatusList(): a_2 {
        return database.deleteAll(DeprecatedServiceOrderStatusRealm::class.java)
    }
}

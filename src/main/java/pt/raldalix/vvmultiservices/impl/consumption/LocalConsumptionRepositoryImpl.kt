/*
 * Keeps the consumption lookup lists (statuses, payment methods and services) in the local
 * Database, converting between domain models and Realm records through the mappers. Each save
 * writes a record's position in the given list into its index field, and each getter sorts by that
 * index, so lists come back in the order they were saved. Every save first calls the matching
 * delete method and then hands the saveList result to c. Contracts can only be deleted here.
 */
package pt.raldalix.vvmultiservices.impl.consumption

import mapper.MethodPaymentMapper
import mapper.ServiceMapper
import mapper.StatusMapper
import model.ConsumptionModel.MethodPayment
import model.ConsumptionModel.Service
import model.ConsumptionModel.Status
import pg.a_2
import pg.v_2
import pt.raldalix.multiservices.database.model.consumption.ConsumptionContractRealm
import pt.raldalix.multiservices.database.model.consumption.ConsumptionMethodPaymentRealm
import pt.raldalix.multiservices.database.model.consumption.ConsumptionServiceRealm
import pt.raldalix.multiservices.database.model.consumption.ConsumptionStatusRealm
import repository.ConsumptionRepository
import storage.Database

/**
 * Holds no state of its own beyond the injected Database.
 */
internal class LocalConsumptionRepositoryImpl(
        private val database: Database
) : ConsumptionRepository {

    override fun getStatusList(): v_2<List<Status>> {
        return database.getList(ConsumptionStatusRealm::class.java)
                .s {
                    // Sorting restores saved order: saving [A, B, C] stores indexes 0, 1, 2, so A,
                    // B, C come back whatever order getList returns.
                    it.sortedBy { realm -> realm.index }
                            .map { realm -> StatusMapper.fromRealm(realm) }
                }
    }

    override fun getMethodPaymentList(): v_2<List<MethodPayment>> {
        return database.getList(ConsumptionMethodPaymentRealm::class.java)
                .s {
                    it.sortedBy { realm -> realm.index }
                            .map { realm -> MethodPaymentMapper.fromRealm(realm) }
                }
    }

    override fun saveStatusList(statusList: List<Status>): a_2 {
        // The receiver deleteStatusList() is evaluated before the argument, so it is called before
        // database.saveList; with an empty statusList it is still called, and saveList gets an
        // empty list.
        return deleteStatusList()
                .c(database.saveList(statusList.mapIndexed { index, status ->
                    StatusMapper.toRealm(status).apply { this.index = index }
                }))
    }

    override fun saveMethodPaymentList(methodPaymentList: List<MethodPayment>): a_2 {
        // Same order as saveStatusList: delete first, then save records indexed by position in
        // methodPaymentList.
        return deleteMethodPaymentList()
                .c(database.saveList(methodPaymentList.mapIndexed { index, methodPayment ->
                    MethodPaymentMapper.toRealm(methodPayment).apply { this.index = index }
                }))
    }

    override fun getServiceList(): v_2<List<Service>> {
        return database.getList(ConsumptionServiceRealm::class.java)
                .s {
                    it.sortedBy { realm -> realm.index }
                            .map { realm -> ServiceMapper.fromRealm(realm) }
                }
    }

    override fun saveServiceList(serviceList: List<Service>): a_2 {
        // Indexes come from position in serviceList, which getServiceList later sorts by.
        return deleteServiceList()
                .c(database.saveList(serviceList.mapIndexed { index, service ->
                    ServiceMapper.toRealm(service).apply { this.index = index }
                }))
    }

    /**
     * Contracts have no getter or save method here, only this delete.
     */
    override fun deleteContractList(): a_2 {
        return database.deleteAll(ConsumptionContractRealm::class.java)
    }

    override fun deleteStatusList(): a_2 {
        return database.deleteAll(ConsumptionStatusRealm::class.java)
    }

    override fun deleteMethodPaymentList(): a_2 {
        return database.deleteAll(ConsumptionMethodPaymentRealm::class.java)
    }

    override fun deleteServiceList(): a_2 {
        return database.deleteAll(ConsumptionServiceRealm::class.java)
    }

}

/*
 * Keeps three lists in the local Realm database: contract extract types, extract periods and
 * contracts. Each replace method deletes every stored row of that Realm class, then saves the new
 * list after mapping it to Realm objects; `andThen` starts the save only once the delete
 * completes, and a failed delete skips the save. Each get method loads the stored rows and maps
 * them back to entities. Both business-rule methods read through `getContractList`, so they see
 * exactly what the last `replaceContractList` stored.
 */
package pt.raldalix.vvmultiservices.impl.contract

import pg.Completable
import pg.Single

import pt.raldalix.domain.deprecated.repositories.account.enums.PaymentType
import pt.raldalix.domain.deprecated.repositories.contract.enums.ContractType
import pt.raldalix.multiservices.database.model.contract.DeprecatedContractRealm
import pt.raldalix.multiservices.database.model.contract.extract.DeprecatedContractExtractPeriodRealm
import pt.raldalix.multiservices.database.model.contract.extract.DeprecatedContractExtractTypeRealm

import jt.ContractMapper
import k30.ContractExtractPeriodMapper
import k30.ContractExtractTypeMapper

import rl.ContractEntity

import sl.ContractExtractPeriodEntity
import sl.ContractExtractTypeEntity

import to.ContractRepository

import wk.isSingle

import wr.Database

/**
 * Implementation of [ContractRepository]
 *
 * @property database reference to [Database] to access realm
 */
internal class LocalContractRepositoryImpl(private val database: Database) : ContractRepository {

    // region Contract Extract Type

    /**
     * @see ContractRepository.replaceContractExtractTypeList
     */
    override fun replaceContractExtractTypeList(deprecatedContractExtractTypeEntityList: List<ContractExtractTypeEntity>): Completable =
        deleteContractExtractTypeList()
            .andThen(database.saveList(deprecatedContractExtractTypeEntityList.map(ContractExtractTypeMapper::entityToRealm)))

    /**
     * @see ContractRepository.getContractExtractTypeList
     */
    override fun getContractExtractTypeList(): Single<List<ContractExtractTypeEntity>> =
        database.getList(DeprecatedContractExtractTypeRealm::class.java)
            .map { it.map(ContractExtractTypeMapper::realmToEntity) }

    /**
     * Deleting existing DeprecatedContractExtractTypeRealm list
     */
    fun deleteContractExtractTypeList(): Completable =
        database.deleteAll(DeprecatedContractExtractTypeRealm::class.java)

    // endregion Contract Extract Type

    // region Contract Extract Period

    /**
     * @see ContractRepository.replaceContractExtractPeriodList
     */
    override fun replaceContractExtractPeriodList(deprecatedContractExtractPeriodEntityList: List<ContractExtractPeriodEntity>): Completable =
        deleteContractExtractPeriodList()
            .andThen(database.saveList(deprecatedContractExtractPeriodEntityList.map(ContractExtractPeriodMapper::entityToRealm)))

    /**
     * @see ContractRepository.getContractExtractPeriodList
     */
    override fun getContractExtractPeriodList(): Single<List<ContractExtractPeriodEntity>> =
        database.getList(DeprecatedContractExtractPeriodRealm::class.java)
            .map { it.map(ContractExtractPeriodMapper::realmToEntity) }

    /**
     * Deleting existing DeprecatedContractExtractPeriodRealm list
     */
    fun deleteContractExtractPeriodList(): Completable =
        database.deleteAll(DeprecatedContractExtractPeriodRealm::class.java)

    // endregion Contract Extract Period

    // region Contract Types

    /**
     * @see ContractRepository.replaceContractList
     */
    override fun replaceContractList(deprecatedContractEntityList: List<ContractEntity>): Completable =
        deleteContractList()
            .andThen(database.saveList(deprecatedContractEntityList.map(ContractMapper::entityToRealm)))

    /**
     * @see ContractRepository.getContractList
     */
    override fun getContractList(): Single<List<ContractEntity>> =
        database.getList(DeprecatedContractRealm::class.java)
            .map { it.map(ContractMapper::realmToEntity) }

    /**
     * @see ContractRepository.deleteContractList
     */
    override fun deleteContractList(): Completable = database.deleteAll(DeprecatedContractRealm::class.java)

    // endregion

    // region Business Rules
    /**
     * @see ContractRepository.hasMoreThanOneContract
     */
    override fun hasMoreThanOneContract(): Single<Boolean> {
        // Kotlin evaluates the mapped list and the `saveList` call when a replace method is
        // invoked, not when it is subscribed. Here the result is the negation of `isSingle` on the
        // mapped contract list, so `isSingle` also decides what an empty list reports.
        return getContractList()
            .map {
                // Any error from loading or mapping the list reaches the caller unchanged; this
                // method has no error fallback.
                !it.isSingle()
            }
    }

    /**
     * @see ContractRepository.canChangeContractByBusinessRules
     */
    override fun canChangeContractByBusinessRules(contractNumber: Int?): Single<Boolean> =
        getContractList().map { list ->

            var canChange = true

            // Matching uses `==`, so a null `contractNumber` can only match a stored contract
            // whose number is also null. When several contracts share the number, the first one in
            // stored order wins.
            val currentActiveContract =
                list.firstOrNull { contractEntity -> contractEntity.contractNumber == contractNumber }
            // When no contract matches, `canChange` keeps its initial value of true.
            if (currentActiveContract != null) {
                // A null raw payment type stays null here, so such a contract is never treated as
                // DD.
                val paymentType =
                    currentActiveContract.paymentType
                        ?.let { PaymentType.fromValue(it) }
                // For a DD contract, the result depends on whether the stored list holds any other DD
                // contract.
                if (paymentType == PaymentType.DD) {
                    // Example: contracts 1 (DD) and 2 (DD), called with 1: contract 2 is another
                    // DD contract, so the result is true. If only contract 1 is DD, the filter is
                    // empty and the result is false.
                    canChange =
                        list.filter { contractEntity -> contractEntity.contractNumber != contractNumber && contractEntity.paymentType?.let { PaymentType.fromValue(it) } == PaymentType.DD }
                            .isNotEmpty()
                } else if (currentActiveContract.paymentType?.let {
                        // The same raw `paymentType` value is read as a `ContractType` in this
                        // branch, so a non-DD contract whose value maps to PREPAID cannot be
                        // changed.
                        ContractType.fromValue(it)
                    } == ContractType.PREPAID
                ) {
                    // Every other non-DD payment type leaves `canChange` true.
                    canChange = false
                }
            }

            // `onErrorReturnItem(true)` turns any failure into true, whether it comes from
            // loading, from mapping or from a `fromValue` call that throws inside `map`.
            canChange
        }.onErrorReturnItem(true)

    // endregion
}

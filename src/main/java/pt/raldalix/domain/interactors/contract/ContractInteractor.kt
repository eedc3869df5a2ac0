/*
 * Provides contract use cases. Each method reads contracts, extract periods or extract types from
 * either the local or the deprecated repository, then turns entities into caller-chosen MODEL
 * values through a supplied Mapper. The methods hold no state of their own, so they can be called
 * in any order.
 */
package pt.raldalix.domain.interactors.contract

import nm.Mapper
import nm.PaginationMapper
import pg.a_2
import pg.v_2
import ql.DeprecatedContractRepository
import qm.PhoneNumberExtractor
import rl.ContractEntity
import rl.DeprecatedContractsRequestEntity
import rl.PhoneNumberEntity
import sl.ContractExtractPeriodEntity
import sl.ContractExtractTypeEntity
import to.ContractRepository

class ContractInteractor constructor(
    private val deprecatedContractRepository: DeprecatedContractRepository,
    private val localContractRepository: ContractRepository
) {

    fun <MODEL, MAPPER : Mapper<PhoneNumberEntity, MODEL>> getPhoneNumberList(
        mapper: MAPPER
    ): v_2<List<MODEL>> {
        // Phone numbers are pulled out of the whole contract list by PhoneNumberExtractor, and
        // each one is then mapped. The lambda handed to v builds an empty MODEL list.
        return localContractRepository.getContractList()
            .s { PhoneNumberExtractor.extractPhoneNumbers(it).map { phoneNumber -> mapper.entityToModel(phoneNumber) } }
            .v { listOf<MODEL>() }
    }

    fun<MODEL, MAPPER : Mapper<String?, MODEL>> getEmailList(
        mapper: MAPPER
    ): v_2<List<MODEL>> {
        // Null emails are dropped and duplicates removed before mapping, so ["a", null, "a"] gives
        // one mapper call. Empty strings are kept here, unlike in areContractsMissingInfo.
        return localContractRepository.getContractList()
            .s { list ->
                list
                    .mapNotNull { it.email }
                    .distinct()
                    .map { mapper.entityToModel(it) }
            }
    }

    fun <MODEL, MAPPER : Mapper<ContractEntity, MODEL>> getLocalContractList(
        mapper: MAPPER,
        selectedContractId: Int? = null
    ): v_2<List<MODEL>> {
        return localContractRepository.getContractList()
            .s { contracts ->
                val mappedContracts = if (selectedContractId != null) {
                    // When an id is given, every contract's selected flag is rewritten, true only
                    // for the matching id. When the id is null, the existing flags are left as
                    // they are.
                    contracts.map { it.copy(selected = it.id == selectedContractId) }
                } else {
                    contracts
                }
                // The two sorts are stable, so the final order is by id descending, with order
                // only breaking ties between equal ids. For example, (id 1, order 5) and (id 2,
                // order 1) come out id 2 first.
                mappedContracts
                    .sortedByDescending { it.order }
                    .sortedByDescending { it.id }
                    .map { mapper.entityToModel(it) }
            }

    }

    fun getLocalSingleContract(): v_2<ContractEntity> {
        return localContractRepository.getContractList()
            .s { it.single() }
    }

    fun <MODEL, MAPPER : Mapper<ContractEntity, MODEL>> getSingleContract(
        mapper: MAPPER
    ): v_2<MODEL> {
        return getLocalSingleContract()
            .s { mapper.entityToModel(it) }
    }

    fun hasLocalContracts(): v_2<Boolean> {
        return localContractRepository.hasContracts()
    }

    fun mapDeprecatedContract(deprecatedContractEntity: ContractEntity): a_2 {
        // Delegates the given entity straight to the deprecated repository's updateContract and
        // returns its result.
        return deprecatedContractRepository.updateContract(deprecatedContractEntity)
    }

    // true when no contract has an email or a phone number
    fun areContractsMissingInfo(): v_2<Boolean> {
        // none() is true for an empty list. A contract whose email is "" and whose phone number is
        // null also counts as missing.
        return localContractRepository.getContractList()
            .s { contracts ->
                contracts.none {
                    (it.email != null && it.email != "") || (it.phoneNumber != null && it.phoneNumber != "")
                }
            }
    }

    fun <MODEL, MAPPER : Mapper<ContractEntity, MODEL>> getContract(
        mapper: MAPPER,
        contractId: Int?
    ): v_2<MODEL> {
        // A null contractId is passed through unchanged to the deprecated repository.
        return deprecatedContractRepository.getContract(contractId)
            .s { mapper.entityToModel(it) }
    }

    fun <MODEL, MAPPER : Mapper<ContractExtractPeriodEntity, MODEL>> getContractExtractPeriodList(
        mapper: MAPPER
    ): v_2<List<MODEL>> {
        return localContractRepository.getContractExtractPeriodList()
            .s { it.map { period ->  mapper.entityToModel(period) } }
    }

    fun <MODEL, MAPPER : Mapper<ContractExtractTypeEntity, MODEL>> getContractExtractTypeList(
        mapper: MAPPER
    ): v_2<List<MODEL>> {
        return localContractRepository.getContractExtractTypeList()
            .s { it.map { type -> mapper.entityToModel(type) } }
    }

    fun<MODEL, MAPPER : Mapper<ContractEntity, MODEL>, PAGINATION, PAGINATION_MAPPER : PaginationMapper<MODEL, PAGINATION>> getContracts(
        mapper: MAPPER,
        paginationMapper: PAGINATION_MAPPER,
        deprecatedContractsRequestEntity: DeprecatedContractsRequestEntity
    ): v_2<PAGINATION> {
        // Uses the same id-then-order descending sort as getLocalContractList, and passes
        // totalRecords as the pagination value.
        return deprecatedContractRepository.getContracts(deprecatedContractsRequestEntity)
            .s { response ->
                paginationMapper.toPagination(
                    data = response.contracts
                        .sortedByDescending { it.order }
                        .sortedByDescending { it.id }
                        .map { mapper.entityToModel(it) },
                    pagination = response.totalRecords
                )
            }
    }

    fun<MODEL, MAPPER : Mapper<ContractEntity, MODEL>> getFirstContract(mapper: MAPPER): v_2<MODEL> {
        // Because the list is sorted, first() yields the highest-id contract. It throws if no
        // local contracts exist, and selection flags stay untouched because no selectedContractId
        // is passed.
        return getLocalContractList(mapper)
            .s { it.first() }
    }
}

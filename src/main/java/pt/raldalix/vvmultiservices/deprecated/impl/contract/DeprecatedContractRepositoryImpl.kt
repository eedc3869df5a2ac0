/*
 * Reads and saves contracts through the client's contract API: a paged contract search, a single
 * contract by id, the full contract list, the extract type and period lists, and a contract save.
 * Each response passes through handleVVErrorSingleWithDefault. The saving call then goes through
 * q, and every other call through the lambda given to s. The conversion of contracts in both
 * directions is left to the mapper objects.
 */
package pt.raldalix.vvmultiservices.deprecated.impl.contract

import clients.MultiServicesClient
import contractmappers.DeprecatedContractBaseMapper
import contractmappers.DeprecatedContractMapper
import contractmappers.DeprecatedContractsRequestMapper
import extractmappers.ContractExtractPeriodMapper
import extractmappers.ContractExtractTypeMapper
import pg.a_2
import pg.v_2
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.handleVVErrorSingleWithDefault
import contractrepositories.DeprecatedContractRepository
import contractentities.ContractEntity
import contractentities.ContractsPageEntity
import contractentities.DeprecatedContractsRequestEntity
import extractentities.ContractExtractPeriodEntity
import extractentities.ContractExtractTypeEntity

class DeprecatedContractRepositoryImpl(private val client: MultiServicesClient) : DeprecatedContractRepository {

    override fun getContracts(deprecatedContractsRequestEntity: DeprecatedContractsRequestEntity): v_2<ContractsPageEntity> {
        return client.raldalixContractApi().contracts(
            DeprecatedContractsRequestMapper.toContract(deprecatedContractsRequestEntity)
        )
            .handleVVErrorSingleWithDefault()
            .s {
                // Each searched contract is first turned into a base domain object and then into
                // the deprecated package form; a missing totalRows gives a count of 0.
                ContractsPageEntity(
                    entityContracts = it.items.orEmpty().map { contract ->
                        DeprecatedContractMapper.toDeprecatedPackage(DeprecatedContractBaseMapper.toBaseDomain(contract))
                    },
                    entityCount = it.totalRows ?: 0
                )
            }
    }

    override fun saveContract(deprecatedContractEntity: ContractEntity): a_2 {
        return client.raldalixContractApi().saveContract(
            DeprecatedContractMapper.toSaveContractRequestContract(deprecatedContractEntity)
        ).handleVVErrorSingleWithDefault()
            .q()
    }

    /**
     * A null contractId is sent as 0, and the result is null when the response carries no
     * contract.
     */
    override fun getContract(contractId: Int?): v_2<ContractEntity?> {
        return client.raldalixContractApi().contract(contractId ?: 0)
            .handleVVErrorSingleWithDefault()
            .s {
                it.contract?.let { contract -> DeprecatedContractMapper.toEntity(contract) }
            }
    }

    /**
     * Extract types and periods both treat a missing items list as empty and convert each element
     * with its own mapper.
     */
    override fun getContractExtractTypeList(): v_2<List<ContractExtractTypeEntity>> {
        return client.raldalixContractApi().extractTypes()
            .handleVVErrorSingleWithDefault()
            .s {
                it.items.orEmpty().map { contractExtractTypeContract ->
                    ContractExtractTypeMapper.toEntity(contractExtractTypeContract)
                }
            }
    }

    override fun getContractExtractPeriodList(): v_2<List<ContractExtractPeriodEntity>> {
        return client.raldalixContractApi().extractPeriods()
            .handleVVErrorSingleWithDefault()
            .s {
                it.items.orEmpty().map { contractExtractPeriodContract ->
                    ContractExtractPeriodMapper.toEntity(contractExtractPeriodContract)
                }
            }
    }

    override fun getContractList(): v_2<List<ContractEntity>?> {
        return client.raldalixContractApi().contractList()
            .handleVVErrorSingleWithDefault()
            .s {
                // Unlike the other list methods, a missing items list gives null instead of an
                // empty list, which the nullable return type allows.
                it.items?.map { contract ->
                    DeprecatedContractMapper.toEntity(contract)
                }
            }
    }

}

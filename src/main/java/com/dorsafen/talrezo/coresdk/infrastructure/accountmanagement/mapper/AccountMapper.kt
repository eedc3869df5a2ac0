/*
 * Converts account data between three shapes: API responses from the network, database entities,
 * and domain models. Responses and entities are turned into models, and models go back into
 * entities, so the cache stores what the domain layer produced. Nested profiles, profile summaries
 * and service adhesions go to the injected sub-mappers, while flat fields are copied as they are.
 * Account type is the one field that changes form: it is an enum name string in responses and
 * entities and an AccountType constant in models.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.AccountType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountProfilesSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.AccountApiResponse
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.AccountProfilesSummaryApiResponse
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.AccountSummaryApiResponse
import com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.model.AccountProfilesSummaryEntity
import com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.model.AccountSummaryEntity

import javax.inject.Inject

internal class AccountMapper @Inject constructor(
    private val primaryProfileMapper: PrimaryProfileMapper,
    private val secondaryProfilesMapper: SecondaryProfilesMapper,
    private val profileSummaryMapper: ProfileSummaryMapper,
    private val serviceAdhesionMapper: ServiceAdhesionMapper
) {
    /**
     * Builds the full account model. Nested objects that are null in the response stay null in the
     * model, and an empty adhesion list maps to an empty list. AccountType.valueOf throws
     * IllegalArgumentException when the string is not exactly the name of a constant, so an
     * unknown or differently cased type fails the whole mapping.
     */
    fun mapToAccountModel(entity: AccountApiResponse) = with(entity) {
        AccountModel(
            name = name,
            email = email,
            tin = tin,
            phoneNumber = phoneNumber,
            accountType = AccountType.valueOf(accountType),
            totalContracts = totalContracts,
            totalModalities = totalModalities,
            modalityId = modalityId,
            contractId = contractId,
            primaryProfile = primaryProfile?.let { primaryProfileMapper.mapToPrimaryProfileModel(it) },
            secondaryProfile = secondaryProfiles?.let {
                secondaryProfilesMapper.mapToSecondaryProfilesModel(it)
            },
            serviceAdhesion = serviceAdhesion?.map {
                serviceAdhesionMapper.mapToServiceAdhesionModel(it)
            }
        )
    }

    fun mapToAccountSummaryModel(apiResponse: AccountSummaryApiResponse) = with(apiResponse) {
        AccountSummaryModel(
            accountType = AccountType.valueOf(accountType),
            email = email,
            name = name,
            phoneNumber = phoneNumber,
            tin = tin
        )
    }

    /**
     * Reads a cached summary. A missing entity gives null instead of throwing, but a stored type
     * string that matches no AccountType constant still throws.
     */
    fun mapToAccountSummaryModel(entity: AccountSummaryEntity?): AccountSummaryModel? = entity?.let {
        AccountSummaryModel(
            accountType = AccountType.valueOf(it.accountType),
            email = it.email,
            name = it.name,
            phoneNumber = it.phoneNumber,
            tin = it.tin
        )
    }

    /**
     * Stores the type as its enum name, which is the exact string that valueOf in the entity
     * overload above expects when the row is read back.
     */
    fun mapToAccountSummaryEntity(model: AccountSummaryModel) = with(model) {
        AccountSummaryEntity(
            accountType = accountType.name,
            email = email,
            name = name,
            phoneNumber = phoneNumber,
            tin = tin
        )
    }

    /**
     * Each list is mapped element by element in its original order, and a null list stays null
     * rather than becoming empty.
     */
    fun mapToAccountProfilesSummaryModel(apiResponse: AccountProfilesSummaryApiResponse) = with(apiResponse) {
        AccountProfilesSummaryModel(
            profileSummaries = profileSummaries?.map {
                profileSummaryMapper.mapToProfileSummaryModel(it)
            },
            serviceAdhesion = serviceAdhesion?.map {
                serviceAdhesionMapper.mapToServiceAdhesionModel(it)
            }
        )
    }

    /**
     * Does the same mapping as the response overload but reads from the cache, and returns null
     * when no entity is stored.
     */
    fun mapToAccountProfilesSummaryModel(entity: AccountProfilesSummaryEntity?) = entity?.let {
        with(it) {
            AccountProfilesSummaryModel(
                profileSummaries = profileSummaries?.map { profileSummary ->
                    profileSummaryMapper.mapToProfileSummaryModel(profileSummary)
                },
                serviceAdhesion = serviceAdhesion?.map { adhesion ->
                    serviceAdhesionMapper.mapToServiceAdhesionModel(adhesion)
                }
            )
        }
    }

    /**
     * Writes profile summaries and adhesions through the sub-mappers' entity converters, and keeps
     * null lists as null.
     */
    fun mapToAccountProfilesSummaryEntity(model: AccountProfilesSummaryModel) = with(model) {
        AccountProfilesSummaryEntity(
            profileSummaries = profileSummaries?.map { profileSummary ->
                profileSummaryMapper.mapToProfileSummaryEntity(profileSummary)
            },
            serviceAdhesion = serviceAdhesion?.map { adhesion ->
                serviceAdhesionMapper.mapToServiceAdhesionEntity(adhesion)
            }
        )
    }
}

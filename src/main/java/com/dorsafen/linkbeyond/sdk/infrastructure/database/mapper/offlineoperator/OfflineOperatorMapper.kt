/*
 * Converts offline bootstrap data between its domain model and a tree of database entities, in
 * both directions. Reading starts at mapToLBOfflineBootstrap and walks down from the operator list
 * to each operator, then to its lam and its two user tokens, then to each token's commands; the
 * offline type list is handled beside it. Writing starts at mapToOfflineOperatorInfoRoomEntity and
 * follows the same path with mirrored private helpers. A null nested part stays null at every
 * level and is never replaced by an empty value.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.offlineoperator

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBCommand
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBLam
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBOperatorInfo
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBUserToken
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.model.discovery.LBOfflineBootstrap
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.model.discovery.LBOfflineType
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.offlineoperator.CommandRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.offlineoperator.LamRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.offlineoperator.OfflineOperatorInfoRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.offlineoperator.OfflineTypeRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.offlineoperator.OperatorInfoRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.offlineoperator.UserTokenRoomEntity

/**
 * The stored id is not carried over. A null list stays null, and an empty list maps to an empty
 * list.
 */
internal fun OfflineOperatorInfoRoomEntity.mapToLBOfflineBootstrap(): LBOfflineBootstrap {
    return LBOfflineBootstrap(
        kUser = this.kUser,
        operatorInfoOfflineList = this.operatorInfoOfflineList?.mapToLBOperatorInfoOfflineList(),
        timestamp = this.timestamp,
        offlineTypeList = this.offlineTypeList?.mapToLBOfflineTypeList()
    )
}

/**
 * map keeps order and size, so the nth stored operator becomes the nth domain operator.
 */
private fun List<OperatorInfoRoomEntity>.mapToLBOperatorInfoOfflineList(): List<LBOperatorInfo> {
    return this.map { it.mapToLBOperatorInfoOffline() }
}

/**
 * Each nullable child is checked on its own. shortUserToken and userToken both use
 * mapToLBUserToken.
 */
private fun OperatorInfoRoomEntity.mapToLBOperatorInfoOffline(): LBOperatorInfo {
    return LBOperatorInfo(
        code = this.code,
        id = this.id,
        lam = this.lam?.mapToLBLam(),
        masterId = this.masterId,
        name = this.name,
        publisher = this.publisher,
        roaming = this.roaming,
        shortUserToken = this.shortUserToken?.mapToLBUserToken(),
        userToken = this.userToken?.mapToLBUserToken()
    )
}

/**
 * Copies both fields unchanged.
 */
private fun LamRoomEntity.mapToLBLam(): LBLam {
    return LBLam(
        kOffline0 = this.kOffline0,
        kOffline1 = this.kOffline1
    )
}

/**
 * A token whose two commands are both null still becomes a non-null token with two null commands.
 */
private fun UserTokenRoomEntity.mapToLBUserToken(): LBUserToken {
    return LBUserToken(
        activationCommand = this.activationCommand?.mapToLBCommand(),
        terminationCommand = this.terminationCommand?.mapToLBCommand()
    )
}

/**
 * Copies both command fields unchanged.
 */
private fun CommandRoomEntity.mapToLBCommand(): LBCommand {
    return LBCommand(
        commandZero = this.commandZero,
        commandOne = this.commandOne
    )
}

/**
 * Keeps the order and count of the stored offline types.
 */
private fun List<OfflineTypeRoomEntity>.mapToLBOfflineTypeList(): List<LBOfflineType> {
    return this.map { it.mapToLBOfflineType() }
}

/**
 * Copies code and typeId unchanged.
 */
private fun OfflineTypeRoomEntity.mapToLBOfflineType(): LBOfflineType {
    return LBOfflineType(
        code = this.code,
        typeId = this.typeId
    )
}

// Operator Info Offline Mappers

internal fun LBOfflineBootstrap.mapToOfflineOperatorInfoRoomEntity(id: String): OfflineOperatorInfoRoomEntity {
    // The id comes only from the caller's argument; kUser and timestamp are copied unchanged.
    return OfflineOperatorInfoRoomEntity(
        id = id,
        kUser = this.kUser,
        operatorInfoOfflineList = this.operatorInfoOfflineList?.mapToOperatorInfoOfflineRoomEntityList(),
        timestamp = this.timestamp,
        offlineTypeList = this.offlineTypeList?.mapToOfflineTypeRoomEntityList()
    )
}

private fun List<LBOperatorInfo>.mapToOperatorInfoOfflineRoomEntityList(): List<OperatorInfoRoomEntity> {
    return this.map { it.mapToOperatorInfoOfflineRoomEntity() }
}

/**
 * Mirrors mapToLBOperatorInfoOffline. A field added on one side but not the other is dropped on a
 * save and reload.
 */
private fun LBOperatorInfo.mapToOperatorInfoOfflineRoomEntity(): OperatorInfoRoomEntity {
    return OperatorInfoRoomEntity(
        code = this.code,
        id = this.id,
        lam = this.lam?.mapToLamRoomEntity(),
        masterId = this.masterId,
        name = this.name,
        publisher = this.publisher,
        roaming = this.roaming,
        shortUserToken = this.shortUserToken?.mapToUserTokenRoomEntity(),
        userToken = this.userToken?.mapToUserTokenRoomEntity()
    )
}

/**
 * The inverse of mapToLBLam.
 */
private fun LBLam.mapToLamRoomEntity(): LamRoomEntity {
    return LamRoomEntity(
        kOffline0 = this.kOffline0,
        kOffline1 = this.kOffline1
    )
}

/**
 * Null commands stay null, as in mapToLBUserToken.
 */
private fun LBUserToken.mapToUserTokenRoomEntity(): UserTokenRoomEntity {
    return UserTokenRoomEntity(
        activationCommand = this.activationCommand?.mapToCommandRoomEntity(),
        terminationCommand = this.terminationCommand?.mapToCommandRoomEntity()
    )
}

/**
 * The inverse of mapToLBCommand.
 */
private fun LBCommand.mapToCommandRoomEntity(): CommandRoomEntity {
    return CommandRoomEntity(
        commandZero = this.commandZero,
        commandOne = this.commandOne
    )
}

/**
 * Keeps the order and count of the domain offline types.
 */
private fun List<LBOfflineType>.mapToOfflineTypeRoomEntityList(): List<OfflineTypeRoomEntity> {
    return this.map { it.mapToOfflineTypeRoomEntity() }
}

/**
 * The inverse of mapToLBOfflineType.
 */
private fun LBOfflineType.mapToOfflineTypeRoomEntity(): OfflineTypeRoomEntity {
    return OfflineTypeRoomEntity(
        code = this.code,
        typeId = this.typeId
    )
}

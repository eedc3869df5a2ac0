/*
 * Converts voice configuration between the domain model LBVoiceConfig and the Room entity
 * VoiceRoomEntity, in both directions. The nested LBDialogFlowCredentials are converted by their
 * own pair of functions. Each voice-config converter hands its credentials field to the converter
 * for the same direction, and a null credentials value stays null. Every argument is passed by
 * position, so each list must follow its target constructor's parameter order.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBDialogFlowCredentials
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBVoiceConfig
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.DialogFlowCredentialsRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.VoiceRoomEntity

/**
 * The entity's id is dropped here. Only mapToVoiceRoomEntity takes an id, so a caller that maps
 * back to an entity has to pass the id in again.
 */
internal fun VoiceRoomEntity.mapToLBVoice() = LBVoiceConfig(
    abortList,
    activationList,
    andList,
    cardList,
    dialogFlowCredentials?.mapToLBDialogFlowCredentials(),
    firstLocationList,
    groupList,
    hourList,
    hoursList,
    invalidList,
    kmList,
    kmsList,
    lastLocationList,
    listEmptyList,
    listType,
    locationList,
    metersList,
    minuteList,
    minutesList,
    missingDataList,
    nearList,
    nlu,
    offerList,
    processingList,
    prosody,
    repeatList,
    resetList,
    secondList,
    secondsList,
    serviceList,
    tts,
    variantList
)

/**
 * Copies all ten credential fields unchanged. The reverse converter below lists the same fields in
 * the same order, so a new field has to be added to both.
 */
internal fun LBDialogFlowCredentials.mapToDialogFlowCredentialsRoomEntity() =
    DialogFlowCredentialsRoomEntity(
        authProviderX509CertUrl,
        authUri,
        clientEmail,
        clientId,
        clientX509CertUrl,
        privateKey,
        privateKeyId,
        projectId,
        tokenUri,
        type
    )

internal fun DialogFlowCredentialsRoomEntity.mapToLBDialogFlowCredentials() =
    LBDialogFlowCredentials(
        authProviderX509CertUrl,
        authUri,
        clientEmail,
        clientId,
        clientX509CertUrl,
        privateKey,
        privateKeyId,
        projectId,
        tokenUri,
        type
    )

/**
 * id is the only value not taken from the config, and it becomes the entity's first constructor
 * argument.
 */
internal fun LBVoiceConfig.mapToVoiceRoomEntity(id: String) = VoiceRoomEntity(
    id,
    abortList,
    activationList,
    andList,
    cardList,
    dialogFlowCredentials?.mapToDialogFlowCredentialsRoomEntity(),
    firstLocationList,
    groupList,
    hourList,
    hoursList,
    invalidList,
    kmList,
    kmsList,
    lastLocationList,
    listEmptyList,
    listType,
    locationList,
    metersList,
    minuteList,
    minutesList,
    missingDataList,
    nearList,
    nlu,
    offerList,
    processingList,
    prosody,
    repeatList,
    resetList,
    secondList,
    secondsList,
    serviceList,
    tts,
    variantList
)

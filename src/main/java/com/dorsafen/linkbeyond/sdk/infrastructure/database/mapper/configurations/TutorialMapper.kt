/*
 * Converts between TutorialRoomEntity, with its list of ScreenRoomEntity, and the LBTutorial
 * domain model in both directions. The caller supplies the id when writing, and reading drops it.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBScreen
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBTutorial
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ScreenRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.TutorialRoomEntity

/**
 * Screens are mapped one by one in stored order, so the tutorial keeps the same sequence; a null
 * screenList stays null.
 */
internal fun TutorialRoomEntity.mapToLBTutorial() =
    LBTutorial(
        screenList = screenList?.map { screen -> screen.mapToLBScreen() },
        skipButton = skipButton,
        closeButton = closeButton,
    )

internal fun ScreenRoomEntity.mapToLBScreen() =
    LBScreen(
        title = title,
        text = text,
        imageUrl = imageUrl
    )

internal fun LBTutorial.mapToTutorialRoomEntity(id: String) =
    TutorialRoomEntity(
        id = id,
        screenList = screenList?.map { screen -> screen.mapToScreenRoomEntity() },
        skipButton = skipButton,
        closeButton = closeButton,
    )

internal fun LBScreen.mapToScreenRoomEntity() =
    ScreenRoomEntity(
        title = title,
        text = text,
        imageUrl = imageUrl
    )

/*
 * Converts filter settings between Room entities and domain models as a three-level tree: a filter
 * holds items, and each item may hold one button. Each direction recurses through the per-level
 * functions below, so nested lists and buttons are rebuilt as objects of the target type.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBFilter
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBFilterButton
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBFilterItem
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.FilterButtonRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.FilterItemRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.FilterRoomEntity

/**
 * A null item list stays null rather than becoming empty, an empty list maps to an empty list, and
 * map keeps the item order.
 */
fun FilterRoomEntity.mapToLBFilter(): LBFilter =
    LBFilter(filterItemList?.map { it.mapToLBFilterItem() }, maxOptions)

/**
 * Arguments are positional, so their order must follow the constructor's parameter order; a null
 * button stays null.
 */
fun FilterItemRoomEntity.mapToLBFilterItem(): LBFilterItem =
    LBFilterItem(
        id,
        name,
        voiceName,
        filterButton?.mapToLBFilterButton(),
        propertyList,
        typeList
    )

fun FilterButtonRoomEntity.mapToLBFilterButton(): LBFilterButton =
    LBFilterButton(gui, iconUrl)

/**
 * The id is given only to the top-level entity; items and buttons are built without one.
 */
fun LBFilter.mapToFilterRoomEntity(id: String): FilterRoomEntity =
    FilterRoomEntity(id, filterItemList?.map { it.mapToFilterItemRoomEntity() }, maxOptions)

fun LBFilterItem.mapToFilterItemRoomEntity(): FilterItemRoomEntity =
    FilterItemRoomEntity(id, name, voiceName, filterButton?.mapToFilterButtonRoomEntity(), propertyList, typeList)

fun LBFilterButton.mapToFilterButtonRoomEntity(): FilterButtonRoomEntity =
    FilterButtonRoomEntity(gui, iconUrl)

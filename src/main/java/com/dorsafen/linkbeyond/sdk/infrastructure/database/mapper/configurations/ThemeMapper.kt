/*
 * Converts a stored theme tree of ...RoomEntity objects into the LBTheme domain model and back,
 * with one extension function per nested type. mapToLBTheme and mapToThemeRoomEntity are the entry
 * points. Each one hands every nested object to its matching mapper, and those mappers go on down
 * to colors and icon properties, so the two directions mirror each other field for field. Only the
 * top-level entity has an id: the caller passes it when writing, and reading drops it, so LBTheme
 * carries no id. Null nested objects and null lists stay null rather than becoming empty defaults.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations

import com.dorsafen.linkbeyond.sdk.domain.common.model.LBCurrency
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBFont
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBTheme
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBThemeAccount
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBThemeColor
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBThemeIcon
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBThemeIconProperty
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBThemeVehicle
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.init.LBColor
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ColorRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.CurrencyRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.FontRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ThemeAccountRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ThemeColorRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ThemeIconPropertyRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ThemeIconRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ThemeRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ThemeVehicleRoomEntity

/**
 * Reads the whole theme tree in one call. icons holds a single ThemeIconRoomEntity rather than a
 * list, so it goes through let. currencyList is mapped element by element in order, so a stored
 * list of two currencies yields two LBCurrency in the same order, and an empty list stays empty.
 * skin is copied unchanged.
 */
internal fun ThemeRoomEntity.mapToLBTheme() =
    LBTheme(
        account = account?.let { themeAccount -> themeAccount.mapToLBThemeAccount() },
        color = color?.let { themeColor -> themeColor.mapToLBThemeColor() },
        currencyList = currencyList?.map { currency -> currency.mapToLBCurrency() },
        font = font?.let { themeFont -> themeFont.mapToLBFont() },
        icons = icons?.let { themeIcon -> themeIcon.mapToLBThemeIcon() },
        skin = skin,
        vehicle = vehicle?.let { themeVehicle -> themeVehicle.mapToLBThemeVehicle() }
    )

internal fun ThemeAccountRoomEntity.mapToLBThemeAccount() =
    LBThemeAccount(
        display = display,
        imageHomeUrl = imageHomeUrl
    )

/**
 * Each of the three colors is mapped on its own, so a theme with only primaryColor set comes back
 * with secondaryColor and disableColor null.
 */
internal fun ThemeColorRoomEntity.mapToLBThemeColor() =
    LBThemeColor(
        primaryColor = primaryColor?.let { primaryColor -> primaryColor.mapToLBColor() },
        secondaryColor = secondaryColor?.let { secondaryColor -> secondaryColor.mapToLBColor() },
        disableColor = disableColor?.let { disableColor -> disableColor.mapToLBColor() }
    )

internal fun ColorRoomEntity.mapToLBColor() =
    LBColor(
        main = main,
        contrast = contrast
    )

internal fun CurrencyRoomEntity.mapToLBCurrency() =
    LBCurrency(
        name = name,
        symbol = symbol,
        image = image
    )

internal fun FontRoomEntity.mapToLBFont() =
    LBFont(
        primary = primary,
        secondary = secondary
    )

/**
 * A null propertyList stays null; otherwise each property is converted by
 * mapToLBThemeIconProperty, keeping its position.
 */
internal fun ThemeIconRoomEntity.mapToLBThemeIcon() =
    LBThemeIcon(
        clockUrl = clockUrl,
        assistanceUrl = assistanceUrl,
        contactsUrl = contactsUrl,
        definitionsUrl = definitionsUrl,
        propertyList = propertyList?.map { property -> property.mapToLBThemeIconProperty() },
    )

internal fun ThemeIconPropertyRoomEntity.mapToLBThemeIconProperty() =
    LBThemeIconProperty(
        propertyId = propertyId,
        accessible = accessible,
        notAccessible = notAccessible
    )

internal fun ThemeVehicleRoomEntity.mapToLBThemeVehicle() =
    LBThemeVehicle(
        display = display,
        imageHomeUrl = imageHomeUrl,
        input = input,
    )

/**
 * The id is the only value not taken from the theme. It becomes the entity's id, and the nested
 * entities built below get none. Every field that mapToLBTheme reads is set here from the matching
 * LBTheme field, so a write followed by a read keeps account, color, currencyList, font, icons,
 * skin and vehicle.
 */
internal fun LBTheme.mapToThemeRoomEntity(id: String) =
    ThemeRoomEntity(
        id = id,
        account = account?.let { themeAccount -> themeAccount.mapToThemeAccountRoomEntity() },
        color = color?.let { themeColor -> themeColor.mapToThemeColorRoomEntity() },
        currencyList = currencyList?.map { currency -> currency.mapToCurrencyRoomEntity() },
        font = font?.let { themeFont -> themeFont.mapToFontRoomEntity() },
        icons = icons?.let { themeIcon -> themeIcon.mapToThemeIconRoomEntity() },
        skin = skin,
        vehicle = vehicle?.let { themeVehicle -> themeVehicle.mapToThemeVehicleRoomEntity() }
    )

internal fun LBThemeAccount.mapToThemeAccountRoomEntity() =
    ThemeAccountRoomEntity(
        display = display,
        imageHomeUrl = imageHomeUrl
    )

/**
 * Mirror of mapToLBThemeColor: a null color slot is stored as null, not replaced by a default
 * color.
 */
internal fun LBThemeColor.mapToThemeColorRoomEntity() =
    ThemeColorRoomEntity(
        primaryColor = primaryColor?.let { primaryColor -> primaryColor.mapToColorRoomEntity() },
        secondaryColor = secondaryColor?.let { secondaryColor -> secondaryColor.mapToColorRoomEntity() },
        disableColor = disableColor?.let { disableColor -> disableColor.mapToColorRoomEntity() }
    )

internal fun LBColor.mapToColorRoomEntity() =
    ColorRoomEntity(
        main = main,
        contrast = contrast
    )

internal fun LBCurrency.mapToCurrencyRoomEntity() =
    CurrencyRoomEntity(
        name = name,
        symbol = symbol,
        image = image
    )

internal fun LBFont.mapToFontRoomEntity() =
    FontRoomEntity(
        primary = primary,
        secondary = secondary
    )

/**
 * Mirror of mapToLBThemeIcon; the four URLs are copied as they are, with no check that they are
 * present or well formed.
 */
internal fun LBThemeIcon.mapToThemeIconRoomEntity() =
    ThemeIconRoomEntity(
        clockUrl = clockUrl,
        assistanceUrl = assistanceUrl,
        contactsUrl = contactsUrl,
        definitionsUrl = definitionsUrl,
        propertyList = propertyList?.map { property -> property.mapToThemeIconPropertyRoomEntity() }
    )

internal fun LBThemeIconProperty.mapToThemeIconPropertyRoomEntity() =
    ThemeIconPropertyRoomEntity(
        propertyId = propertyId,
        accessible = accessible,
        notAccessible = notAccessible
    )

internal fun LBThemeVehicle.mapToThemeVehicleRoomEntity() =
    ThemeVehicleRoomEntity(
        display = display,
        imageHomeUrl = imageHomeUrl,
        input = input,
    )

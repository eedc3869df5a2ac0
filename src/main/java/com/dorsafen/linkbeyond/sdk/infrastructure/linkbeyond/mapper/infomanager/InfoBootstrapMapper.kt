/*
 * Converts the info manager's decoded bootstrap response into the SDK's domain model, with one
 * extension function per response type. mapToLBInfoBootstrap is the entry point: it walks the
 * response tree from the top down and hands each nested object or list to the matching mapper
 * below, which passes its own nested parts further down in the same way. Every nested object and
 * list of objects is reached through a safe call, so a part missing from the response becomes null
 * in the domain model instead of throwing, while an empty list maps to an empty list. Scalar
 * fields and lists of plain values pass across unchanged, and the functions keep no state, so they
 * can be called in any order.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.infomanager

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBDialogFlowCredentials
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBEndpoint
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBFilter
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBFilterButton
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBFilterItem
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBFont
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBFunctionButton
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBInfoBootstrap
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBInfoEndpoint
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBKeyValue
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBLabel
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBMessage
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBReport
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBScreen
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBTerms
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBTheme
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBThemeAccount
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBThemeColor
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBThemeIcon
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBThemeIconProperty
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBThemeVehicle
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBTutorial
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBType
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBVersion
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBVoiceConfig
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.common.mapToLBCurrency
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap.DialogFlowCredentialsApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap.EndpointApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap.FilterApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap.FilterButtonApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap.FilterItemApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap.FontApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap.FunctionButtonApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap.InfoBootstrapApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap.InfoEndpointApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap.KeyValueApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap.LabelApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap.MessageApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap.ReportApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap.ScreenApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap.TermsApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap.ThemeAccountApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap.ThemeApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap.ThemeColorApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap.ThemeIconApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap.ThemeIconPropertyApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap.ThemeVehicleApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap.TutorialApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap.TypeApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap.VersionApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap.VoiceApiResponse

/**
 * Builds the root domain object. Each section is mapped on its own, so a response that carries
 * only some sections still yields an LBInfoBootstrap. For example, a response with only version
 * and theme gives a result with those two filled and the other ten properties null.
 */
fun InfoBootstrapApiResponse.mapToLBInfoBootstrap() : LBInfoBootstrap {
    // The response's voice section lands in the voiceConfig property, the only root property whose
    // domain name differs from its response name; the two list sections are mapped element by
    // element in response order.
    return LBInfoBootstrap(
        version = this.version?.mapToLBVersion(),
        infoEndpoint = this.infoEndpoint?.mapToLBInfoEndpoint(),
        report = this.report?.mapToLBReport(),
        tutorial = this.tutorial?.mapToLBTutorial(),
        theme = this.theme?.mapToLBTheme(),
        functionButtonList = this.functionButtonList?.map { it.mapToLBFunctionButton() },
        filter = this.filter?.mapToLBFilter(),
        typeList = this.typeList?.map { it.mapToLBType() },
        terms = this.terms?.mapToLBTerms(),
        message = this.message?.mapToLBMessage(),
        label = this.label?.mapToLBLabel(),
        voiceConfig = this.voice?.mapToLBVoiceConfig()
    )
}

/**
 * Date and status are copied as they are, with no parsing or checking of the date's format.
 */
fun VersionApiResponse.mapToLBVersion() : LBVersion {
    return LBVersion(
        date = this.date,
        status = this.status
    )
}

/**
 * Backend and merchant endpoints go through the same mapper and so share one shape; either can be
 * null independently of the other.
 */
fun InfoEndpointApiResponse.mapToLBInfoEndpoint() : LBInfoEndpoint {
    return LBInfoEndpoint(
        backendEndpoint = this.backendEndpoint?.mapToLBEndpoint(),
        merchantEndpoint = this.merchantEndpoint?.mapToLBEndpoint()
    )
}

/**
 * Authentication setting, key, username, password, SSL pinning setting and URL are carried
 * straight across. Nothing is checked or defaulted here, so any handling of an absent URL or
 * credential is left to the code that reads LBEndpoint.
 */
fun EndpointApiResponse.mapToLBEndpoint() : LBEndpoint {
    return LBEndpoint(
        authentication = this.authentication,
        key = this.key,
        password = this.password,
        sslPinning = this.sslPinning,
        url = this.url,
        username = this.username
    )
}

/**
 * Availability and email are copied unchanged, with no check on the email's format.
 */
fun ReportApiResponse.mapToLBReport() : LBReport {
    return LBReport(
        availability = this.availability,
        email = this.email
    )
}

/**
 * Screens keep their response order because map preserves order. A null screen list stays null and
 * an empty one becomes an empty list, while the skip and close button values are copied as given.
 */
fun TutorialApiResponse.mapToLBTutorial() : LBTutorial {
    return LBTutorial(
        screenList = this.screenList?.map { it.mapToLBScreen() },
        skipButton = this.skipButton,
        closeButton = this.closeButton
    )
}

/**
 * Title, text and image URL of one tutorial screen are copied one to one; the image URL is not
 * fetched or checked.
 */
fun ScreenApiResponse.mapToLBScreen() : LBScreen {
    return LBScreen(
        title = this.title,
        text = this.text,
        imageUrl = this.imageUrl
    )
}

/**
 * Theme has the deepest nesting of any section. Account, colours, font, icons and vehicle each go
 * to their own mapper, currencies go through the shared mapToLBCurrency one element at a time, and
 * skin is copied as it is.
 */
fun ThemeApiResponse.mapToLBTheme() : LBTheme {
    return LBTheme(
        account = this.account?.mapToLBThemeAccount(),
        color = this.color?.mapToLBThemeColor(),
        currencyList = this.currencyList?.map { it.mapToLBCurrency() },
        font = this.font?.mapToLBFont(),
        icons = this.icons?.mapToLBThemeIcon(),
        skin = this.skin,
        vehicle = this.vehicle?.mapToLBThemeVehicle()
    )
}

/**
 * The account display value and home image URL are copied without change.
 */
fun ThemeAccountApiResponse.mapToLBThemeAccount() : LBThemeAccount {
    return LBThemeAccount(
        display = this.display,
        imageHomeUrl = this.imageHomeUrl
    )
}

/**
 * Each of the three colours goes through mapToLBColor separately, so a missing secondary colour
 * leaves only that property null while the primary and disable colours still map.
 */
fun ThemeColorApiResponse.mapToLBThemeColor() : LBThemeColor {
    return LBThemeColor(
        primaryColor = this.primaryColor?.mapToLBColor(),
        secondaryColor = this.secondaryColor?.mapToLBColor(),
        disableColor = this.disableColor?.mapToLBColor()
    )
}

/**
 * Primary and secondary font values are copied as given; nothing here checks that they name a font
 * the platform can load.
 */
fun FontApiResponse.mapToLBFont() : LBFont {
    return LBFont(
        primary = this.primary,
        secondary = this.secondary
    )
}

/**
 * The four icon URLs are copied unchanged, while the per-property icons in propertyList are mapped
 * one by one in response order.
 */
fun ThemeIconApiResponse.mapToLBThemeIcon() : LBThemeIcon {
    return LBThemeIcon(
        clockUrl = this.clockUrl,
        assistanceUrl = this.assistanceUrl,
        contactsUrl = this.contactsUrl,
        definitionsUrl = this.definitionsUrl,
        propertyList = this.propertyList?.map { it.mapToLBThemeIconProperty() }
    )
}

/**
 * Holds one property id with its accessible and not-accessible icon values, copied without any
 * lookup against the property id.
 */
fun ThemeIconPropertyApiResponse.mapToLBThemeIconProperty() : LBThemeIconProperty {
    return LBThemeIconProperty(
        propertyId = this.propertyId,
        accessible = this.accessible,
        notAccessible = this.notAccessible
    )
}

/**
 * Display, home image URL and input are copied one to one from the vehicle part of the theme.
 */
fun ThemeVehicleApiResponse.mapToLBThemeVehicle() : LBThemeVehicle {
    return LBThemeVehicle(
        display = this.display,
        imageHomeUrl = this.imageHomeUrl,
        input = this.input
    )
}

/**
 * Name, image URL, type and URL are copied as given; the type is not turned into an enum here, so
 * any value the response sends passes through.
 */
fun FunctionButtonApiResponse.mapToLBFunctionButton() : LBFunctionButton {
    return LBFunctionButton(
        name = this.name,
        imageUrl = this.imageUrl,
        type = this.type,
        url = this.url
    )
}

/**
 * Filter items are mapped one by one in response order, while maxOptions is copied unchanged. This
 * mapper does not compare maxOptions with the number of items or with any limit.
 */
fun FilterApiResponse.mapToLBFilter() : LBFilter {
    return LBFilter(
        filterItemList = this.filterItemList?.map { it.mapToLBFilterItem() },
        maxOptions = this.maxOptions
    )
}

/**
 * propertyList and typeList pass across as they are, not element by element, unlike the nested
 * filterButton, which goes through mapToLBFilterButton only when the response includes one.
 */
fun FilterItemApiResponse.mapToLBFilterItem() : LBFilterItem {
    return LBFilterItem(
        id = this.id,
        name = this.name,
        voiceName = this.voiceName,
        filterButton = this.filterButton?.mapToLBFilterButton(),
        propertyList = this.propertyList,
        typeList = this.typeList
    )
}

/**
 * The GUI value and icon URL are copied unchanged.
 */
fun FilterButtonApiResponse.mapToLBFilterButton() : LBFilterButton {
    return LBFilterButton(
        gui = this.gui,
        iconUrl = this.iconUrl
    )
}

/**
 * Id, icon, display name and voice name are copied one to one. The id is not checked against the
 * ids named in filter items' typeList.
 */
fun TypeApiResponse.mapToLBType() : LBType {
    return LBType(
        id = this.id,
        icon = this.icon,
        name = this.name,
        voiceName = this.voiceName
    )
}

/**
 * The usage and privacy URLs are passed through without being opened or checked.
 */
fun TermsApiResponse.mapToLBTerms() : LBTerms {
    return LBTerms(
        usageUrl = this.usageUrl,
        privacyUrl = this.privacyUrl
    )
}

/**
 * Text and timestamp are copied as they are; the timestamp is not parsed or converted.
 */
fun MessageApiResponse.mapToLBMessage() : LBMessage {
    return LBMessage(
        text = this.text,
        timestamp = this.timestamp
    )
}

/**
 * Version and date are copied, and each key-value pair is mapped in order. Duplicate keys stay as
 * separate entries, because no map keyed by key is built here.
 */
fun LabelApiResponse.mapToLBLabel() : LBLabel {
    return LBLabel(
        version = this.version,
        date = this.date,
        keyValueList = this.keyValueList?.map { it.mapToLBKeyValue() }
    )
}

/**
 * Key and value are copied one to one for a single label entry.
 */
fun KeyValueApiResponse.mapToLBKeyValue() : LBKeyValue {
    return LBKeyValue(
        key = this.key,
        value = this.value
    )
}

/**
 * Every word list, plus listType, nlu, prosody and tts, passes straight across; only the dialog
 * flow credentials are a nested object needing their own mapper. The arguments are named, so their
 * order here, such as invalidList before hoursList, need not follow the constructor's parameter
 * order.
 */
fun VoiceApiResponse.mapToLBVoiceConfig() : LBVoiceConfig {
    return LBVoiceConfig(
        abortList = this.abortList,
        activationList = this.activationList,
        andList = this.andList,
        cardList = this.cardList,
        dialogFlowCredentials = this.dialogFlowCredentials?.mapToLBDialogFlowCredentials(),
        firstLocationList = this.firstLocationList,
        groupList = this.groupList,
        hourList = this.hourList,
        invalidList = this.invalidList,
        hoursList = this.hoursList,
        kmList = this.kmList,
        kmsList = this.kmsList,
        lastLocationList = this.lastLocationList,
        listEmptyList = this.listEmptyList,
        listType = this.listType,
        locationList = this.locationList,
        metersList = this.metersList,
        minuteList = this.minuteList,
        minutesList = this.minutesList,
        missingDataList = this.missingDataList,
        nearList = this.nearList,
        nlu = this.nlu,
        offerList = this.offerList,
        processingList = this.processingList,
        prosody = this.prosody,
        repeatList = this.repeatList,
        resetList = this.resetList,
        secondList = this.secondList,
        secondsList = this.secondsList,
        serviceList = this.serviceList,
        tts = this.tts,
        variantList = this.variantList
    )
}

/**
 * Maps the ten credential fields one to one, including the private key and its id, with no
 * parsing, validation or defaulting. The result therefore holds exactly what the response
 * delivered.
 */
fun DialogFlowCredentialsApiResponse.mapToLBDialogFlowCredentials() : LBDialogFlowCredentials {
    return LBDialogFlowCredentials(
        authProviderX509CertUrl = this.authProviderX509CertUrl,
        authUri = this.authUri,
        clientEmail = this.clientEmail,
        clientId = this.clientId,
        clientX509CertUrl = this.clientX509CertUrl,
        privateKey = this.privateKey,
        privateKeyId = this.privateKeyId,
        projectId = this.projectId,
        tokenUri = this.tokenUri,
        type = this.type
    )
}

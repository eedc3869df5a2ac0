/*
 * Defines the theme's icon catalogue for Jetpack Compose: a stateless Icons holder whose
 * composable properties forward to internal top-level getters, each of which hands drawable
 * resource ids to ScaledIcon.build, plus a composition local that supplies an Icons to the UI.
 * Most getters pass five ids, one per size suffix 16, 20, 24, 32 and 40, while a smaller set
 * passes a single unsuffixed id. No getter has a backing field, so nothing is cached in this file:
 * every read during composition runs the getter again and repeats its ScaledIcon.build call. The
 * one property that skips ScaledIcon is noWifi, which loads an illustration vector straight into a
 * FilledIcon. Callers reach the set through LocalIcons.current, which works without any provider
 * because the local's default factory builds an Icons.
 */
package com.dorsafen.talrezo.uitoolkit.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.dorsafen.talrezo.uitoolkit.R

class Icons internal constructor() {

    /**
     * Like each ScaledIcon property here, this only returns the internal top-level value of a
     * similar name, so a read runs that value's own composable getter and its ScaledIcon.build
     * call. Adding an icon takes two edits: an internal getter lower in this file and a property
     * here that reads it. The public and internal names need not match, as ticket, fullBattery and
     * the emotion properties show.
     */
    val arrowDown: ScaledIcon @Composable get() = arrowDownIcon
    /**
     * The only property of type FilledIcon and the only one that does not go through
     * ScaledIcon.build, so it has no size variants. Its drawable is named illustration_ rather
     * than ic_, and the vector loaded from it is wrapped as the FilledIcon's fillSecondary.
     */
    val noWifi: FilledIcon
        @Composable get() = FilledIcon(ImageVector.vectorResource(R.drawable.illustration_no_connectivity))
    /**
     * arrowLeft, arrowRight and arrowUp read the getters of the same stem, whose resources follow
     * the ic_arrow_<direction>_<size> pattern used by arrowDown.
     */
    val arrowLeft: ScaledIcon @Composable get() = arrowLeftIcon
    val arrowRight: ScaledIcon @Composable get() = arrowRightIcon
    val arrowUp: ScaledIcon @Composable get() = arrowUpIcon
    /**
     * check is listed before attach here, while its internal getter sits after certificate; the
     * order of these declarations has no effect since each is a plain getter.
     */
    val check: ScaledIcon @Composable get() = checkIcon
    val attach: ScaledIcon @Composable get() = attachIcon
    val calendar: ScaledIcon @Composable get() = calendarIcon
    val certificate: ScaledIcon @Composable get() = certificateIcon
    /**
     * The four chevron properties read one getter each, every one supplying all five sizes from
     * ic_chevron_<direction>_<size>.
     */
    val chevronDown: ScaledIcon @Composable get() = chevronDownIcon
    val chevronLeft: ScaledIcon @Composable get() = chevronLeftIcon
    val chevronRight: ScaledIcon @Composable get() = chevronRightIcon
    val chevronUp: ScaledIcon @Composable get() = chevronUpIcon
    /**
     * Backed by clearIcon, which passes one unsuffixed resource id instead of five, so this icon
     * has no per-size drawings of its own.
     */
    val clear: ScaledIcon @Composable get() = clearIcon
    val clipboard: ScaledIcon @Composable get() = clipboardIcon
    val close: ScaledIcon @Composable get() = closeIcon
    /**
     * The spelling colapse is used as it stands in the property, the internal getter and the
     * ic_colapse_ resources; renaming the property changes the public API for every caller.
     */
    val colapse: ScaledIcon @Composable get() = colapseIcon
    val dashboard: ScaledIcon @Composable get() = dashboardIcon
    val doc: ScaledIcon @Composable get() = docIcon
    /**
     * download and upload read separate getters with their own five-size resource sets.
     */
    val download: ScaledIcon @Composable get() = downloadIcon
    val drag: ScaledIcon @Composable get() = dragIcon
    val edit: ScaledIcon @Composable get() = editIcon
    val expand: ScaledIcon @Composable get() = expandIcon
    val externalLink: ScaledIcon @Composable get() = externalLinkIcon
    /**
     * favorite, favoriteCar and favoriteFill read three independent getters; favoriteFill reads
     * favoriteFilledIcon, whose resources use the word filled rather than fill.
     */
    val favorite: ScaledIcon @Composable get() = favoriteIcon
    val favoriteCar: ScaledIcon @Composable get() = favoriteCarIcon
    val favoriteFill: ScaledIcon @Composable get() = favoriteFilledIcon
    /**
     * filter and filterOn each have a full five-size set; filterOn draws from ic_filter_on_<size>.
     */
    val filter: ScaledIcon @Composable get() = filterIcon
    val filterOn: ScaledIcon @Composable get() = filterOnIcon
    val global: ScaledIcon @Composable get() = globalIcon
    val help: ScaledIcon @Composable get() = helpIcon
    val history: ScaledIcon @Composable get() = historyIcon
    /**
     * information reads informationIcon; the internal and public stems match, as they do for most
     * entries in this list.
     */
    val information: ScaledIcon @Composable get() = informationIcon
    val layers: ScaledIcon @Composable get() = layersIcon
    val less: ScaledIcon @Composable get() = lessIcon
    val list: ScaledIcon @Composable get() = listIcon
    val lock: ScaledIcon @Composable get() = lockIcon
    val menu: ScaledIcon @Composable get() = menuIcon
    /**
     * menuDot reads menuDotIcon and its ic_menu_dot_<size> drawables, separate from menu's
     * ic_menu_<size> set.
     */
    val menuDot: ScaledIcon @Composable get() = menuDotIcon
    val pause: ScaledIcon @Composable get() = pauseIcon
    /**
     * pieChart has five sizes, while pieChartFilled just below is backed by a single resource, so
     * the two do not share a size set.
     */
    val pieChart: ScaledIcon @Composable get() = pieChartIcon
    val pieChartFilled: ScaledIcon @Composable get() = pieChartFilledIcon
    val pin: ScaledIcon @Composable get() = pinIcon
    val play: ScaledIcon @Composable get() = playIcon
    /**
     * placeholder reads placeholderIcon, which supplies all five sizes like the ordinary glyphs
     * around it.
     */
    val placeholder: ScaledIcon @Composable get() = placeholderIcon
    val plus: ScaledIcon @Composable get() = plusIcon
    val power: ScaledIcon @Composable get() = powerIcon
    /**
     * qrCode reads qrCodeIcon, whose resources are spelled ic_qrcode_<size> without an underscore
     * between the two words.
     */
    val qrCode: ScaledIcon @Composable get() = qrCodeIcon
    val refresh: ScaledIcon @Composable get() = refreshIcon
    val route: ScaledIcon @Composable get() = routeIcon
    val search: ScaledIcon @Composable get() = searchIcon
    val settings: ScaledIcon @Composable get() = settingsIcon
    val share: ScaledIcon @Composable get() = shareIcon
    /**
     * sortDown and sortUp read separate getters, each with five sizes.
     */
    val sortDown: ScaledIcon @Composable get() = sortDownIcon
    val sortUp: ScaledIcon @Composable get() = sortUpIcon
    val sos: ScaledIcon @Composable get() = sosIcon
    val stop: ScaledIcon @Composable get() = stopIcon
    val trash: ScaledIcon @Composable get() = trashIcon
    val unlock: ScaledIcon @Composable get() = unlockIcon
    val upload: ScaledIcon @Composable get() = uploadIcon
    /**
     * visibility and visibilityOff read separate getters, with resources ic_visibility_<size> and
     * ic_visibility_off_<size>.
     */
    val visibility: ScaledIcon @Composable get() = visibilityIcon
    val visibilityOff: ScaledIcon @Composable get() = visibilityOffIcon
    /**
     * zoomIn and zoomOut here pair with zoomFit further down, which is listed among the map
     * properties although it follows the same five-size pattern.
     */
    val zoomIn: ScaledIcon @Composable get() = zoomInIcon
    val zoomOut: ScaledIcon @Composable get() = zoomOutIcon

    /**
     * andante and andanteFull each read their own five-size getter; neither is a single-resource
     * filled variant.
     */
    val andante: ScaledIcon @Composable get() = andanteIcon
    val andanteFull: ScaledIcon @Composable get() = andanteFullIcon

    /**
     * The three properties in this group read alertWorksIcon, bellIcon and errorIcon, each with
     * five sizes.
     */
    val alertWorks: ScaledIcon @Composable get() = alertWorksIcon
    val bell: ScaledIcon @Composable get() = bellIcon
    val error: ScaledIcon @Composable get() = errorIcon

    /**
     * Each of the five properties from chat to phone reads a five-size getter of the same stem.
     */
    val chat: ScaledIcon @Composable get() = chatIcon
    val mail: ScaledIcon @Composable get() = mailIcon
    val mobile: ScaledIcon @Composable get() = mobileIcon
    /**
     * mobileSignal uses ic_mobile_signal_<size>, separate from mobile's ic_mobile_<size> set and
     * from the ic_mobile_android and ic_mobile_ios sets read further down.
     */
    val mobileSignal: ScaledIcon @Composable get() = mobileSignalIcon
    val phone: ScaledIcon @Composable get() = phoneIcon

    /**
     * calculator, camera, clock and speedometer each read a five-size getter of the same stem.
     */
    val calculator: ScaledIcon @Composable get() = calculatorIcon
    val camera: ScaledIcon @Composable get() = cameraIcon
    val clock: ScaledIcon @Composable get() = clockIcon
    val speedometer: ScaledIcon @Composable get() = speedometerIcon

    /**
     * eCharging reads eChargingIcon, whose resources are ic_e_charging_<size>.
     */
    val eCharging: ScaledIcon @Composable get() = eChargingIcon
    val eco: ScaledIcon @Composable get() = ecoIcon
    val wineFood: ScaledIcon @Composable get() = wineFoodIcon
    /**
     * farmaDrive reads farmaDriveIcon, whose resources are spelled ic_farmadrive_<size> as one
     * word.
     */
    val farmaDrive: ScaledIcon @Composable get() = farmaDriveIcon
    val heart: ScaledIcon @Composable get() = heartIcon
    val welfare: ScaledIcon @Composable get() = welfareIcon

    /**
     * Each property from colibri to vvStoresColored reads a five-size getter of the same stem.
     */
    val colibri: ScaledIcon @Composable get() = colibriIcon
    val controlauto: ScaledIcon @Composable get() = controlautoIcon
    val galp: ScaledIcon @Composable get() = galpIcon
    val mc: ScaledIcon @Composable get() = mcIcon
    val vvStores: ScaledIcon @Composable get() = vvStoresIcon
    /**
     * vvStoresColored draws from the ic_vv_stores_colored_<size> set, not from the
     * ic_vv_stores_<size> set used by vvStores.
     */
    val vvStoresColored: ScaledIcon @Composable get() = vvStoresColoredIcon

    /**
     * benefits has five sizes, while benefitsFilled reads a getter that passes a single resource.
     */
    val benefits: ScaledIcon @Composable get() = benefitsIcon
    val benefitsFilled: ScaledIcon @Composable get() = benefitsFilledIcon
    val clickCollect: ScaledIcon @Composable get() = clickCollectIcon
    val euro: ScaledIcon @Composable get() = euroIcon
    val invoice: ScaledIcon @Composable get() = invoiceIcon
    val shopping: ScaledIcon @Composable get() = shoppingIcon
    /**
     * switch is not a Kotlin keyword, so it works as a plain property name here.
     */
    val switch: ScaledIcon @Composable get() = switchIcon
    /**
     * ticket reads ticketsIcon, whose resources are ic_tickets_<size>; the property name is
     * singular while the getter and resources are plural.
     */
    val ticket: ScaledIcon @Composable get() = ticketsIcon

    /**
     * Each property in this group, from cameraTraffic to zoomFit, reads a five-size getter except
     * pinMapFilled, which reads a single-resource one.
     */
    val cameraTraffic: ScaledIcon @Composable get() = cameraTrafficIcon
    val directions: ScaledIcon @Composable get() = directionsIcon
    val gas: ScaledIcon @Composable get() = gasIcon
    val highways: ScaledIcon @Composable get() = highwaysIcon
    /**
     * localization reads localizationIcon with ic_localization_<size> resources.
     */
    val localization: ScaledIcon @Composable get() = localizationIcon
    val map: ScaledIcon @Composable get() = mapIcon
    val navigation: ScaledIcon @Composable get() = navigationIcon
    val pinMap: ScaledIcon @Composable get() = pinMapIcon
    /**
     * pinMapFilled reads pinMapFilledIcon, which passes one unsuffixed resource, unlike pinMap's
     * five.
     */
    val pinMapFilled: ScaledIcon @Composable get() = pinMapFilledIcon
    val portico: ScaledIcon @Composable get() = porticoIcon
    val radar: ScaledIcon @Composable get() = radarIcon
    /**
     * returnArrow reads returnArrowIcon, whose resources are ic_return_<size> without the word
     * arrow.
     */
    val returnArrow: ScaledIcon @Composable get() = returnArrowIcon
    val traveller: ScaledIcon @Composable get() = travellerIcon
    val vvTransponder: ScaledIcon @Composable get() = vvTransponderIcon
    val zoomFit: ScaledIcon @Composable get() = zoomFitIcon

    /**
     * parking and parkingLot read separate five-size getters.
     */
    val parking: ScaledIcon @Composable get() = parkingIcon
    val parkingLot: ScaledIcon @Composable get() = parkingLotIcon

    /**
     * All properties in this group have five sizes except userFilled, whose getter passes a single
     * resource.
     */
    val automation: ScaledIcon @Composable get() = automationIcon
    val family: ScaledIcon @Composable get() = familyIcon
    val handshake: ScaledIcon @Composable get() = handshakeIcon
    val user: ScaledIcon @Composable get() = userIcon
    /**
     * userFilled reads userFilledIcon, backed by one resource, ic_user_filled.
     */
    val userFilled: ScaledIcon @Composable get() = userFilledIcon
    val userGroup: ScaledIcon @Composable get() = userGroupIcon

    /**
     * beach, museum and nature each read a five-size getter of the same stem.
     */
    val beach: ScaledIcon @Composable get() = beachIcon
    val museum: ScaledIcon @Composable get() = museumIcon
    val nature: ScaledIcon @Composable get() = natureIcon

    /**
     * Each of the six properties in this group reads a five-size getter of the same stem.
     */
    val facebook: ScaledIcon @Composable get() = facebookIcon
    val instagram: ScaledIcon @Composable get() = instagramIcon
    val linkedin: ScaledIcon @Composable get() = linkedinIcon
    val pinterest: ScaledIcon @Composable get() = pinterestIcon
    val twitter: ScaledIcon @Composable get() = twitterIcon
    val youtube: ScaledIcon @Composable get() = youtubeIcon

    /**
     * golf and surf each read a five-size getter.
     */
    val golf: ScaledIcon @Composable get() = golfIcon
    val surf: ScaledIcon @Composable get() = surfIcon

    /**
     * Each property from bus to train reads a five-size getter of the same stem; scooter, whose
     * getter sits among these, is declared further down this class.
     */
    val bus: ScaledIcon @Composable get() = busIcon
    val car: ScaledIcon @Composable get() = carIcon
    /**
     * electricMobility reads electricMobilityIcon with ic_electric_mobility_<size> resources.
     */
    val electricMobility: ScaledIcon @Composable get() = electricMobilityIcon
    val ferries: ScaledIcon @Composable get() = ferriesIcon
    val renting: ScaledIcon @Composable get() = rentingIcon
    val repair: ScaledIcon @Composable get() = repairIcon
    /**
     * saleUsed reads saleUsedIcon with ic_sale_used_<size> resources.
     */
    val saleUsed: ScaledIcon @Composable get() = saleUsedIcon
    val smartDrive: ScaledIcon @Composable get() = smartDriveIcon
    val traffic: ScaledIcon @Composable get() = trafficIcon
    val train: ScaledIcon @Composable get() = trainIcon

    /**
     * steeringWheel reads steeringWheelIcon with ic_steering_wheel_<size> resources.
     */
    val steeringWheel: ScaledIcon @Composable get() = steeringWheelIcon

    val bp: ScaledIcon @Composable get() = bpIcon
    /**
     * talreZo reads talreZoIcon, which passes a single resource whose file name does not follow
     * the property's name, so searching resources by the property name will not find it.
     */
    val talreZo: ScaledIcon @Composable get() = talreZoIcon

    /**
     * scooter is declared here although its internal getter is placed among the transport getters
     * between saleUsedIcon and smartDriveIcon.
     */
    val scooter: ScaledIcon @Composable get() = scooterIcon

    /**
     * The three battery properties read getters named without the Icon suffix, and each of those
     * passes a single unsuffixed resource.
     */
    val fullBattery: ScaledIcon @Composable get() = batteryFull
    val halfBattery: ScaledIcon @Composable get() = batteryHalf
    val lowBattery: ScaledIcon @Composable get() = batteryLow
    /**
     * connectedAndroid and connectedIOS read getters whose resources are ic_mobile_android_<size>
     * and ic_mobile_ios_<size>, while connectedCar uses ic_connected_car_<size>.
     */
    val connectedAndroid: ScaledIcon @Composable get() = connectedAndroidIcon
    val connectedIOS: ScaledIcon @Composable get() = connectedIOSIcon
    val connectedCar: ScaledIcon @Composable get() = connectedCarIcon

    /**
     * The six emotion properties put the selection state first in their names while their getters
     * put the emotion first, for example unselectedHard reads emotionHardUnselected.
     */
    val unselectedHard: ScaledIcon @Composable get() = emotionHardUnselected
    val unselectedNeutral: ScaledIcon @Composable get() = emotionNeutralUnselected
    val unselectedEasy: ScaledIcon @Composable get() = emotionEasyUnselected
    /**
     * Each selected property pairs with the unselected one of the same emotion above; a caller
     * showing a change of selection switches between the two, as each is a separate
     * single-resource getter.
     */
    val selectedHard: ScaledIcon @Composable get() = emotionHardSelected
    val selectedNeutral: ScaledIcon @Composable get() = emotionNeutralSelected
    val selectedEasy: ScaledIcon @Composable get() = emotionEasySelected
}

/**
 * Internal, so other code in this module can read it directly without going through Icons. The
 * five named arguments pair each size with the drawable of the matching suffix; swapping two ids
 * would still compile and would only show as the wrong drawing at that size. With no backing
 * field, each read calls ScaledIcon.build again with the same ids.
 */
internal val arrowDownIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_arrow_down_16,
        iconResId20 = R.drawable.ic_arrow_down_20,
        iconResId24 = R.drawable.ic_arrow_down_24,
        iconResId32 = R.drawable.ic_arrow_down_32,
        iconResId40 = R.drawable.ic_arrow_down_40,
    )

/**
 * Read by Icons.arrowLeft; the ids run 16, 20, 24, 32, 40 in the same order as every five-size
 * getter in this file.
 */
internal val arrowLeftIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_arrow_left_16,
        iconResId20 = R.drawable.ic_arrow_left_20,
        iconResId24 = R.drawable.ic_arrow_left_24,
        iconResId32 = R.drawable.ic_arrow_left_32,
        iconResId40 = R.drawable.ic_arrow_left_40,
    )

/**
 * Read by Icons.arrowRight. R.drawable fields are generated from resource file names, so renaming
 * any ic_arrow_right_<size> file means editing the matching argument here.
 */
internal val arrowRightIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_arrow_right_16,
        iconResId20 = R.drawable.ic_arrow_right_20,
        iconResId24 = R.drawable.ic_arrow_right_24,
        iconResId32 = R.drawable.ic_arrow_right_32,
        iconResId40 = R.drawable.ic_arrow_right_40,
    )

/**
 * Read by Icons.arrowUp; with the three getters above it, it completes the arrow set, each
 * supplying all five sizes.
 */
internal val arrowUpIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_arrow_up_16,
        iconResId20 = R.drawable.ic_arrow_up_20,
        iconResId24 = R.drawable.ic_arrow_up_24,
        iconResId32 = R.drawable.ic_arrow_up_32,
        iconResId40 = R.drawable.ic_arrow_up_40,
    )

/**
 * Read by Icons.attach. Each R.drawable reference must exist when the module is built, so removing
 * one of these five drawables stops compilation at this getter.
 */
internal val attachIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_attach_16,
        iconResId20 = R.drawable.ic_attach_20,
        iconResId24 = R.drawable.ic_attach_24,
        iconResId32 = R.drawable.ic_attach_32,
        iconResId40 = R.drawable.ic_attach_40,
    )

/**
 * Read by Icons.calendar; five sizes from ic_calendar_<size>.
 */
internal val calendarIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_calendar_16,
        iconResId20 = R.drawable.ic_calendar_20,
        iconResId24 = R.drawable.ic_calendar_24,
        iconResId32 = R.drawable.ic_calendar_32,
        iconResId40 = R.drawable.ic_calendar_40,
    )

/**
 * Read by Icons.certificate; five sizes from ic_certificate_<size>.
 */
internal val certificateIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_certificate_16,
        iconResId20 = R.drawable.ic_certificate_20,
        iconResId24 = R.drawable.ic_certificate_24,
        iconResId32 = R.drawable.ic_certificate_32,
        iconResId40 = R.drawable.ic_certificate_40,
    )

/**
 * Read by Icons.check, although Icons lists check before attach and certificate; top-level getters
 * have no initialisation order, so their position here is free.
 */
internal val checkIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_check_16,
        iconResId20 = R.drawable.ic_check_20,
        iconResId24 = R.drawable.ic_check_24,
        iconResId32 = R.drawable.ic_check_32,
        iconResId40 = R.drawable.ic_check_40,
    )

/**
 * Read by Icons.chevronDown; the four chevron getters share the ic_chevron_<direction>_<size>
 * pattern.
 */
internal val chevronDownIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_chevron_down_16,
        iconResId20 = R.drawable.ic_chevron_down_20,
        iconResId24 = R.drawable.ic_chevron_down_24,
        iconResId32 = R.drawable.ic_chevron_down_32,
        iconResId40 = R.drawable.ic_chevron_down_40,
    )

/**
 * Read by Icons.chevronLeft; five sizes.
 */
internal val chevronLeftIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_chevron_left_16,
        iconResId20 = R.drawable.ic_chevron_left_20,
        iconResId24 = R.drawable.ic_chevron_left_24,
        iconResId32 = R.drawable.ic_chevron_left_32,
        iconResId40 = R.drawable.ic_chevron_left_40,
    )

/**
 * Read by Icons.chevronRight; five sizes.
 */
internal val chevronRightIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_chevron_right_16,
        iconResId20 = R.drawable.ic_chevron_right_20,
        iconResId24 = R.drawable.ic_chevron_right_24,
        iconResId32 = R.drawable.ic_chevron_right_32,
        iconResId40 = R.drawable.ic_chevron_right_40,
    )

/**
 * Read by Icons.chevronUp; five sizes.
 */
internal val chevronUpIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_chevron_up_16,
        iconResId20 = R.drawable.ic_chevron_up_20,
        iconResId24 = R.drawable.ic_chevron_up_24,
        iconResId32 = R.drawable.ic_chevron_up_32,
        iconResId40 = R.drawable.ic_chevron_up_40,
    )

/**
 * Passes one positional resource id, ic_clear, with no size suffix, unlike the named five-argument
 * calls around it; how ScaledIcon.build treats sizes it is not given is settled in ScaledIcon, not
 * here.
 */
internal val clearIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(R.drawable.ic_clear)

/**
 * Read by Icons.clipboard; five sizes from ic_clipboard_<size>.
 */
internal val clipboardIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_clipboard_16,
        iconResId20 = R.drawable.ic_clipboard_20,
        iconResId24 = R.drawable.ic_clipboard_24,
        iconResId32 = R.drawable.ic_clipboard_32,
        iconResId40 = R.drawable.ic_clipboard_40,
    )

/**
 * Read by Icons.close; five sizes, and separate from clearIcon's single resource.
 */
internal val closeIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_close_16,
        iconResId20 = R.drawable.ic_close_20,
        iconResId24 = R.drawable.ic_close_24,
        iconResId32 = R.drawable.ic_close_32,
        iconResId40 = R.drawable.ic_close_40,
    )

/**
 * Read by Icons.colapse; the resources carry the same spelling, so the getter, the property and
 * the files must be renamed together or not at all.
 */
internal val colapseIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_colapse_16,
        iconResId20 = R.drawable.ic_colapse_20,
        iconResId24 = R.drawable.ic_colapse_24,
        iconResId32 = R.drawable.ic_colapse_32,
        iconResId40 = R.drawable.ic_colapse_40,
    )

/**
 * Read by Icons.dashboard; five sizes.
 */
internal val dashboardIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_dashboard_16,
        iconResId20 = R.drawable.ic_dashboard_20,
        iconResId24 = R.drawable.ic_dashboard_24,
        iconResId32 = R.drawable.ic_dashboard_32,
        iconResId40 = R.drawable.ic_dashboard_40,
    )

/**
 * Read by Icons.doc; five sizes from ic_doc_<size>.
 */
internal val docIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_doc_16,
        iconResId20 = R.drawable.ic_doc_20,
        iconResId24 = R.drawable.ic_doc_24,
        iconResId32 = R.drawable.ic_doc_32,
        iconResId40 = R.drawable.ic_doc_40,
    )

/**
 * Read by Icons.download; five sizes.
 */
internal val downloadIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_download_16,
        iconResId20 = R.drawable.ic_download_20,
        iconResId24 = R.drawable.ic_download_24,
        iconResId32 = R.drawable.ic_download_32,
        iconResId40 = R.drawable.ic_download_40,
    )

/**
 * Read by Icons.drag; five sizes.
 */
internal val dragIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_drag_16,
        iconResId20 = R.drawable.ic_drag_20,
        iconResId24 = R.drawable.ic_drag_24,
        iconResId32 = R.drawable.ic_drag_32,
        iconResId40 = R.drawable.ic_drag_40,
    )

/**
 * Read by Icons.edit; five sizes.
 */
internal val editIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_edit_16,
        iconResId20 = R.drawable.ic_edit_20,
        iconResId24 = R.drawable.ic_edit_24,
        iconResId32 = R.drawable.ic_edit_32,
        iconResId40 = R.drawable.ic_edit_40,
    )

/**
 * Read by Icons.expand; its resources are unrelated to colapse's set, so each may be changed
 * without the other.
 */
internal val expandIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_expand_16,
        iconResId20 = R.drawable.ic_expand_20,
        iconResId24 = R.drawable.ic_expand_24,
        iconResId32 = R.drawable.ic_expand_32,
        iconResId40 = R.drawable.ic_expand_40,
    )

/**
 * Read by Icons.externalLink; five sizes from ic_external_link_<size>.
 */
internal val externalLinkIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_external_link_16,
        iconResId20 = R.drawable.ic_external_link_20,
        iconResId24 = R.drawable.ic_external_link_24,
        iconResId32 = R.drawable.ic_external_link_32,
        iconResId40 = R.drawable.ic_external_link_40,
    )

/**
 * Read by Icons.favorite; five sizes.
 */
internal val favoriteIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_favorite_16,
        iconResId20 = R.drawable.ic_favorite_20,
        iconResId24 = R.drawable.ic_favorite_24,
        iconResId32 = R.drawable.ic_favorite_32,
        iconResId40 = R.drawable.ic_favorite_40,
    )

/**
 * Read by Icons.favoriteCar; five sizes from ic_favorite_car_<size>.
 */
internal val favoriteCarIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_favorite_car_16,
        iconResId20 = R.drawable.ic_favorite_car_20,
        iconResId24 = R.drawable.ic_favorite_car_24,
        iconResId32 = R.drawable.ic_favorite_car_32,
        iconResId40 = R.drawable.ic_favorite_car_40,
    )

/**
 * Read by Icons.favoriteFill; unlike the other filled getters in this file, this one passes all
 * five sizes instead of one resource.
 */
internal val favoriteFilledIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_favorite_filled_16,
        iconResId20 = R.drawable.ic_favorite_filled_20,
        iconResId24 = R.drawable.ic_favorite_filled_24,
        iconResId32 = R.drawable.ic_favorite_filled_32,
        iconResId40 = R.drawable.ic_favorite_filled_40,
    )

/**
 * Read by Icons.filter; five sizes.
 */
internal val filterIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_filter_16,
        iconResId20 = R.drawable.ic_filter_20,
        iconResId24 = R.drawable.ic_filter_24,
        iconResId32 = R.drawable.ic_filter_32,
        iconResId40 = R.drawable.ic_filter_40,
    )

/**
 * Read by Icons.filterOn; five sizes from ic_filter_on_<size>.
 */
internal val filterOnIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_filter_on_16,
        iconResId20 = R.drawable.ic_filter_on_20,
        iconResId24 = R.drawable.ic_filter_on_24,
        iconResId32 = R.drawable.ic_filter_on_32,
        iconResId40 = R.drawable.ic_filter_on_40,
    )

/**
 * Read by Icons.global; five sizes.
 */
internal val globalIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_global_16,
        iconResId20 = R.drawable.ic_global_20,
        iconResId24 = R.drawable.ic_global_24,
        iconResId32 = R.drawable.ic_global_32,
        iconResId40 = R.drawable.ic_global_40,
    )

/**
 * Read by Icons.help; five sizes.
 */
internal val helpIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_help_16,
        iconResId20 = R.drawable.ic_help_20,
        iconResId24 = R.drawable.ic_help_24,
        iconResId32 = R.drawable.ic_help_32,
        iconResId40 = R.drawable.ic_help_40,
    )

/**
 * Read by Icons.history; five sizes.
 */
internal val historyIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_history_16,
        iconResId20 = R.drawable.ic_history_20,
        iconResId24 = R.drawable.ic_history_24,
        iconResId32 = R.drawable.ic_history_32,
        iconResId40 = R.drawable.ic_history_40,
    )

/**
 * Read by Icons.information; five sizes.
 */
internal val informationIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_information_16,
        iconResId20 = R.drawable.ic_information_20,
        iconResId24 = R.drawable.ic_information_24,
        iconResId32 = R.drawable.ic_information_32,
        iconResId40 = R.drawable.ic_information_40,
    )

/**
 * Read by Icons.layers; five sizes.
 */
internal val layersIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_layers_16,
        iconResId20 = R.drawable.ic_layers_20,
        iconResId24 = R.drawable.ic_layers_24,
        iconResId32 = R.drawable.ic_layers_32,
        iconResId40 = R.drawable.ic_layers_40,
    )

/**
 * Read by Icons.less; five sizes.
 */
internal val lessIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_less_16,
        iconResId20 = R.drawable.ic_less_20,
        iconResId24 = R.drawable.ic_less_24,
        iconResId32 = R.drawable.ic_less_32,
        iconResId40 = R.drawable.ic_less_40,
    )

/**
 * Read by Icons.list; five sizes.
 */
internal val listIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_list_16,
        iconResId20 = R.drawable.ic_list_20,
        iconResId24 = R.drawable.ic_list_24,
        iconResId32 = R.drawable.ic_list_32,
        iconResId40 = R.drawable.ic_list_40,
    )

/**
 * Read by Icons.lock; five sizes, with unlockIcon below as a separate set.
 */
internal val lockIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_lock_16,
        iconResId20 = R.drawable.ic_lock_20,
        iconResId24 = R.drawable.ic_lock_24,
        iconResId32 = R.drawable.ic_lock_32,
        iconResId40 = R.drawable.ic_lock_40,
    )

/**
 * Read by Icons.menu; five sizes.
 */
internal val menuIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_menu_16,
        iconResId20 = R.drawable.ic_menu_20,
        iconResId24 = R.drawable.ic_menu_24,
        iconResId32 = R.drawable.ic_menu_32,
        iconResId40 = R.drawable.ic_menu_40,
    )

/**
 * Read by Icons.menuDot; five sizes from ic_menu_dot_<size>.
 */
internal val menuDotIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_menu_dot_16,
        iconResId20 = R.drawable.ic_menu_dot_20,
        iconResId24 = R.drawable.ic_menu_dot_24,
        iconResId32 = R.drawable.ic_menu_dot_32,
        iconResId40 = R.drawable.ic_menu_dot_40,
    )

/**
 * Read by Icons.pause; five sizes.
 */
internal val pauseIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_pause_16,
        iconResId20 = R.drawable.ic_pause_20,
        iconResId24 = R.drawable.ic_pause_24,
        iconResId32 = R.drawable.ic_pause_32,
        iconResId40 = R.drawable.ic_pause_40,
    )

/**
 * Read by Icons.pieChart; five sizes from ic_pie_chart_<size>.
 */
internal val pieChartIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_pie_chart_16,
        iconResId20 = R.drawable.ic_pie_chart_20,
        iconResId24 = R.drawable.ic_pie_chart_24,
        iconResId32 = R.drawable.ic_pie_chart_32,
        iconResId40 = R.drawable.ic_pie_chart_40,
    )

/**
 * Read by Icons.pieChartFilled; a single unsuffixed resource, so it shares no drawables with
 * pieChartIcon above.
 */
internal val pieChartFilledIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(R.drawable.ic_pie_chart_filled)

/**
 * Read by Icons.pin; five sizes, separate from the ic_pin_map sets further down.
 */
internal val pinIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_pin_16,
        iconResId20 = R.drawable.ic_pin_20,
        iconResId24 = R.drawable.ic_pin_24,
        iconResId32 = R.drawable.ic_pin_32,
        iconResId40 = R.drawable.ic_pin_40,
    )

/**
 * Read by Icons.play; five sizes.
 */
internal val playIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_play_16,
        iconResId20 = R.drawable.ic_play_20,
        iconResId24 = R.drawable.ic_play_24,
        iconResId32 = R.drawable.ic_play_32,
        iconResId40 = R.drawable.ic_play_40,
    )

/**
 * Read by Icons.placeholder; five sizes.
 */
internal val placeholderIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_placeholder_16,
        iconResId20 = R.drawable.ic_placeholder_20,
        iconResId24 = R.drawable.ic_placeholder_24,
        iconResId32 = R.drawable.ic_placeholder_32,
        iconResId40 = R.drawable.ic_placeholder_40,
    )

/**
 * Read by Icons.plus; five sizes.
 */
internal val plusIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_plus_16,
        iconResId20 = R.drawable.ic_plus_20,
        iconResId24 = R.drawable.ic_plus_24,
        iconResId32 = R.drawable.ic_plus_32,
        iconResId40 = R.drawable.ic_plus_40,
    )

/**
 * Read by Icons.power; five sizes.
 */
internal val powerIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_power_16,
        iconResId20 = R.drawable.ic_power_20,
        iconResId24 = R.drawable.ic_power_24,
        iconResId32 = R.drawable.ic_power_32,
        iconResId40 = R.drawable.ic_power_40,
    )

/**
 * Read by Icons.qrCode; the resource stem is qrcode, one word.
 */
internal val qrCodeIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_qrcode_16,
        iconResId20 = R.drawable.ic_qrcode_20,
        iconResId24 = R.drawable.ic_qrcode_24,
        iconResId32 = R.drawable.ic_qrcode_32,
        iconResId40 = R.drawable.ic_qrcode_40,
    )

/**
 * Read by Icons.refresh; five sizes.
 */
internal val refreshIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_refresh_16,
        iconResId20 = R.drawable.ic_refresh_20,
        iconResId24 = R.drawable.ic_refresh_24,
        iconResId32 = R.drawable.ic_refresh_32,
        iconResId40 = R.drawable.ic_refresh_40,
    )

/**
 * Read by Icons.route; five sizes.
 */
internal val routeIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_route_16,
        iconResId20 = R.drawable.ic_route_20,
        iconResId24 = R.drawable.ic_route_24,
        iconResId32 = R.drawable.ic_route_32,
        iconResId40 = R.drawable.ic_route_40,
    )

/**
 * Read by Icons.search; five sizes.
 */
internal val searchIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_search_16,
        iconResId20 = R.drawable.ic_search_20,
        iconResId24 = R.drawable.ic_search_24,
        iconResId32 = R.drawable.ic_search_32,
        iconResId40 = R.drawable.ic_search_40,
    )

/**
 * Read by Icons.settings; five sizes.
 */
internal val settingsIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_settings_16,
        iconResId20 = R.drawable.ic_settings_20,
        iconResId24 = R.drawable.ic_settings_24,
        iconResId32 = R.drawable.ic_settings_32,
        iconResId40 = R.drawable.ic_settings_40,
    )

/**
 * Read by Icons.share; five sizes.
 */
internal val shareIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_share_16,
        iconResId20 = R.drawable.ic_share_20,
        iconResId24 = R.drawable.ic_share_24,
        iconResId32 = R.drawable.ic_share_32,
        iconResId40 = R.drawable.ic_share_40,
    )

/**
 * Read by Icons.sortDown; five sizes from ic_sort_down_<size>.
 */
internal val sortDownIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_sort_down_16,
        iconResId20 = R.drawable.ic_sort_down_20,
        iconResId24 = R.drawable.ic_sort_down_24,
        iconResId32 = R.drawable.ic_sort_down_32,
        iconResId40 = R.drawable.ic_sort_down_40,
    )

/**
 * Read by Icons.sortUp; five sizes from ic_sort_up_<size>.
 */
internal val sortUpIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_sort_up_16,
        iconResId20 = R.drawable.ic_sort_up_20,
        iconResId24 = R.drawable.ic_sort_up_24,
        iconResId32 = R.drawable.ic_sort_up_32,
        iconResId40 = R.drawable.ic_sort_up_40,
    )

/**
 * Read by Icons.sos; five sizes.
 */
internal val sosIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_sos_16,
        iconResId20 = R.drawable.ic_sos_20,
        iconResId24 = R.drawable.ic_sos_24,
        iconResId32 = R.drawable.ic_sos_32,
        iconResId40 = R.drawable.ic_sos_40,
    )

/**
 * Read by Icons.stop; five sizes.
 */
internal val stopIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_stop_16,
        iconResId20 = R.drawable.ic_stop_20,
        iconResId24 = R.drawable.ic_stop_24,
        iconResId32 = R.drawable.ic_stop_32,
        iconResId40 = R.drawable.ic_stop_40,
    )

/**
 * Read by Icons.trash; five sizes.
 */
internal val trashIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_trash_16,
        iconResId20 = R.drawable.ic_trash_20,
        iconResId24 = R.drawable.ic_trash_24,
        iconResId32 = R.drawable.ic_trash_32,
        iconResId40 = R.drawable.ic_trash_40,
    )

/**
 * Read by Icons.unlock; five sizes.
 */
internal val unlockIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_unlock_16,
        iconResId20 = R.drawable.ic_unlock_20,
        iconResId24 = R.drawable.ic_unlock_24,
        iconResId32 = R.drawable.ic_unlock_32,
        iconResId40 = R.drawable.ic_unlock_40,
    )

/**
 * Read by Icons.upload; five sizes.
 */
internal val uploadIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_upload_16,
        iconResId20 = R.drawable.ic_upload_20,
        iconResId24 = R.drawable.ic_upload_24,
        iconResId32 = R.drawable.ic_upload_32,
        iconResId40 = R.drawable.ic_upload_40,
    )

/**
 * Read by Icons.visibility; five sizes.
 */
internal val visibilityIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_visibility_16,
        iconResId20 = R.drawable.ic_visibility_20,
        iconResId24 = R.drawable.ic_visibility_24,
        iconResId32 = R.drawable.ic_visibility_32,
        iconResId40 = R.drawable.ic_visibility_40,
    )

/**
 * Read by Icons.visibilityOff; five sizes from ic_visibility_off_<size>.
 */
internal val visibilityOffIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_visibility_off_16,
        iconResId20 = R.drawable.ic_visibility_off_20,
        iconResId24 = R.drawable.ic_visibility_off_24,
        iconResId32 = R.drawable.ic_visibility_off_32,
        iconResId40 = R.drawable.ic_visibility_off_40,
    )

/**
 * Read by Icons.zoomIn; five sizes.
 */
internal val zoomInIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_zoom_in_16,
        iconResId20 = R.drawable.ic_zoom_in_20,
        iconResId24 = R.drawable.ic_zoom_in_24,
        iconResId32 = R.drawable.ic_zoom_in_32,
        iconResId40 = R.drawable.ic_zoom_in_40,
    )

/**
 * Read by Icons.zoomOut; five sizes.
 */
internal val zoomOutIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_zoom_out_16,
        iconResId20 = R.drawable.ic_zoom_out_20,
        iconResId24 = R.drawable.ic_zoom_out_24,
        iconResId32 = R.drawable.ic_zoom_out_32,
        iconResId40 = R.drawable.ic_zoom_out_40,
    )

/**
 * Read by Icons.andante; five sizes.
 */
internal val andanteIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_andante_16,
        iconResId20 = R.drawable.ic_andante_20,
        iconResId24 = R.drawable.ic_andante_24,
        iconResId32 = R.drawable.ic_andante_32,
        iconResId40 = R.drawable.ic_andante_40,
    )

/**
 * Read by Icons.andanteFull; five sizes from ic_andante_full_<size>, not a single filled resource.
 */
internal val andanteFullIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_andante_full_16,
        iconResId20 = R.drawable.ic_andante_full_20,
        iconResId24 = R.drawable.ic_andante_full_24,
        iconResId32 = R.drawable.ic_andante_full_32,
        iconResId40 = R.drawable.ic_andante_full_40,
    )

/**
 * Read by Icons.alertWorks; five sizes from ic_alert_works_<size>.
 */
internal val alertWorksIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_alert_works_16,
        iconResId20 = R.drawable.ic_alert_works_20,
        iconResId24 = R.drawable.ic_alert_works_24,
        iconResId32 = R.drawable.ic_alert_works_32,
        iconResId40 = R.drawable.ic_alert_works_40,
    )

/**
 * Read by Icons.bell; five sizes.
 */
internal val bellIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_bell_16,
        iconResId20 = R.drawable.ic_bell_20,
        iconResId24 = R.drawable.ic_bell_24,
        iconResId32 = R.drawable.ic_bell_32,
        iconResId40 = R.drawable.ic_bell_40,
    )

/**
 * Read by Icons.error; five sizes.
 */
internal val errorIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_error_16,
        iconResId20 = R.drawable.ic_error_20,
        iconResId24 = R.drawable.ic_error_24,
        iconResId32 = R.drawable.ic_error_32,
        iconResId40 = R.drawable.ic_error_40,
    )

/**
 * Read by Icons.chat; five sizes.
 */
internal val chatIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_chat_16,
        iconResId20 = R.drawable.ic_chat_20,
        iconResId24 = R.drawable.ic_chat_24,
        iconResId32 = R.drawable.ic_chat_32,
        iconResId40 = R.drawable.ic_chat_40,
    )

/**
 * Read by Icons.mail; five sizes.
 */
internal val mailIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_mail_16,
        iconResId20 = R.drawable.ic_mail_20,
        iconResId24 = R.drawable.ic_mail_24,
        iconResId32 = R.drawable.ic_mail_32,
        iconResId40 = R.drawable.ic_mail_40,
    )

/**
 * Read by Icons.mobile; five sizes.
 */
internal val mobileIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_mobile_16,
        iconResId20 = R.drawable.ic_mobile_20,
        iconResId24 = R.drawable.ic_mobile_24,
        iconResId32 = R.drawable.ic_mobile_32,
        iconResId40 = R.drawable.ic_mobile_40,
    )

/**
 * Read by Icons.mobileSignal; five sizes from ic_mobile_signal_<size>.
 */
internal val mobileSignalIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_mobile_signal_16,
        iconResId20 = R.drawable.ic_mobile_signal_20,
        iconResId24 = R.drawable.ic_mobile_signal_24,
        iconResId32 = R.drawable.ic_mobile_signal_32,
        iconResId40 = R.drawable.ic_mobile_signal_40,
    )

/**
 * Read by Icons.phone; five sizes.
 */
internal val phoneIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_phone_16,
        iconResId20 = R.drawable.ic_phone_20,
        iconResId24 = R.drawable.ic_phone_24,
        iconResId32 = R.drawable.ic_phone_32,
        iconResId40 = R.drawable.ic_phone_40,
    )

/**
 * Read by Icons.calculator; five sizes.
 */
internal val calculatorIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_calculator_16,
        iconResId20 = R.drawable.ic_calculator_20,
        iconResId24 = R.drawable.ic_calculator_24,
        iconResId32 = R.drawable.ic_calculator_32,
        iconResId40 = R.drawable.ic_calculator_40,
    )

/**
 * Read by Icons.camera; five sizes, separate from cameraTrafficIcon.
 */
internal val cameraIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_camera_16,
        iconResId20 = R.drawable.ic_camera_20,
        iconResId24 = R.drawable.ic_camera_24,
        iconResId32 = R.drawable.ic_camera_32,
        iconResId40 = R.drawable.ic_camera_40,
    )

/**
 * Read by Icons.clock; five sizes.
 */
internal val clockIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_clock_16,
        iconResId20 = R.drawable.ic_clock_20,
        iconResId24 = R.drawable.ic_clock_24,
        iconResId32 = R.drawable.ic_clock_32,
        iconResId40 = R.drawable.ic_clock_40,
    )

/**
 * Read by Icons.speedometer; five sizes.
 */
internal val speedometerIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_speedometer_16,
        iconResId20 = R.drawable.ic_speedometer_20,
        iconResId24 = R.drawable.ic_speedometer_24,
        iconResId32 = R.drawable.ic_speedometer_32,
        iconResId40 = R.drawable.ic_speedometer_40,
    )

/**
 * Read by Icons.eCharging; five sizes from ic_e_charging_<size>.
 */
internal val eChargingIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_e_charging_16,
        iconResId20 = R.drawable.ic_e_charging_20,
        iconResId24 = R.drawable.ic_e_charging_24,
        iconResId32 = R.drawable.ic_e_charging_32,
        iconResId40 = R.drawable.ic_e_charging_40,
    )

/**
 * Read by Icons.eco; five sizes.
 */
internal val ecoIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_eco_16,
        iconResId20 = R.drawable.ic_eco_20,
        iconResId24 = R.drawable.ic_eco_24,
        iconResId32 = R.drawable.ic_eco_32,
        iconResId40 = R.drawable.ic_eco_40,
    )

/**
 * Read by Icons.wineFood; five sizes from ic_wine_food_<size>.
 */
internal val wineFoodIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_wine_food_16,
        iconResId20 = R.drawable.ic_wine_food_20,
        iconResId24 = R.drawable.ic_wine_food_24,
        iconResId32 = R.drawable.ic_wine_food_32,
        iconResId40 = R.drawable.ic_wine_food_40,
    )

/**
 * Read by Icons.farmaDrive; the resource stem is farmadrive, one word.
 */
internal val farmaDriveIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_farmadrive_16,
        iconResId20 = R.drawable.ic_farmadrive_20,
        iconResId24 = R.drawable.ic_farmadrive_24,
        iconResId32 = R.drawable.ic_farmadrive_32,
        iconResId40 = R.drawable.ic_farmadrive_40,
    )

/**
 * Read by Icons.heart; five sizes, unrelated to the favorite sets.
 */
internal val heartIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_heart_16,
        iconResId20 = R.drawable.ic_heart_20,
        iconResId24 = R.drawable.ic_heart_24,
        iconResId32 = R.drawable.ic_heart_32,
        iconResId40 = R.drawable.ic_heart_40,
    )

/**
 * Read by Icons.welfare; five sizes.
 */
internal val welfareIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_welfare_16,
        iconResId20 = R.drawable.ic_welfare_20,
        iconResId24 = R.drawable.ic_welfare_24,
        iconResId32 = R.drawable.ic_welfare_32,
        iconResId40 = R.drawable.ic_welfare_40,
    )

/**
 * Read by Icons.colibri; five sizes.
 */
internal val colibriIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_colibri_16,
        iconResId20 = R.drawable.ic_colibri_20,
        iconResId24 = R.drawable.ic_colibri_24,
        iconResId32 = R.drawable.ic_colibri_32,
        iconResId40 = R.drawable.ic_colibri_40,
    )

/**
 * Read by Icons.controlauto; five sizes.
 */
internal val controlautoIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_controlauto_16,
        iconResId20 = R.drawable.ic_controlauto_20,
        iconResId24 = R.drawable.ic_controlauto_24,
        iconResId32 = R.drawable.ic_controlauto_32,
        iconResId40 = R.drawable.ic_controlauto_40,
    )

/**
 * Read by Icons.galp; five sizes.
 */
internal val galpIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_galp_16,
        iconResId20 = R.drawable.ic_galp_20,
        iconResId24 = R.drawable.ic_galp_24,
        iconResId32 = R.drawable.ic_galp_32,
        iconResId40 = R.drawable.ic_galp_40,
    )

/**
 * Read by Icons.mc; five sizes.
 */
internal val mcIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_mc_16,
        iconResId20 = R.drawable.ic_mc_20,
        iconResId24 = R.drawable.ic_mc_24,
        iconResId32 = R.drawable.ic_mc_32,
        iconResId40 = R.drawable.ic_mc_40,
    )

/**
 * Read by Icons.vvStores; five sizes.
 */
internal val vvStoresIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_vv_stores_16,
        iconResId20 = R.drawable.ic_vv_stores_20,
        iconResId24 = R.drawable.ic_vv_stores_24,
        iconResId32 = R.drawable.ic_vv_stores_32,
        iconResId40 = R.drawable.ic_vv_stores_40,
    )

/**
 * Read by Icons.vvStoresColored; five sizes from the colored set.
 */
internal val vvStoresColoredIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_vv_stores_colored_16,
        iconResId20 = R.drawable.ic_vv_stores_colored_20,
        iconResId24 = R.drawable.ic_vv_stores_colored_24,
        iconResId32 = R.drawable.ic_vv_stores_colored_32,
        iconResId40 = R.drawable.ic_vv_stores_colored_40,
    )

/**
 * Read by Icons.benefits; five sizes.
 */
internal val benefitsIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_benefits_16,
        iconResId20 = R.drawable.ic_benefits_20,
        iconResId24 = R.drawable.ic_benefits_24,
        iconResId32 = R.drawable.ic_benefits_32,
        iconResId40 = R.drawable.ic_benefits_40,
    )

/**
 * Read by Icons.benefitsFilled; a single unsuffixed resource.
 */
internal val benefitsFilledIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(R.drawable.ic_benefits_filled)

/**
 * Read by Icons.clickCollect; five sizes from ic_click_collect_<size>.
 */
internal val clickCollectIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_click_collect_16,
        iconResId20 = R.drawable.ic_click_collect_20,
        iconResId24 = R.drawable.ic_click_collect_24,
        iconResId32 = R.drawable.ic_click_collect_32,
        iconResId40 = R.drawable.ic_click_collect_40,
    )

/**
 * Read by Icons.euro; five sizes.
 */
internal val euroIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_euro_16,
        iconResId20 = R.drawable.ic_euro_20,
        iconResId24 = R.drawable.ic_euro_24,
        iconResId32 = R.drawable.ic_euro_32,
        iconResId40 = R.drawable.ic_euro_40,
    )

/**
 * Read by Icons.invoice; five sizes.
 */
internal val invoiceIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_invoice_16,
        iconResId20 = R.drawable.ic_invoice_20,
        iconResId24 = R.drawable.ic_invoice_24,
        iconResId32 = R.drawable.ic_invoice_32,
        iconResId40 = R.drawable.ic_invoice_40,
    )

/**
 * Read by Icons.shopping; five sizes.
 */
internal val shoppingIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_shopping_16,
        iconResId20 = R.drawable.ic_shopping_20,
        iconResId24 = R.drawable.ic_shopping_24,
        iconResId32 = R.drawable.ic_shopping_32,
        iconResId40 = R.drawable.ic_shopping_40,
    )

/**
 * Read by Icons.switch; five sizes.
 */
internal val switchIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_switch_16,
        iconResId20 = R.drawable.ic_switch_20,
        iconResId24 = R.drawable.ic_switch_24,
        iconResId32 = R.drawable.ic_switch_32,
        iconResId40 = R.drawable.ic_switch_40,
    )

/**
 * Read by Icons.ticket; getter and resources use the plural tickets.
 */
internal val ticketsIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_tickets_16,
        iconResId20 = R.drawable.ic_tickets_20,
        iconResId24 = R.drawable.ic_tickets_24,
        iconResId32 = R.drawable.ic_tickets_32,
        iconResId40 = R.drawable.ic_tickets_40,
    )

/**
 * Read by Icons.cameraTraffic; five sizes from ic_camera_traffic_<size>.
 */
internal val cameraTrafficIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_camera_traffic_16,
        iconResId20 = R.drawable.ic_camera_traffic_20,
        iconResId24 = R.drawable.ic_camera_traffic_24,
        iconResId32 = R.drawable.ic_camera_traffic_32,
        iconResId40 = R.drawable.ic_camera_traffic_40,
    )

/**
 * Read by Icons.directions; five sizes.
 */
internal val directionsIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_directions_16,
        iconResId20 = R.drawable.ic_directions_20,
        iconResId24 = R.drawable.ic_directions_24,
        iconResId32 = R.drawable.ic_directions_32,
        iconResId40 = R.drawable.ic_directions_40,
    )

/**
 * Read by Icons.gas; five sizes.
 */
internal val gasIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_gas_16,
        iconResId20 = R.drawable.ic_gas_20,
        iconResId24 = R.drawable.ic_gas_24,
        iconResId32 = R.drawable.ic_gas_32,
        iconResId40 = R.drawable.ic_gas_40,
    )

/**
 * Read by Icons.highways; five sizes.
 */
internal val highwaysIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_highways_16,
        iconResId20 = R.drawable.ic_highways_20,
        iconResId24 = R.drawable.ic_highways_24,
        iconResId32 = R.drawable.ic_highways_32,
        iconResId40 = R.drawable.ic_highways_40,
    )

/**
 * Read by Icons.localization; five sizes.
 */
internal val localizationIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_localization_16,
        iconResId20 = R.drawable.ic_localization_20,
        iconResId24 = R.drawable.ic_localization_24,
        iconResId32 = R.drawable.ic_localization_32,
        iconResId40 = R.drawable.ic_localization_40,
    )

/**
 * Read by Icons.map; five sizes.
 */
internal val mapIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_map_16,
        iconResId20 = R.drawable.ic_map_20,
        iconResId24 = R.drawable.ic_map_24,
        iconResId32 = R.drawable.ic_map_32,
        iconResId40 = R.drawable.ic_map_40,
    )

/**
 * Read by Icons.navigation; five sizes.
 */
internal val navigationIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_navigation_16,
        iconResId20 = R.drawable.ic_navigation_20,
        iconResId24 = R.drawable.ic_navigation_24,
        iconResId32 = R.drawable.ic_navigation_32,
        iconResId40 = R.drawable.ic_navigation_40,
    )

/**
 * Read by Icons.pinMap; five sizes from ic_pin_map_<size>.
 */
internal val pinMapIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_pin_map_16,
        iconResId20 = R.drawable.ic_pin_map_20,
        iconResId24 = R.drawable.ic_pin_map_24,
        iconResId32 = R.drawable.ic_pin_map_32,
        iconResId40 = R.drawable.ic_pin_map_40,
    )

/**
 * Read by Icons.pinMapFilled; a single unsuffixed resource.
 */
internal val pinMapFilledIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(R.drawable.ic_pin_map_filled)

/**
 * Read by Icons.portico; five sizes.
 */
internal val porticoIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_portico_16,
        iconResId20 = R.drawable.ic_portico_20,
        iconResId24 = R.drawable.ic_portico_24,
        iconResId32 = R.drawable.ic_portico_32,
        iconResId40 = R.drawable.ic_portico_40,
    )

/**
 * Read by Icons.radar; five sizes.
 */
internal val radarIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_radar_16,
        iconResId20 = R.drawable.ic_radar_20,
        iconResId24 = R.drawable.ic_radar_24,
        iconResId32 = R.drawable.ic_radar_32,
        iconResId40 = R.drawable.ic_radar_40,
    )

/**
 * Read by Icons.returnArrow; the resources are named ic_return_<size>.
 */
internal val returnArrowIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_return_16,
        iconResId20 = R.drawable.ic_return_20,
        iconResId24 = R.drawable.ic_return_24,
        iconResId32 = R.drawable.ic_return_32,
        iconResId40 = R.drawable.ic_return_40,
    )

/**
 * Read by Icons.traveller; five sizes.
 */
internal val travellerIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_traveller_16,
        iconResId20 = R.drawable.ic_traveller_20,
        iconResId24 = R.drawable.ic_traveller_24,
        iconResId32 = R.drawable.ic_traveller_32,
        iconResId40 = R.drawable.ic_traveller_40,
    )

/**
 * Read by Icons.vvTransponder; five sizes from ic_vv_transponder_<size>.
 */
internal val vvTransponderIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_vv_transponder_16,
        iconResId20 = R.drawable.ic_vv_transponder_20,
        iconResId24 = R.drawable.ic_vv_transponder_24,
        iconResId32 = R.drawable.ic_vv_transponder_32,
        iconResId40 = R.drawable.ic_vv_transponder_40,
    )

/**
 * Read by Icons.zoomFit; five sizes, the third zoom set alongside zoomInIcon and zoomOutIcon.
 */
internal val zoomFitIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_zoom_fit_16,
        iconResId20 = R.drawable.ic_zoom_fit_20,
        iconResId24 = R.drawable.ic_zoom_fit_24,
        iconResId32 = R.drawable.ic_zoom_fit_32,
        iconResId40 = R.drawable.ic_zoom_fit_40,
    )

/**
 * Read by Icons.parking; five sizes.
 */
internal val parkingIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_parking_16,
        iconResId20 = R.drawable.ic_parking_20,
        iconResId24 = R.drawable.ic_parking_24,
        iconResId32 = R.drawable.ic_parking_32,
        iconResId40 = R.drawable.ic_parking_40,
    )

/**
 * Read by Icons.parkingLot; five sizes from ic_parking_lot_<size>.
 */
internal val parkingLotIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_parking_lot_16,
        iconResId20 = R.drawable.ic_parking_lot_20,
        iconResId24 = R.drawable.ic_parking_lot_24,
        iconResId32 = R.drawable.ic_parking_lot_32,
        iconResId40 = R.drawable.ic_parking_lot_40,
    )

/**
 * Read by Icons.automation; five sizes.
 */
internal val automationIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_automation_16,
        iconResId20 = R.drawable.ic_automation_20,
        iconResId24 = R.drawable.ic_automation_24,
        iconResId32 = R.drawable.ic_automation_32,
        iconResId40 = R.drawable.ic_automation_40,
    )

/**
 * Read by Icons.family; five sizes.
 */
internal val familyIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_family_16,
        iconResId20 = R.drawable.ic_family_20,
        iconResId24 = R.drawable.ic_family_24,
        iconResId32 = R.drawable.ic_family_32,
        iconResId40 = R.drawable.ic_family_40,
    )

/**
 * Read by Icons.handshake; five sizes.
 */
internal val handshakeIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_handshake_16,
        iconResId20 = R.drawable.ic_handshake_20,
        iconResId24 = R.drawable.ic_handshake_24,
        iconResId32 = R.drawable.ic_handshake_32,
        iconResId40 = R.drawable.ic_handshake_40,
    )

/**
 * Read by Icons.user; five sizes.
 */
internal val userIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_user_16,
        iconResId20 = R.drawable.ic_user_20,
        iconResId24 = R.drawable.ic_user_24,
        iconResId32 = R.drawable.ic_user_32,
        iconResId40 = R.drawable.ic_user_40,
    )

/**
 * Read by Icons.userFilled; a single unsuffixed resource.
 */
internal val userFilledIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(R.drawable.ic_user_filled)

/**
 * Read by Icons.userGroup; five sizes from ic_user_group_<size>.
 */
internal val userGroupIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_user_group_16,
        iconResId20 = R.drawable.ic_user_group_20,
        iconResId24 = R.drawable.ic_user_group_24,
        iconResId32 = R.drawable.ic_user_group_32,
        iconResId40 = R.drawable.ic_user_group_40,
    )

/**
 * Read by Icons.beach; five sizes.
 */
internal val beachIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_beach_16,
        iconResId20 = R.drawable.ic_beach_20,
        iconResId24 = R.drawable.ic_beach_24,
        iconResId32 = R.drawable.ic_beach_32,
        iconResId40 = R.drawable.ic_beach_40,
    )

/**
 * Read by Icons.museum; five sizes.
 */
internal val museumIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_museum_16,
        iconResId20 = R.drawable.ic_museum_20,
        iconResId24 = R.drawable.ic_museum_24,
        iconResId32 = R.drawable.ic_museum_32,
        iconResId40 = R.drawable.ic_museum_40,
    )

/**
 * Read by Icons.nature; five sizes.
 */
internal val natureIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_nature_16,
        iconResId20 = R.drawable.ic_nature_20,
        iconResId24 = R.drawable.ic_nature_24,
        iconResId32 = R.drawable.ic_nature_32,
        iconResId40 = R.drawable.ic_nature_40,
    )

/**
 * Read by Icons.facebook; five sizes.
 */
internal val facebookIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_facebook_16,
        iconResId20 = R.drawable.ic_facebook_20,
        iconResId24 = R.drawable.ic_facebook_24,
        iconResId32 = R.drawable.ic_facebook_32,
        iconResId40 = R.drawable.ic_facebook_40,
    )

/**
 * Read by Icons.instagram; five sizes.
 */
internal val instagramIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_instagram_16,
        iconResId20 = R.drawable.ic_instagram_20,
        iconResId24 = R.drawable.ic_instagram_24,
        iconResId32 = R.drawable.ic_instagram_32,
        iconResId40 = R.drawable.ic_instagram_40,
    )

/**
 * Read by Icons.linkedin; five sizes.
 */
internal val linkedinIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_linkedin_16,
        iconResId20 = R.drawable.ic_linkedin_20,
        iconResId24 = R.drawable.ic_linkedin_24,
        iconResId32 = R.drawable.ic_linkedin_32,
        iconResId40 = R.drawable.ic_linkedin_40,
    )

/**
 * Read by Icons.pinterest; five sizes.
 */
internal val pinterestIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_pinterest_16,
        iconResId20 = R.drawable.ic_pinterest_20,
        iconResId24 = R.drawable.ic_pinterest_24,
        iconResId32 = R.drawable.ic_pinterest_32,
        iconResId40 = R.drawable.ic_pinterest_40,
    )

/**
 * Read by Icons.twitter; five sizes.
 */
internal val twitterIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_twitter_16,
        iconResId20 = R.drawable.ic_twitter_20,
        iconResId24 = R.drawable.ic_twitter_24,
        iconResId32 = R.drawable.ic_twitter_32,
        iconResId40 = R.drawable.ic_twitter_40,
    )

/**
 * Read by Icons.youtube; five sizes.
 */
internal val youtubeIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_youtube_16,
        iconResId20 = R.drawable.ic_youtube_20,
        iconResId24 = R.drawable.ic_youtube_24,
        iconResId32 = R.drawable.ic_youtube_32,
        iconResId40 = R.drawable.ic_youtube_40,
    )

/**
 * Read by Icons.golf; five sizes.
 */
internal val golfIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_golf_16,
        iconResId20 = R.drawable.ic_golf_20,
        iconResId24 = R.drawable.ic_golf_24,
        iconResId32 = R.drawable.ic_golf_32,
        iconResId40 = R.drawable.ic_golf_40,
    )

/**
 * Read by Icons.surf; five sizes.
 */
internal val surfIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_surf_16,
        iconResId20 = R.drawable.ic_surf_20,
        iconResId24 = R.drawable.ic_surf_24,
        iconResId32 = R.drawable.ic_surf_32,
        iconResId40 = R.drawable.ic_surf_40,
    )

/**
 * Read by Icons.bus; five sizes.
 */
internal val busIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_bus_16,
        iconResId20 = R.drawable.ic_bus_20,
        iconResId24 = R.drawable.ic_bus_24,
        iconResId32 = R.drawable.ic_bus_32,
        iconResId40 = R.drawable.ic_bus_40,
    )

/**
 * Read by Icons.car; five sizes, separate from the favorite car and connected car sets.
 */
internal val carIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_car_16,
        iconResId20 = R.drawable.ic_car_20,
        iconResId24 = R.drawable.ic_car_24,
        iconResId32 = R.drawable.ic_car_32,
        iconResId40 = R.drawable.ic_car_40,
    )

/**
 * Read by Icons.electricMobility; five sizes.
 */
internal val electricMobilityIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_electric_mobility_16,
        iconResId20 = R.drawable.ic_electric_mobility_20,
        iconResId24 = R.drawable.ic_electric_mobility_24,
        iconResId32 = R.drawable.ic_electric_mobility_32,
        iconResId40 = R.drawable.ic_electric_mobility_40,
    )

/**
 * Read by Icons.ferries; five sizes.
 */
internal val ferriesIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_ferries_16,
        iconResId20 = R.drawable.ic_ferries_20,
        iconResId24 = R.drawable.ic_ferries_24,
        iconResId32 = R.drawable.ic_ferries_32,
        iconResId40 = R.drawable.ic_ferries_40,
    )

/**
 * Read by Icons.renting; five sizes.
 */
internal val rentingIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_renting_16,
        iconResId20 = R.drawable.ic_renting_20,
        iconResId24 = R.drawable.ic_renting_24,
        iconResId32 = R.drawable.ic_renting_32,
        iconResId40 = R.drawable.ic_renting_40,
    )

/**
 * Read by Icons.repair; five sizes.
 */
internal val repairIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_repair_16,
        iconResId20 = R.drawable.ic_repair_20,
        iconResId24 = R.drawable.ic_repair_24,
        iconResId32 = R.drawable.ic_repair_32,
        iconResId40 = R.drawable.ic_repair_40,
    )

/**
 * Read by Icons.saleUsed; five sizes.
 */
internal val saleUsedIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_sale_used_16,
        iconResId20 = R.drawable.ic_sale_used_20,
        iconResId24 = R.drawable.ic_sale_used_24,
        iconResId32 = R.drawable.ic_sale_used_32,
        iconResId40 = R.drawable.ic_sale_used_40,
    )

/**
 * Read by Icons.scooter, which is declared much further down the Icons class than this getter's
 * place here.
 */
internal val scooterIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_scooter_16,
        iconResId20 = R.drawable.ic_scooter_20,
        iconResId24 = R.drawable.ic_scooter_24,
        iconResId32 = R.drawable.ic_scooter_32,
        iconResId40 = R.drawable.ic_scooter_40,
    )

/**
 * Read by Icons.smartDrive; five sizes from ic_smart_drive_<size>.
 */
internal val smartDriveIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_smart_drive_16,
        iconResId20 = R.drawable.ic_smart_drive_20,
        iconResId24 = R.drawable.ic_smart_drive_24,
        iconResId32 = R.drawable.ic_smart_drive_32,
        iconResId40 = R.drawable.ic_smart_drive_40,
    )

/**
 * Read by Icons.traffic; five sizes.
 */
internal val trafficIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_traffic_16,
        iconResId20 = R.drawable.ic_traffic_20,
        iconResId24 = R.drawable.ic_traffic_24,
        iconResId32 = R.drawable.ic_traffic_32,
        iconResId40 = R.drawable.ic_traffic_40,
    )

/**
 * Read by Icons.train; five sizes.
 */
internal val trainIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_train_16,
        iconResId20 = R.drawable.ic_train_20,
        iconResId24 = R.drawable.ic_train_24,
        iconResId32 = R.drawable.ic_train_32,
        iconResId40 = R.drawable.ic_train_40,
    )

/**
 * Read by Icons.steeringWheel; five sizes.
 */
internal val steeringWheelIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_steering_wheel_16,
        iconResId20 = R.drawable.ic_steering_wheel_20,
        iconResId24 = R.drawable.ic_steering_wheel_24,
        iconResId32 = R.drawable.ic_steering_wheel_32,
        iconResId40 = R.drawable.ic_steering_wheel_40,
    )

/**
 * Read by Icons.bp; five sizes.
 */
internal val bpIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_bp_16,
        iconResId20 = R.drawable.ic_bp_20,
        iconResId24 = R.drawable.ic_bp_24,
        iconResId32 = R.drawable.ic_bp_32,
        iconResId40 = R.drawable.ic_bp_40,
    )

/**
 * Read by Icons.talreZo; one unsuffixed resource whose file name differs from both the getter and
 * the property, so a rename on either side does not touch it.
 */
internal val talreZoIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(R.drawable.ic_via_verde)

/**
 * Read by Icons.fullBattery; one unsuffixed resource, and, like the two getters below, named
 * without the Icon suffix the other getters carry.
 */
internal val batteryFull: ScaledIcon
    @Composable get() = ScaledIcon.build(R.drawable.ic_battery_full)

/**
 * Read by Icons.halfBattery; one unsuffixed resource.
 */
internal val batteryHalf: ScaledIcon
    @Composable get() = ScaledIcon.build(R.drawable.ic_battery_half)

/**
 * Read by Icons.lowBattery; one unsuffixed resource.
 */
internal val batteryLow: ScaledIcon
    @Composable get() = ScaledIcon.build(R.drawable.ic_battery_low)

/**
 * Read by Icons.connectedAndroid; the resources are named ic_mobile_android_<size>, not after the
 * getter.
 */
internal val connectedAndroidIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_mobile_android_16,
        iconResId20 = R.drawable.ic_mobile_android_20,
        iconResId24 = R.drawable.ic_mobile_android_24,
        iconResId32 = R.drawable.ic_mobile_android_32,
        iconResId40 = R.drawable.ic_mobile_android_40,
    )

/**
 * Read by Icons.connectedIOS; the resources are named ic_mobile_ios_<size>.
 */
internal val connectedIOSIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_mobile_ios_16,
        iconResId20 = R.drawable.ic_mobile_ios_20,
        iconResId24 = R.drawable.ic_mobile_ios_24,
        iconResId32 = R.drawable.ic_mobile_ios_32,
        iconResId40 = R.drawable.ic_mobile_ios_40,
    )

/**
 * Read by Icons.connectedCar; five sizes from ic_connected_car_<size>.
 */
internal val connectedCarIcon: ScaledIcon
    @Composable get() = ScaledIcon.build(
        iconResId16 = R.drawable.ic_connected_car_16,
        iconResId20 = R.drawable.ic_connected_car_20,
        iconResId24 = R.drawable.ic_connected_car_24,
        iconResId32 = R.drawable.ic_connected_car_32,
        iconResId40 = R.drawable.ic_connected_car_40,
    )

/**
 * Read by Icons.unselectedHard; each of the six emotion getters passes one unsuffixed resource
 * named <emotion>_<state>.
 */
internal val emotionHardUnselected: ScaledIcon
    @Composable get() = ScaledIcon.build(R.drawable.ic_hard_unselected)

/**
 * Read by Icons.unselectedNeutral; one resource.
 */
internal val emotionNeutralUnselected: ScaledIcon
    @Composable get() = ScaledIcon.build(R.drawable.ic_neutral_unselected)

/**
 * Read by Icons.unselectedEasy; one resource.
 */
internal val emotionEasyUnselected: ScaledIcon
    @Composable get() = ScaledIcon.build(R.drawable.ic_easy_unselected)

/**
 * Read by Icons.selectedHard; pairs with emotionHardUnselected above.
 */
internal val emotionHardSelected: ScaledIcon
    @Composable get() = ScaledIcon.build(R.drawable.ic_hard_selected)

/**
 * Read by Icons.selectedNeutral; pairs with emotionNeutralUnselected.
 */
internal val emotionNeutralSelected: ScaledIcon
    @Composable get() = ScaledIcon.build(R.drawable.ic_neutral_selected)

/**
 * Read by Icons.selectedEasy; pairs with emotionEasyUnselected.
 */
internal val emotionEasySelected: ScaledIcon
    @Composable get() = ScaledIcon.build(R.drawable.ic_easy_selected)

/**
 * A static composition local: its reads are not tracked one by one, so if a provider ever supplied
 * a different Icons, all content under that provider would recompose. Because Icons holds no
 * state, every instance behaves the same and the default is enough. The factory supplies an Icons
 * whenever no provider is present, so LocalIcons.current works even in composables that set up no
 * theme.
 */
val LocalIcons: ProvidableCompositionLocal<Icons> = staticCompositionLocalOf { Icons() }

/**
 * An icon drawn already filled in the colour that its property names.
 */
class FilledIcon(val fillSecondary: ImageVector)

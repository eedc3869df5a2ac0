package com.dorsafen.commons.core.kotlin.common

fun String.toNullIfBlank(): String? = ifBlank { null }

fun String.encodeUTF8(): ByteArray = toByteArray(Charsets.UTF_8)

fun ByteArray.decodeUTF8(): String = toString(Charsets.UTF_8)

/** "lisbon" becomes "Lisbon". */
fun String.capitalized(): String = replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }

/** Every word capitalized: "terça feira" becomes "Terça Feira". */
fun String.capitalizeAll(): String = split(" ").joinToString(" ") { it.capitalized() }

/** "São João" becomes "Sao Joao". */
fun String.removeDiacritics(): String =
    java.text.Normalizer.normalize(this, java.text.Normalizer.Form.NFD).replace("\\p{Mn}+".toRegex(), "")

/** Spaces and hyphens become underscores, and camel case humps are split: "Top upNow" becomes "Top_up_Now". */
fun String.toSnakeCase(): String =
    trim().replace("([a-z0-9])([A-Z])".toRegex(), "$1_$2").replace("[\\s-]+".toRegex(), "_")

fun String.removeWhiteSpaces(): String = replace("\\s".toRegex(), "")

/** The first letters of the first and last names, "Ana Maria Silva" gives "AS"; null or blank gives "". */
fun String?.toInitials(): String {
    val names = this?.trim()?.split("\\s+".toRegex())?.filter { it.isNotEmpty() }.orEmpty()
    return listOfNotNull(names.firstOrNull(), names.drop(1).lastOrNull()).joinToString("") { it.take(1) }
}

private const val SPACE = " "
private const val NAVIGATION_SPACE = "%20"

/** Navigation routes can't hold spaces: they travel encoded, and are restored on arrival. */
fun String.replaceNavigationSpaceCharacter(): String = replace(SPACE, NAVIGATION_SPACE)

fun String.restoreNavigationSpaceCharacter(): String = replace(NAVIGATION_SPACE, SPACE)

/** Appends the pairs with a value as query parameters: "/map" with (a,1), (b,null) gives "/map?a=1". */
@JvmName("buildUriParametersOfRoute")
fun String.buildUriParameters(vararg parameters: Pair<String, Any?>): String = buildUriParameters(this, *parameters)

fun buildUriParameters(baseUrl: String, vararg parameters: Pair<String, Any?>): String =
    baseUrl + parameters.filter { it.second != null }
        .joinToString(separator = "&", prefix = "?") { (key, value) -> "$key=$value" }
        .takeIf { it != "?" }.orEmpty()

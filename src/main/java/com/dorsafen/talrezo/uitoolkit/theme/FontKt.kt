/*
 * Builds two font families from bundled font resources, each pairing an upright and an italic file
 * for every declared weight. Compose chooses a file by matching a text style's requested weight
 * and style against these entries, so the weights listed here decide which glyphs appear.
 */
package com.dorsafen.talrezo.uitoolkit.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.dorsafen.talrezo.uitoolkit.R

/**
 * Prometo declares Thin, Light, Regular, Medium, Bold, ExtraBold and Black, with no ExtraLight or
 * SemiBold, so a request for those weights resolves to the nearest declared weight.
 */
val prometoFontFamily: FontFamily = FontFamily(
    Font(R.font.prometo_thin, FontWeight.Thin),
    Font(R.font.prometo_thin_italic, FontWeight.Thin, FontStyle.Italic),
    Font(R.font.prometo_light, FontWeight.Light),
    Font(R.font.prometo_light_italic, FontWeight.Light, FontStyle.Italic),
    Font(R.font.prometo_medium, FontWeight.Medium),
    Font(R.font.prometo_medium_italic, FontWeight.Medium, FontStyle.Italic),
    Font(R.font.prometo_regular),
    Font(R.font.prometo_regular_italic, style = FontStyle.Italic),
    Font(R.font.prometo_bold, FontWeight.Bold),
    Font(R.font.prometo_bold_italic, FontWeight.Bold, FontStyle.Italic),
    Font(R.font.prometo_xbold, FontWeight.ExtraBold),
    Font(R.font.prometo_xbold_italic, FontWeight.ExtraBold, FontStyle.Italic),
    Font(R.font.prometo_black, FontWeight.Black),
    Font(R.font.prometo_black_italic, FontWeight.Black, FontStyle.Italic),
)

/**
 * Noto Sans adds ExtraLight and SemiBold over Prometo, giving nine weights with an italic for
 * each, 18 entries in all.
 */
val notoSansFontFamily: FontFamily = FontFamily(
    Font(R.font.notosans_thin, FontWeight.Thin),
    Font(R.font.notosans_thin_italic, FontWeight.Thin, FontStyle.Italic),
    Font(R.font.notosans_xlight, FontWeight.ExtraLight),
    Font(R.font.notosans_xlight_italic, FontWeight.ExtraLight, FontStyle.Italic),
    Font(R.font.notosans_light, FontWeight.Light),
    Font(R.font.notosans_light_italic, FontWeight.Light, FontStyle.Italic),
    Font(R.font.notosans_medium, FontWeight.Medium),
    Font(R.font.notosans_medium_italic, FontWeight.Medium, FontStyle.Italic),
    Font(R.font.notosans_regular),
    Font(R.font.notosans_regular_italic, style = FontStyle.Italic),
    Font(R.font.notosans_semi_bold, FontWeight.SemiBold),
    Font(R.font.notosans_semi_bold_italic, FontWeight.SemiBold, FontStyle.Italic),
    Font(R.font.notosans_bold, FontWeight.Bold),
    Font(R.font.notosans_bold_italic, FontWeight.Bold, FontStyle.Italic),
    Font(R.font.notosans_xbold, FontWeight.ExtraBold),
    Font(R.font.notosans_xbold_italic, FontWeight.ExtraBold, FontStyle.Italic),
    Font(R.font.notosans_black, FontWeight.Black),
    Font(R.font.notosans_black_italic, FontWeight.Black, FontStyle.Italic),
)

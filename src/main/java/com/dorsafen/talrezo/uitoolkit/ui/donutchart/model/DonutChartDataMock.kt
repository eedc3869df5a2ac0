/*
 * Builds sample DonutChartData sets as @Composable extension properties on the companion: an empty
 * set, one entry covering the whole total, and three sets generated from lists of doubles. The
 * generated sets sum the doubles into a total. Each value becomes an entry with its index as id, a
 * numbered label, its share of the total as a percentage and a random color. Icons and theme
 * colors come from TalreZoTheme, so every getter has to run in a composition.
 */
package com.dorsafen.talrezo.uitoolkit.ui.donutchart.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed200Color
import java.math.BigDecimal
import kotlin.random.Random

/**
 * Zero total and no entries, the case with nothing to split into slices.
 */
val DonutChartData.Companion.emptyData: DonutChartData
    @Composable
    get() {
        return DonutChartData(
            total = BigDecimal(0.0),
            description = "Total",
            entries = listOf(),
        )
    }

/**
 * One entry with percentage 100 and an entryTotal equal to the data total of 123, so that entry
 * accounts for the full total.
 */
val DonutChartData.Companion.singleEntry: DonutChartData
    @Composable
    get() {
        return DonutChartData(
            total = BigDecimal(123.0),
            description = "Total",
            entries = listOf(
                DonutChartEntry(
                    id = 0,
                    description = "Single",
                    percentage = BigDecimal(100.0),
                    entryTotal = BigDecimal(123.0),
                    color = TalreZoTheme.colorScheme.contentRed200Color,
                    icon = TalreZoTheme.icons.vvStoresColored.size40,
                )
            ),
        )
    }

/**
 * Eleven values summing to 183.48, with shares from about 0.54% for 0.99 up to about 40.9% for
 * 75.04.
 */
val DonutChartData.Companion.expected: DonutChartData
    @Composable
    get() {
        val values = listOf(
            4.21,
            2.33,
            8.75,
            1.00,
            43.34,
            23.11,
            75.04,
            5.61,
            0.99,
            11.99,
            7.11
        )

        // Summed as doubles before conversion. BigDecimal(Double) keeps the double's exact binary
        // expansion, so totals like 4.21 carry long trailing digits rather than two decimals.
        val total = values.sum()

        val expectedEntries = mutableListOf<DonutChartEntry>()

        // Ids follow list order from 0 while labels start at 1, so 4.21 becomes id 0, "Entry no.
        // 1", percentage 100 * 4.21 / 183.48 ≈ 2.29. Colors are drawn anew on every read of this
        // getter, so each re-read gives different colors.
        values.forEachIndexed { index, value ->
            expectedEntries.add(
                DonutChartEntry(
                    id = index,
                    description = "Entry no. ${index + 1}",
                    percentage = BigDecimal(100 * value / total),
                    entryTotal = BigDecimal(value),
                    color = Color(
                        red = Random.nextInt(0, 255),
                        green = Random.nextInt(0, 255),
                        blue = Random.nextInt(0, 255)
                    ),
                    icon = TalreZoTheme.icons.vvStoresColored.size40
                )
            )
        }


        return DonutChartData(
            total = BigDecimal(total),
            description = "Total",
            entries = expectedEntries
        )
    }

/**
 * Total is 139.58, so 103.34 is about 74% while 1.11 is about 0.80% and 0.09 about 0.064%. Both
 * small shares are below 10 of 360 (about 2.78%).
 */
val DonutChartData.Companion.minimumAngleEntry: DonutChartData
    @Composable
    get() {
        val values = listOf(
            103.34,
            1.11,
            35.04,
            0.09
        )

        val total = values.sum()

        val expectedEntries = mutableListOf<DonutChartEntry>()

        values.forEachIndexed { index, value ->
            expectedEntries.add(
                DonutChartEntry(
                    id = index,
                    description = "Entry no. ${index + 1}",
                    percentage = BigDecimal(100 * value / total),
                    entryTotal = BigDecimal(value),
                    color = Color(
                        red = Random.nextInt(0, 255),
                        green = Random.nextInt(0, 255),
                        blue = Random.nextInt(0, 255)
                    ),
                    icon = TalreZoTheme.icons.vvStoresColored.size40
                )
            )
        }


        return DonutChartData(
            total = BigDecimal(total),
            description = "Total",
            entries = expectedEntries
        )
    }

/**
 * Thirty values built the same way as in expected, giving ids 0 to 29 and labels "Entry no. 1" to
 * "Entry no. 30".
 */
val DonutChartData.Companion.maxEntries: DonutChartData
    @Composable
    get() {
        val values = listOf(
            25.97,
            50.38,
            12.43,
            36.68,
            44.03,
            37.69,
            57.23,
            15.06,
            63.73,
            40.52,
            80.18,
            91.08,
            27.68,
            39.69,
            67.86,
            44.37,
            53.4,
            69.53,
            42.2,
            66.67,
            89.79,
            56.97,
            31.08,
            80.33,
            45.38,
            92.54,
            84.08,
            88.83,
            66.76,
            91.56
        )

        val total = values.sum()

        val expectedEntries = mutableListOf<DonutChartEntry>()

        values.forEachIndexed { index, value ->
            expectedEntries.add(
                DonutChartEntry(
                    id = index,
                    description = "Entry no. ${index + 1}",
                    percentage = BigDecimal(100 * value / total),
                    entryTotal = BigDecimal(value),
                    color = Color(
                        red = Random.nextInt(0, 255),
                        green = Random.nextInt(0, 255),
                        blue = Random.nextInt(0, 255)
                    ),
                    icon = TalreZoTheme.icons.vvStoresColored.size40
                )
            )
        }


        // Percentages are taken against the unrounded double sum, so they add up to 100 only
        // within floating-point error.
        return DonutChartData(
            total = BigDecimal(total),
            description = "Total",
            entries = expectedEntries
        )
    }

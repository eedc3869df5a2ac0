/*
 * Lists the loader sizes, where each name's number is the dp size that Loader draws it at.
 */
package com.dorsafen.talrezo.uitoolkit.ui.loader

enum class LoaderSize {
    SIZE_16,
    SIZE_20,
    SIZE_24,
    SIZE_32,
    SIZE_40,
    SIZE_56,
    SIZE_64
}

/*
 * Three notice flag constants, each carrying a label equal to its name.
 */
package pt.talrezo.echarging.ui.filters.enums

enum class NoticeFlagEnum(val label: String) {
    
    Never("Never"),
    Always("Always"),
    Variable("Variable");

    companion object
}

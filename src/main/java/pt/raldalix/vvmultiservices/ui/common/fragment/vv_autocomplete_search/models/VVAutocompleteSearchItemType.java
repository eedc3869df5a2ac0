/*
 * Lists three autocomplete search row kinds: selectable item, plain item and group item.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models;

public enum VVAutocompleteSearchItemType {
    SELECTABLE_ITEM,
    ITEM,
    GROUP_ITEM
}

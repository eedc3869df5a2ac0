/*
 * Defines the parameter keys for analytics events as compile-time string constants in one object,
 * so mappers can refer to one spelling of each key instead of repeating string literals.
 */
package com.dorsafen.talrezo.analyticssdk.domain.event

object EventParameter {

    /**
     * EventMapper lowercases values but never keys, so each key here is already written in its
     * final lowercase, underscore-separated form.
     */
    const val FLOW_NAME = "flow_name"
    const val FLOW_STEP = "flow_step"
    const val PAGE_NAME = "page_name"
    const val CLICK_LABEL = "click_label"
    const val SELECT_LABEL = "select_label"
    const val SELECT_TYPE = "select_type"
    const val SECTION_NAME = "section_name"
    const val CTA_LABEL = "cta_label"
    const val MAP_NAME = "map_name"
    const val PINPOINT_LABEL = "pinpoint_label"
    const val BANNER_TYPE = "banner_type"
    const val LINK_TYPE = "link_type"
    const val TAB_LABEL = "tab_label"
    const val ACTION_NAME = "action_name"
    const val SCREEN_TYPE = "screen_type"
    const val TAB_NAME = "tab_name"
    const val STEP_LABEL = "step_label"
    const val ACTIVE_SECTION = "active_section"
    const val LINK_LABEL = "link_label"
    const val LOCATION = "location"
    const val ITEM_NAME = "item_name"
    const val ITEM_VALUE = "item_value"
    const val FILTER_TYPE = "filter_type"
    const val FILTER_CRITERIA = "filter_criteria"
    const val BANNER_ID = "banner_id"
    const val ID = "id"
    const val LINK_URL = "link_url"
}

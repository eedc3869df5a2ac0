/*
 * Fixed set of three service categories, with ordinals in declaration order starting from
 * COMPLEMENTARY.
 */
package com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model

enum class ServiceCategory {
    COMPLEMENTARY,
    DIGITAL,
    OTHER;
}

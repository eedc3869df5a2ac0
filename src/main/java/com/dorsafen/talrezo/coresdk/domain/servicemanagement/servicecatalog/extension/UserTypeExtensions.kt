/*
 * Null-safe checks that a UserType equals one given constant; a null receiver gives false in each
 * check.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.extension

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.UserType

fun UserType?.isClient(): Boolean = this == UserType.CLIENT

fun UserType?.isPayingUser(): Boolean = this == UserType.PAYING_USER

fun UserType?.isNonPayingUser(): Boolean = this == UserType.NON_PAYING_USER

/*
 * Lists the onboarding screens and groups them with extension predicates, so callers can test a
 * screen's category instead of comparing values directly. shouldShowCloseWarning builds on
 * isScanScreen, isScanInformation and isConfirmation, so a new scan or information value affects
 * the close warning only once it is added to one of those predicates.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type

import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType.*

enum class OnboardingViewContentType {
    INTRODUCTION,
    INSURANCE_INFORMATION,
    PRE_REQUISITES,
    INVALID_DOCUMENTS,
    ID_INFORMATION,
    CAMERA_PERMISSION,
    SCAN_ID_FRONT,
    SCAN_ID_BACK,
    DRIVING_LICENSE_INFORMATION,
    SCAN_DRIVING_LICENSE_FRONT,
    SCAN_DRIVING_LICENSE_BACK,
    FACE_INFORMATION,
    SCAN_FACE,
    DIRECT_DEBIT_FORM,
    ASSOCIATE_INFO,
    CONFIRMATION,
    SUCCESS
}

/**
 * Example: FACE_INFORMATION gives true through isScanInformation, while INTRODUCTION,
 * ID_INFORMATION and SUCCESS give false.
 */
fun OnboardingViewContentType.shouldShowCloseWarning() =
    isScanScreen() || isScanInformation() || this == DIRECT_DEBIT_FORM
        || this == ASSOCIATE_INFO || isConfirmation()

fun OnboardingViewContentType.isScanScreen() =
    this == SCAN_ID_FRONT ||
        this == SCAN_ID_BACK ||
        this == SCAN_DRIVING_LICENSE_FRONT ||
        this == SCAN_DRIVING_LICENSE_BACK ||
        this == SCAN_FACE

fun OnboardingViewContentType.isScanFaceScreen() = this == SCAN_FACE

fun OnboardingViewContentType.isIntroduction() = this == INTRODUCTION

fun OnboardingViewContentType.isInvalidDocuments() = this == INVALID_DOCUMENTS

/**
 * ID_INFORMATION is left out here, so it does not trigger the close warning.
 */
fun OnboardingViewContentType.isScanInformation() =
    this == DRIVING_LICENSE_INFORMATION || this == FACE_INFORMATION

fun OnboardingViewContentType.isConfirmation() = this == CONFIRMATION

fun OnboardingViewContentType.isSuccessScreen() = this == SUCCESS

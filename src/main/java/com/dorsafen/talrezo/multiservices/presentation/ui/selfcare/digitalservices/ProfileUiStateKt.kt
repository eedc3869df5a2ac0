/*
 * Reads and filters the profile state: filterProfiles replaces the filtered subset in Data, which
 * getAvailableProfiles then exposes, while Loading and Error pass through unchanged or give null.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices

internal fun ProfileUiState.getAvailableProfiles(): Profiles? {
    return when (this) {
        is ProfileUiState.Data -> this.availableProfiles
        is ProfileUiState.Error, is ProfileUiState.Loading -> null
    }
}

internal fun ProfileUiState.filterProfiles(query: String): ProfileUiState {
    return when (this@filterProfiles) {
        is ProfileUiState.Data -> {
            this@filterProfiles.copy(
                filteredProfiles = if (query.isEmpty()) {
                    null
                } else {
                    filter(this@filterProfiles.profiles, query)
                }
            )
        }
        is ProfileUiState.Error, is ProfileUiState.Loading -> {
            this@filterProfiles
        }
    }
}

private fun filter(profiles: Profiles, query: String): Profiles {
    // Example: "ab  cd" splits to ["ab", "cd"]; a query of only spaces leaves no terms, so every
    // profile matches.
    val queries = query.split(" ").filter { it.isNotBlank() }

    return Profiles(
        profiles.primaryProfile?.takeIf { profile ->
            queries.all { profile.alias.contains(it, ignoreCase = true) }
        },
        profiles.secondaryProfiles?.filter { profile ->
            // all the queries have to "exist" on the profile alias
            queries.all { profile.alias.contains(it, ignoreCase = true) }
        }
    )
}

/*
 * Describes one settings list row: its type and title are fixed, and its mutable subtitle defaults
 * to null.
 */
package com.galrolin.data.models.rows

data class SettingsRecyclerViewRow(
    val type: SettingsRecyclerViewRowType,
    val title: String,
    var subtitle: String? = null
)

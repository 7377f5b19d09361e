/*
 * Names the five kinds of settings entry a settings row can represent.
 */
package com.galrolin.data.models.rows

enum class SettingsRecyclerViewRowType {

    MY_PROFILE,
    BECOME_PHOTOGRAPHER,
    EXPLORE_PARTNERS,
    TERMS_AND_CONDITIONS,
    INVITE_FRIENDS,

}

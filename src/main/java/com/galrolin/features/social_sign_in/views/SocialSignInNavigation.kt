/*
 * Builds an Intent for the social sign-in screen, carrying whether the user signs in as a
 * photographer as a boolean extra.
 */
package com.galrolin.features.social_sign_in.views

import android.content.Context
import android.content.Intent

fun Context.startSocialSignInActivity(
  isPhotographer: Boolean
): Intent = Intent(this, SocialSignInActivity::class.java).apply {
  putExtra("social_sign_in_is_photographer_key", isPhotographer)
}

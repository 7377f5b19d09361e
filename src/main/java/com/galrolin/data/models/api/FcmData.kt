/*
 * Message payload of a title and message text, both defaulting to empty.
 */
package com.galrolin.data.models.api

data class FcmData(var title: String = "", var message: String = "") {
}

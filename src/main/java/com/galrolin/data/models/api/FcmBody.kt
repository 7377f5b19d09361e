/*
 * Outgoing message body: a recipient string in to, with content nested as FcmData.
 */
package com.galrolin.data.models.api

data class FcmBody(var to: String = "", var data: FcmData) {
}

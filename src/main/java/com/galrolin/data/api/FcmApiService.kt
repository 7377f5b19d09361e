/*
 * Declares a Retrofit call that posts an FcmBody as JSON to fcm/send and emits the reply once as a
 * JSONObject through a Single.
 */
package com.galrolin.data.api

import com.galrolin.data.models.api.FcmBody

import io.reactivex.Single

import org.json.JSONObject

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface FcmApiService {
    /**
     * The static headers are attached to each call.
     */
    @POST("fcm/send")
    @Headers("Content-Type: application/json", "Authorization: key=YOUR_FCM_SERVER_KEY")
    fun sendNotification(@Body fcmBody: FcmBody): Single<JSONObject>

}

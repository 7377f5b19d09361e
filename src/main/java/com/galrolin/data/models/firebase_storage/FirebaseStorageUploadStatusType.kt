/*
 * Lists the five states a Firebase Storage upload can be in, including paused and error.
 */
package com.galrolin.data.models.firebase_storage

enum class FirebaseStorageUploadStatusType {

    INITIAL,
    IN_PROGRESS,
    PAUSED,
    ERROR,
    SUCCESS,

}

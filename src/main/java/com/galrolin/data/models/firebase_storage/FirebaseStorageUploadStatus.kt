/*
 * Pairs an uploaded file's name with its current upload state; both are mutable.
 */
package com.galrolin.data.models.firebase_storage

data class FirebaseStorageUploadStatus(
    var fileName: String,
    var statusType: FirebaseStorageUploadStatusType
)

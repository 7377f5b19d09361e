/*
 * Streams the partners collection as lists and resolves partner logo download URLs from the
 * partner_logos storage folder by image name.
 */
package app.remote

import app.firebase.FirestoreRepository
import app.firebase.ProfilePhotoUploader
import com.galrolin.data.models.firebase.Partner
import io.reactivex.Observable

class PartnerRepository(private val firestoreInteractor: FirestoreRepository,
                        private val firebaseStorageInteractor: ProfilePhotoUploader) {

    /**
     * Here the query argument is null and the collection is named by the path argument instead.
     */
    fun getPartners(): Observable<List<Partner>> = firestoreInteractor.observeCollection(
            null, "partners", Partner::class.java).dematerialize()

    fun getPartnerLogo(imageName: String) = firebaseStorageInteractor
            .getDownloadUrl(path = "partner_logos/$imageName")

}

/*
 * Supplies app-wide dependencies to the Dagger graph: the context, a Retrofit client for FCM,
 * Firebase Storage and Firestore, and several helper objects. Firestore is also passed into the
 * GeoFirestore provider. None of the providers carry a scope annotation, so each request runs the
 * method again.
 */
package com.galrolin.common.di

import android.content.Context
import app.firebase.PushTokenProvider
import app.prefs.RegistrationPrefs
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.storage.FirebaseStorage
import com.galrolin.common.GalroLinApp
import com.galrolin.common.rx.EventBus
import com.galrolin.data.api.FcmApiService
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import org.imperiumlabs.geofirestore.GeoFirestore
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class AppModule(private val app: GalroLinApp) {

    /**
     * Unscoped, so every injection point gets its own CompositeDisposable.
     */
    @Provides
    fun provideCompositeDisposable() = CompositeDisposable()

    @Provides
    fun provideContext(): Context = app

    /**
     * The base URL can be overridden with the galrolin.fcm.url system property; otherwise the FCM
     * host is used.
     */
    @Provides
    fun provideFcmApiService() : FcmApiService =
            Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(System.getProperty("galrolin.fcm.url", "https://fcm.googleapis.com/"))
                    .build()
                    .create(FcmApiService::class.java)

    @Provides
    fun providePushTokenProvider() = PushTokenProvider()

    @Provides
    fun provideFirebaseStorage(): FirebaseStorage = FirebaseStorage.getInstance()

    @Provides
    fun provideFirebaseFirestore(): FirebaseFirestore {
        val settings = FirebaseFirestoreSettings.Builder()
                .setPersistenceEnabled(false)
                .build()
        return FirebaseFirestore.getInstance().apply {
            setFirestoreSettings(settings)
        }
    }

    @Provides
    fun provideEventBus() = EventBus()

    @Provides
    fun provideRegistrationPrefs() =
            RegistrationPrefs(app)

    /**
     * The GeoFirestore is bound to the "users" collection of the injected Firestore instance.
     */
    @Provides
    fun provideGeoFirestore(firestore: FirebaseFirestore) =
            GeoFirestore(firestore.collection("users"))
}

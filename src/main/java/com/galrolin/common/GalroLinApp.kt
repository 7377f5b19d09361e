/*
 * Sets up the application process by initializing the Facebook SDK and Firebase, then building the
 * Dagger component with an AppModule around this app and injecting its own fields. The injected
 * dispatching injectors are handed out to activities and services. A subscription to the user id
 * stream is opened in onCreate and disposed in onTerminate.
 */
package com.galrolin.common

import android.app.Activity
import android.app.Application
import android.app.Service
import android.util.Log
import app.firebase.AuthSession
import app.remote.UserRepository
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.galrolin.common.di.DaggerAppComponent
import com.galrolin.common.di.AppModule
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasServiceInjector
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class GalroLinApp : Application(),
        HasActivityInjector, HasServiceInjector {

    lateinit var disposable: Disposable

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    internal lateinit var serviceInjector: DispatchingAndroidInjector<Service>

    @Inject
    internal lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    /**
     * Returns the injected dispatcher; the lateinit field throws if read before the inject call in
     * onCreate.
     */
    override fun serviceInjector(): AndroidInjector<Service> = serviceInjector

    override fun activityInjector(): AndroidInjector<Activity> = activityInjector

    override fun onCreate() {
        super.onCreate()
        FacebookSdk.sdkInitialize(this)
        FirebaseApp.initializeApp(this)
        // Builds the component around this app and fills the @Inject fields.
        DaggerAppComponent.builder()
                .appModule(AppModule(this))
                .build()
                .inject(this)
        // Each id is logged; an error is logged and ends the subscription.
        disposable = AuthSession.obtain().observeUserId().subscribe({
            Log.d("id", it)
        }, { Log.d("error", it.localizedMessage) })

    }

    override fun onTerminate() {
        disposable.dispose()
        super.onTerminate()
    }
}

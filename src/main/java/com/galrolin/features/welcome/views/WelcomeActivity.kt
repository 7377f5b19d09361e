/*
 * Shows the welcome screen with two choices that open social sign-in, one as a user and one as a
 * photographer. onCreate injects the schedulers and the disposable container, inflates the layout,
 * and then binds clicks. onDestroy clears those subscriptions. Back sends the user to the home
 * screen instead of finishing the activity.
 */
package com.galrolin.features.welcome.views

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.resources.ResourceIds
import com.jakewharton.rxbinding2.view.RxView
import com.galrolin.R
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.features.social_sign_in.views.startSocialSignInActivity
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class WelcomeActivity : AppCompatActivity() {

    @Inject
    lateinit var schedulersFacade: AppSchedulers

    @Inject
    lateinit var compositeDisposable: CompositeDisposable

    override fun onBackPressed() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        startActivity(intent)
    }

    private fun startSignInAsPhotographer() {
        // The flag is the only difference between the two paths: true here, false in
        // startSignInAsUser.
        startActivity(startSocialSignInActivity(true))
    }

    private fun startSignInAsUser() {
        startActivity(startSocialSignInActivity(false))
    }

    private fun bindClicks() {
        // throttleFirst passes the first click and drops any more for 300 ms, so a double tap
        // opens sign-in only once. Adding the subscription to the container lets onDestroy end it.
        RxView.clicks(findViewById<Button>(ResourceIds.startAsUserButton))
            .throttleFirst(300L, TimeUnit.MILLISECONDS)
            .observeOn(schedulersFacade.mainThread())
            .subscribe { startSignInAsUser() }
            .addTo(compositeDisposable)
        RxView.clicks(findViewById<TextView>(ResourceIds.switchToPhotographerTextView))
            .throttleFirst(300L, TimeUnit.MILLISECONDS)
            .observeOn(schedulersFacade.mainThread())
            .subscribe { startSignInAsPhotographer() }
            .addTo(compositeDisposable)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        bindClicks()
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every subscription added in bindClicks, but the container itself stays
        // usable.
        compositeDisposable.clear()
    }
}

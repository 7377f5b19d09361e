/*
 * Supplies the splash screen's view model factory and its update dialog. Each call to
 * provideSplashViewModelFactory creates a fresh MutableLiveData, so factories built by separate
 * calls do not share states.
 */
package app.splash.di

import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import app.splash.viewmodel.SplashViewModelFactory
import app.services.factories.CheckAppVersionUseCase
import app.services.factories.GetUserUseCase
import com.galrolin.R
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.common.rx.EventBus
import com.galrolin.features.splash.views.SplashActivity
import com.galrolin.features.splash.views.UpdateAppDialog
import io.reactivex.disposables.CompositeDisposable

class SplashModule {
    fun provideSplashViewModelFactory(
        getUserUseCase: GetUserUseCase,
        schedulersFacade: AppSchedulers,
        compositeDisposable: CompositeDisposable,
        checkAppVersionUseCase: CheckAppVersionUseCase,
        rxBus: EventBus,
    ): SplashViewModelFactory {
        return SplashViewModelFactory(
            rxBus,
            checkAppVersionUseCase,
            getUserUseCase,
            MutableLiveData(),
            schedulersFacade,
            compositeDisposable
        )
    }

    fun createUpdateAppDialog(activity: SplashActivity, rxBus: EventBus): UpdateAppDialog {
        val dialog =
            UpdateAppDialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, rxBus)
        // requestWindowFeature must run before setContentView, because Android rejects feature
        // requests once content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.should_update_app_view)
        val window = dialog.window
        val wlp = window?.attributes
        wlp?.gravity = Gravity.CENTER
        // Both the window and its attributes may be null, so the flag is only added when
        // attributes exist.
        if (wlp != null) {
            wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_BLUR_BEHIND
        }
        // Assigning the attributes back makes the window apply the centred gravity and the blur
        // flag.
        window?.attributes = wlp
        // The layout is set after the attributes, so the dialog fills the whole screen over the
        // translucent full-screen theme.
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        return dialog
    }
}

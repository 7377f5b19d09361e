/*
 * Builds, for Dagger, the objects the photographer settings screen injects: a view-model factory,
 * a list layout manager, a list adapter with fixed rows, and a ready-made full-screen dialog. Each
 * provider takes its inputs from the graph. The layout manager and dialog are built from the
 * PhotographerSettingsFragment itself, so they can only be provided while that fragment is
 * attached to an activity.
 */
package app.settings.factory

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.profile.repository.UserProfileRepository
import app.services.factories.GetUserUseCase
import app.settings.adapter.SettingsAdapter
import photographer.settings.state.SettingsViewState
import app.settings.ui.PhotographerSettingsFragment
import app.settings.ui.SwitchToUserDialog
import photographer.settings.viewmodel.factory.PhotographerSettingsViewModelFactory
import com.galrolin.R
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.common.rx.EventBus
import com.galrolin.data.models.rows.SettingsRecyclerViewRow
import com.galrolin.data.models.rows.SettingsRecyclerViewRowType
import com.galrolin.features.photographer_main.views.PhotographerMainActivity
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable

@Module
class SettingsModule {

    @Provides
    fun providePhotographerSettingsViewModelFactory(
            updateUserUseCase: UserProfileRepository,
            rxBus: EventBus,
            schedulersFacade: AppSchedulers,
            getUserUseCase: GetUserUseCase
    ): PhotographerSettingsViewModelFactory {
        // A fresh empty MutableLiveData and CompositeDisposable are made per factory and handed
        // through to the view model it creates, so the screen state and its subscriptions live in
        // these two objects.
        return PhotographerSettingsViewModelFactory(getUserUseCase, updateUserUseCase, rxBus, schedulersFacade, MutableLiveData<SettingsViewState>(), CompositeDisposable())
    }

    @Provides
    fun provideLinearLayoutManager(photographerMainSettingsFragment: PhotographerSettingsFragment): LinearLayoutManager {
        return LinearLayoutManager(photographerMainSettingsFragment.requireContext())
    }

    @Provides
    fun provideSettingsAdapter(context: Context, schedulersFacade: AppSchedulers): SettingsAdapter {
        // Rows are listed as MY_PROFILE, BECOME_PHOTOGRAPHER, TERMS_AND_CONDITIONS, and their
        // titles are read from string resources once, when this provider runs.
        val rows = arrayListOf<SettingsRecyclerViewRow>()

        rows.add(SettingsRecyclerViewRow(SettingsRecyclerViewRowType.MY_PROFILE, context.getString(R.string.user_main_settings_fragment_first_row_title)))
        rows.add(SettingsRecyclerViewRow(SettingsRecyclerViewRowType.BECOME_PHOTOGRAPHER, context.getString(R.string.user_main_settings_fragment_second_row_title)))
        rows.add(SettingsRecyclerViewRow(SettingsRecyclerViewRowType.TERMS_AND_CONDITIONS, context.getString(R.string.user_main_settings_fragment_fourth_row_title)))

        return SettingsAdapter(rows, schedulersFacade)
    }

    @Provides
    fun provideSwitchToUserDialog(settingsFragment: PhotographerSettingsFragment, rxBus: EventBus): SwitchToUserDialog {
        // The fragment must be hosted by a PhotographerMainActivity when this runs. A null
        // activity fails the !! and any other host fails the cast, and both throw.
        val dialog = SwitchToUserDialog((settingsFragment.activity)!! as PhotographerMainActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, rxBus)
        // Window features must be requested before setContentView, so this call comes first; once
        // content is set, the request throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.switch_to_user_view)
        val window = dialog.window
        val wlp = window?.attributes
        wlp?.gravity = Gravity.CENTER

        if (wlp != null) {
            // OR-ing adds the blur flag and keeps any flags the window already had.
            wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_BLUR_BEHIND
        }
        window?.attributes = wlp

        // Stretching the window to both parent dimensions, with the translucent full-screen theme,
        // makes the dialog cover the whole activity.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        return dialog
    }
}

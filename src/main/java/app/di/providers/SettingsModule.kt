/*
 * Builds the objects the user settings screen needs: the view-model factory, the list layout
 * manager, the row adapter and the switch-to-photographer dialog. Each provider method creates new
 * instances on every call and the module holds no state of its own. The view-model factory gets a
 * fresh MutableLiveData and CompositeDisposable here, and it hands that same pair to every view
 * model it creates. The layout manager and the dialog take their context from the settings
 * fragment, so they can only be built while that fragment is attached to an activity.
 */
package app.di.providers

import android.content.Context
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.profile.repository.UserProfileRepository
import app.services.factories.GetUserUseCase
import app.settings.adapter2.SettingsAdapter
import app.usermain.settings.viewmodel.factory.UserMainSettingsViewModelFactory
import app.photographer.ui.SwitchToPhotographerDialog
import app.photographer.ui.UserSettingsFragment
import com.galrolin.R
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.common.rx.EventBus
import com.galrolin.data.models.rows.SettingsRecyclerViewRow
import com.galrolin.data.models.rows.SettingsRecyclerViewRowType
import com.galrolin.features.user_main.views.UserMainActivity
import io.reactivex.disposables.CompositeDisposable

class SettingsModule {

    /**
     * The UserProfileRepository argument is passed on as the factory's updateUserUseCase.
     */
    fun provideViewModelFactory(
        updateUserUseCase: UserProfileRepository,
        rxBus: EventBus,
        schedulersFacade: AppSchedulers,
        getUserUseCase: GetUserUseCase
    ) = UserMainSettingsViewModelFactory(
        getUserUseCase = getUserUseCase,
        rxBus = rxBus,
        schedulersFacade = schedulersFacade,
        data = MutableLiveData(),
        disposables = CompositeDisposable(),
        updateUserUseCase = updateUserUseCase
    )

    fun provideLayoutManager(userMainSettingsFragment: UserSettingsFragment) =
        LinearLayoutManager(userMainSettingsFragment.requireContext())

    /**
     * Rows show in the order they are added: my profile, become photographer, terms and
     * conditions, invite friends. Each title is resolved from the given context once, when the
     * adapter is built.
     */
    fun provideSettingsAdapter(context: Context, schedulersFacade: AppSchedulers): SettingsAdapter {
        val rows = arrayListOf<SettingsRecyclerViewRow>().apply {
            add(
                SettingsRecyclerViewRow(
                    SettingsRecyclerViewRowType.MY_PROFILE,
                    context.getString(R.string.user_main_settings_fragment_first_row_title)
                )
            )
            add(
                SettingsRecyclerViewRow(
                    SettingsRecyclerViewRowType.BECOME_PHOTOGRAPHER,
                    context.getString(R.string.user_main_settings_fragment_second_row_title)
                )
            )
            add(
                SettingsRecyclerViewRow(
                    SettingsRecyclerViewRowType.TERMS_AND_CONDITIONS,
                    context.getString(R.string.user_main_settings_fragment_fourth_row_title)
                )
            )
            add(
                SettingsRecyclerViewRow(
                    SettingsRecyclerViewRowType.INVITE_FRIENDS,
                    context.getString(R.string.user_main_settings_fragment_fifth_row_title)
                )
            )
        }
        return SettingsAdapter(rows, schedulersFacade)
    }

    fun provideSwitchToPhotographerDialog(
        settingsFragment: UserSettingsFragment,
        rxBus: EventBus
    ): SwitchToPhotographerDialog {
        // activity!! throws NullPointerException while the fragment is detached, and the cast
        // throws ClassCastException unless the host activity is UserMainActivity.
        val dialog = SwitchToPhotographerDialog(
            context = settingsFragment.activity!! as UserMainActivity,
            themeResId = android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
            rxBus = rxBus
        ).apply {
            // requestWindowFeature has to run before setContentView, because Android rejects
            // feature requests once content has been added to the window.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.switch_to_photographer_view)
            window?.attributes?.gravity = Gravity.CENTER
            window?.attributes?.apply { flags = flags or WindowManager.LayoutParams.FLAG_BLUR_BEHIND }
            // Assigning the attributes back makes the window apply the gravity and blur flag
            // changed in place on the two lines above. Editing the returned object alone does not
            // update the window.
            window?.attributes = window?.attributes
            // The dialog window fills the screen in both directions on top of the translucent
            // fullscreen theme.
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        return dialog
    }
}

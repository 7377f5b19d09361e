/*
 * Builds the view model factory for accepting an invitation. It passes the three use cases and the
 * schedulers through unchanged, and adds a new live-data holder and a new disposable container.
 */
package di

import androidx.lifecycle.MutableLiveData
import usecase.AcceptInvitationUseCase
import usecase.SaveUserDataUseCase
import usecase.UploadImageUseCase
import app.invitation.accept.AcceptInvitationViewModelFactory
import com.galrolin.common.rx.AppSchedulers
import io.reactivex.disposables.CompositeDisposable

class UserPersonalDataInputModule {
    /**
     * The argument order must match the factory constructor: the live data goes between the upload
     * use case and the schedulers, and the disposable comes last.
     */
    fun createInvitationViewModelFactory(
        acceptInvitationUseCase: AcceptInvitationUseCase,
        saveUserDataUseCase: SaveUserDataUseCase,
        uploadImageToFireStorageUseCase: UploadImageUseCase,
        schedulersFacade: AppSchedulers
    ): AcceptInvitationViewModelFactory {
        // Each call builds a new MutableLiveData and CompositeDisposable, so no two factories
        // returned here share state or subscriptions.
        return AcceptInvitationViewModelFactory(
            acceptInvitationUseCase,
            saveUserDataUseCase,
            uploadImageToFireStorageUseCase,
            MutableLiveData(),
            schedulersFacade,
            CompositeDisposable()
        )
    }
}

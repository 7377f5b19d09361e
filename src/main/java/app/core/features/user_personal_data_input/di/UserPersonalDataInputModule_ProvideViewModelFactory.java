/*
 * Exposes the module's createInvitationViewModelFactory as a provider method that rejects a null
 * result.
 */
package app.core.features.user_personal_data_input.di;

import app.invitation.accept.AcceptInvitationViewModelFactory;
import com.galrolin.common.rx.AppSchedulers;
import di.UserPersonalDataInputModule;
import usecase.AcceptInvitationUseCase;
import usecase.SaveUserDataUseCase;
import usecase.UploadImageUseCase;

import dagger.internal.Preconditions;

/**
 * Only the static method is used: the caller passes in the module and its dependencies.
 */
public final class UserPersonalDataInputModule_ProvideViewModelFactory {
  public static AcceptInvitationViewModelFactory provideViewModel(UserPersonalDataInputModule module, AcceptInvitationUseCase acceptInvitationUseCase, SaveUserDataUseCase saveUserDataUseCase, UploadImageUseCase uploadImageUseCase, AppSchedulers schedulers) {
    // The four dependencies go to the module unchanged and in parameter order. A null result
    // throws a NullPointerException with this message, so callers never get null.
    return Preconditions.checkNotNull(module.createInvitationViewModelFactory(acceptInvitationUseCase, saveUserDataUseCase, uploadImageUseCase, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}

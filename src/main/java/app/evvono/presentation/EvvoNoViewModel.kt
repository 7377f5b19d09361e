/*
 * Runs an order for the screen and reports its progress through data: loading on subscribe, then
 * success or error. The admin notification is sent only after the order chain emits. The work is
 * subscribed on the io scheduler, and results arrive on the main thread.
 */
package app.evvono.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.admin.notify.SendNotificationToAdminUseCase
import app.evvono.domain.EvvoNoUseCase
import app.evvono.state.EvvoNoState
import com.galrolin.common.rx.AppSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class EvvoNoViewModel(
    private val notificationToAdminUseCase: SendNotificationToAdminUseCase,
    private val evvoNoUseCase: EvvoNoUseCase,
    val data: MutableLiveData<EvvoNoState>,
    private val schedulersFacade: AppSchedulers,
    private val disposables: CompositeDisposable
) : ViewModel() {

    fun evvoNo(ixrivelId: String, namesOfPhotos: ArrayList<String>) {
        evvoNoUseCase
            .evvoNo(ixrivelId, namesOfPhotos)
            .flatMap { notificationToAdminUseCase.onNewPurchase() }
            .subscribeOn(schedulersFacade.io())
            .observeOn(schedulersFacade.mainThread())
            .doOnSubscribe { data.value = EvvoNoState.loading() }
            .subscribe(
                {
                    // Runs once per item the chain emits, so each notification result sets success
                    // again.
                    data.value = EvvoNoState.success()
                },
                { error ->
                    data.value = EvvoNoState.error(error)
                }
            )
            .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the running subscriptions; dispose then makes the container dispose at
        // once anything added to it later.
        disposables.clear()
        disposables.dispose()
    }
}

/*
 * Creates ixrivel records for the signed-in user and alerts nearby photographers about a session.
 * The photographer flow takes one location update from the bus and finds eligible users near it.
 * It then notifies each of them and saves them with the session id recorded. Returned Unit values
 * only signal completion.
 */
package app.ixrivel.status

import android.content.Context
import android.util.Log
import app.firebase.AuthSession
import app.firebase.NearbyUsersRepository
import app.remote.NotificationRepository
import app.remote.IxrivelRepository
import app.remote.UserRepository
import com.google.firebase.Timestamp
import com.google.firebase.firestore.GeoPoint
import com.galrolin.R
import com.galrolin.common.rx.AppSchedulers
import com.galrolin.common.rx.EventBus
import com.galrolin.common.rx.events.UserLocationUpdatedEvent
import com.galrolin.data.models.firebase.Ixrivel
import com.galrolin.data.models.firebase.User
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.Date

class IxrivelCoordinator(
  private val ixrivelRepository: IxrivelRepository,
  private val nearbyUsersRepository: NearbyUsersRepository,
  private val notificationRepository: NotificationRepository,
  private val userRepository: UserRepository,
  private val schedulersFacade: AppSchedulers,
  private val rxBus: EventBus,
  private val context: Context
) {

  /**
   * Every user id emitted by the user id stream creates a new ixrivel, so repeated emissions
   * create more than one.
   */
  fun requestIxrivel(): Observable<Unit> {
    return AuthSession.obtain()
      .observeUserId()
      .flatMap { userId ->
        val ixrivel = Ixrivel(
          "",
          userId,
          "",
          "initial",
          LinkedHashMap<String, String>(),
          Timestamp(Date()),
          null
        )
        // The created result is mapped to Unit, so subscribers learn only that a creation
        // finished.
        ixrivelRepository.createIxrivel(ixrivel).toObservable().map { Unit }
      }
  }

  fun requestNearbyPhotographers(sessionId: String): Observable<Unit> {
    // Only the first location update after subscription is used; nothing is searched until one
    // arrives, and later updates trigger no further search.
    val locationEventObservable = rxBus.observe(UserLocationUpdatedEvent::class.java)
      .take(1)

    val sessionIdObservable = Observable.just(sessionId)

    return locationEventObservable
      .zipWith(sessionIdObservable, BiFunction { locationEvent, id -> locationEvent to id })
      .flatMap {
        // Eligible users are online photographers whose availableIxrivelNearbyId is empty and who
        // have not ignored this session id.
        nearbyUsersRepository
          .findNearbyUsers(GeoPoint(it.first.location.latitude, it.first.location.longitude))
          .toObservable()
          .map { list ->
            list.filter { user ->
              user.isPhotographer
                && user.isOnline
                && user.availableIxrivelNearbyId == ""
                && !user.ignoredPhotosessions.contains(it.second)
            }
          }
          .zipWith(Observable.just(it.second), BiFunction { users, id -> users to id })
      }
      .observeOn(schedulersFacade.io())
      .flatMap { usersAndSessionId: Pair<List<User>, String> ->
        val sessionId = usersAndSessionId.second
        val list = usersAndSessionId.first

        // With no eligible photographer, one Unit is emitted and no notification is sent.
        if (list.isEmpty()) {
          return@flatMap Observable.just(Unit)
        } else {
          Log.d("bla", "list is not empty $list")

          // Each user is notified, then saved; users proceed concurrently, and toList emits one
          // Unit after all finish, while any failure ends the stream.
          return@flatMap Observable.fromIterable(list).flatMap { user: User ->
            notificationRepository.sendTopicNotification(
              receiverUserId = user.uuid,
              notificationTitle = context.getString(R.string.notification_photographer_ixrivel_request_title),
              notificationMessage = context.getString(R.string.notification_photographer_ixrivel_request_message)
            ).flatMapObservable {
              // Mutates the listed User before saving; a non-empty id makes the filter above
              // exclude this photographer from later searches.
              user.availableIxrivelNearbyId = sessionId
              return@flatMapObservable this.userRepository.saveUser(user)
            }
          }.toList().toObservable().map { Unit }
        }
      }
  }


}

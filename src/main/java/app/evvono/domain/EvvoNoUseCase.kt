/*
 * Places a photo order for one session. It loads the session record, adds an "ordered" entry for
 * each chosen photo and saves the record. It then fetches the current user and the session's
 * photographer, copies their details into the order and stores it. Each step starts only after the
 * previous one emits, and the returned Observable carries the result of addOrder.
 */
package app.evvono.domain

import app.remote.OrderRepository
import app.remote.IxrivelRepository
import app.remote.UserRepository
import com.google.firebase.Timestamp
import com.galrolin.data.models.firebase.Order
import com.galrolin.data.models.firebase.Ixrivel
import io.reactivex.Observable
import io.reactivex.rxkotlin.zipWith

class EvvoNoUseCase(
    private val userRepository: UserRepository,
    private val ixrivelRepository: IxrivelRepository,
    private val orderRepository: OrderRepository
) {

    fun evvoNo(ixrivelId: String, namesOfPhotos: ArrayList<String>): Observable<Unit> {
        // The order starts with only the session id, the fixed status "order_received" and the
        // photo names; user, photographer and creation time are filled in once both users have
        // loaded.
        val order = Order(
            ixrivelId = ixrivelId,
            status = "order_received",
            photos = namesOfPhotos
        )
        return ixrivelRepository.getIxrivel(ixrivelId)
            .toObservable()
            .flatMap { ixrivel ->
                markPhotosOrdered(ixrivel, namesOfPhotos)
                    .toObservable()
                    .flatMap { userRepository.getCurrentUser() }
                    // Pairs the ordering user with the photographer of the session
                    .zipWith(userRepository.getUser(ixrivel.photographerId).toObservable())
            }
            .flatMap {
                // it is the Pair built by zipWith: first the current user, then the photographer.
                val (currentUser, photographer) = it
                order.apply {
                    userId = currentUser.uuid
                    userEmail = currentUser.email
                    userName = currentUser.fullName
                    photographerId = photographer.uuid
                    photographerEmail = photographer.email
                    photographerName = photographer.fullName
                    createdAt = Timestamp.now()
                }
                orderRepository.addOrder(order).toObservable()
            }
    }

    /**
     * apply mutates the loaded ixrivel in place, adding the pair photoName to "ordered" to its
     * photos once per name. saveIxrivel then persists the changed record before any user lookup
     * starts.
     */
    private fun markPhotosOrdered(ixrivel: Ixrivel, listOfOrderedPhotos: ArrayList<String>) =
        ixrivel.apply {
            listOfOrderedPhotos.forEach { photoName ->
                photos = photos + (photoName to "ordered")
            }
        }
            .let {
                ixrivelRepository.saveIxrivel(it)
            }
}

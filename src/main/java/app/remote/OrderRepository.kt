/*
 * Stores a new Order under a generated id in the orders collection and maps the emitted id to
 * Unit, so callers learn only whether the add finished.
 */
package app.remote

import app.firebase.FirestoreRepository
import com.galrolin.data.models.firebase.Order

class OrderRepository(private val firestoreInteractor: FirestoreRepository) {

    fun addOrder(order: Order) = firestoreInteractor.addDocument(
            "orders", order).map(OrderSavedMapper::handleResponse)

    private object OrderSavedMapper {

        fun handleResponse(response: String) {
            // The created document id is ignored; only completion matters.
        }

    }

}

/*
 * Lets a subscribe error callback fail a SingleEmitter by passing every Throwable straight to
 * onError.
 */
package app.gallery.usecase

import io.reactivex.SingleEmitter
import io.reactivex.functions.Consumer

class ThrowableForwarder<T>(private val emitter: SingleEmitter<T>) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        emitter.onError(throwable)
    }
}

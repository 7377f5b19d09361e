package com.galrolin.common.extensions

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit

// Once the second observable has emitted, pairs every update of this observable with the second's latest value
fun <T, K> Observable<T>.observeUpdatesFromFirstObservableWithLatestSingleValueFromSecondObservable(secondObservable: Observable<K>): Observable<Pair<T, K>> = secondObservable.take(1).flatMap { this.withLatestFrom(secondObservable.take(1), BiFunction<T, K, Pair<T, K>> { t, u -> Pair(t, u) }) }

// Retries each accepted error once the delay has passed since it; maxRetries of 0 means no limit
fun <T> Observable<T>.retryWithDelay(condition: (Throwable) -> Boolean, delayBeforeRetry: Long, timeUnit: TimeUnit, maxRetries: Long = 0L): Observable<T> {
    return this.retryWhen {
        Observables.zip(it.map {
            // Throwing here ends the retry stream, so rejected errors reach the subscriber
            // unchanged.
            if (condition(it).not()) throw it
            return@map it
        }.delay(delayBeforeRetry, timeUnit), Observable.interval(delayBeforeRetry, timeUnit)).map {
            // Each error is delayed on its own, so the interval only counts: tick n is due by the
            // time error n arrives. It counts from 0, so maxRetries = 3 retries on ticks 0, 1, 2
            // and rethrows on tick 3.
            if (maxRetries != 0L && it.second >= maxRetries) throw it.first
            // Each emitted item resubscribes to the source.
            Unit
        }
    }
}

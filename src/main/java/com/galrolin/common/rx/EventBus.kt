package com.galrolin.common.rx

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * One subject per event type; a new subscriber gets the last event of its type until reset(type),
 * which clears that replay without cutting off the subscribers already there.
 */
class EventBus {

    private val subjects = HashMap<Class<*>, Subject<Any>>()

    fun <T : Any> post(event: T, type: Class<T>) = subject(type).onNext(event)

    fun <T : Any> observe(type: Class<T>): Observable<T> = subject(type).filter { it !== NONE }.cast(type)

    fun reset(type: Class<*>) = subject(type).onNext(NONE)

    private fun subject(type: Class<*>): Subject<Any> = synchronized(subjects) {
        subjects.getOrPut(type) { BehaviorSubject.create<Any>().toSerialized() }
    }

    private object NONE
}

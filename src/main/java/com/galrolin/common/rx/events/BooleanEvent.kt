/*
 * Wraps one Boolean so it travels as its own event type.
 */
package com.galrolin.common.rx.events

class BooleanEvent(val value: Boolean)

/*
 * Wraps the name of one photo so it travels as its own event type.
 */
package com.galrolin.common.rx.events

class MarkPhotoAsSelectedEvent(val photoName: String)

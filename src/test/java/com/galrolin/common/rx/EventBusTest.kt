/*
 * Pins down the bus's replay rules for each event class. A new subscriber sees only the latest
 * event posted for its class. reset clears that replay without detaching existing subscribers.
 * Events of one class never reach observers of another.
 */
package com.galrolin.common.rx

import com.galrolin.common.rx.events.BooleanEvent
import com.galrolin.common.rx.events.CancelIxrivelEvent
import org.junit.Assert.assertEquals
import org.junit.Test

class EventBusTest {

    private val bus = EventBus()

    /**
     * Subscribes afresh and reads only what is delivered at once, which is what the bus replays to
     * a new subscriber.
     */
    private fun values(type: Class<BooleanEvent>) = bus.observe(type).test().values().map { it.value }

    @Test
    fun newSubscriberGetsOnlyTheLastEventOfItsType() {
        bus.post(BooleanEvent(true), BooleanEvent::class.java)
        bus.post(BooleanEvent(false), BooleanEvent::class.java)
        bus.post(CancelIxrivelEvent(), CancelIxrivelEvent::class.java)

        assertEquals(listOf(false), values(BooleanEvent::class.java))
    }

    @Test
    fun resetStopsTheReplayButKeepsSubscribersListening() {
        val before = bus.observe(BooleanEvent::class.java).test()
        bus.post(BooleanEvent(true), BooleanEvent::class.java)
        bus.reset(BooleanEvent::class.java)

        assertEquals(emptyList<Boolean>(), values(BooleanEvent::class.java))

        bus.post(BooleanEvent(false), BooleanEvent::class.java)
        // The subscriber from before the reset keeps receiving, so it sees both posts, while a
        // subscriber added after the reset sees only the later one.
        assertEquals(listOf(true, false), before.values().map { it.value })
        assertEquals(listOf(false), values(BooleanEvent::class.java))
    }

    @Test
    fun typesDoNotMix() {
        bus.post(CancelIxrivelEvent(), CancelIxrivelEvent::class.java)

        assertEquals(emptyList<Boolean>(), values(BooleanEvent::class.java))
        bus.observe(CancelIxrivelEvent::class.java).test().assertValueCount(1)
    }
}

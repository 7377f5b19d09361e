package com.galrolin.common.rx.events

// Posted when the client confirms switching to the photographer role.
class BecomePhotographerEvent

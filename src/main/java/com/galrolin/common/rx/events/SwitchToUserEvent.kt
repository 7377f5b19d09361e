package com.galrolin.common.rx.events

// Posted when the photographer confirms switching to the client role.
class SwitchToUserEvent

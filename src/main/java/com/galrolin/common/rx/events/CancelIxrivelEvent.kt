package com.galrolin.common.rx.events

// Posted when the client confirms cancelling a pending request.
class CancelIxrivelEvent

package com.galrolin.common.rx.events

// Posted when the photographer accepts a request.
class RefreshIxrivelEvent

package com.galrolin.common.rx.events

// Posted when the photographer ignores a request.
class ClearNearbyIxrivelEvent

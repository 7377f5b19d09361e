/*
 * Supplies LocationStatusBroadcastReceiver through Dagger's Factory contract from one shared
 * factory object, constructing a new receiver on every get() call or createReceiver() call and
 * keeping none of them.
 */
package com.galrolin.device.location;

import dagger.internal.Factory;

public final class LocationStatusReceiverFactory
        implements Factory<LocationStatusBroadcastReceiver> {

    private static final LocationStatusReceiverFactory INSTANCE = new LocationStatusReceiverFactory();

    public static LocationStatusReceiverFactory getInstance() {
        return INSTANCE;
    }

    public static LocationStatusBroadcastReceiver createReceiver() {
        return new LocationStatusBroadcastReceiver();
    }

    /**
     * Two get() calls return two distinct receivers, so any registration state lives with
     * whichever instance the caller keeps.
     */
    @Override
    public LocationStatusBroadcastReceiver get() {
        return createReceiver();
    }
}

/*
 * Supplies AppSchedulers through Dagger's Factory contract; one shared factory object hands out a
 * brand-new AppSchedulers on every get(), and no instance is cached.
 */
package com.galrolin.common.rx;

import dagger.internal.Factory;

public final class AppSchedulersFactory implements Factory<AppSchedulers> {

    private static final AppSchedulersFactory INSTANCE = new AppSchedulersFactory();

    public static AppSchedulersFactory getInstance() {
        return INSTANCE;
    }

    public static AppSchedulers createAppSchedulers() {
        return new AppSchedulers();
    }

    /**
     * Delegates to the static creator, so get() and createAppSchedulers() always yield separate,
     * equivalent objects.
     */
    @Override
    public AppSchedulers get() {
        return createAppSchedulers();
    }
}

/*
 * Declares the AndroidInjector for EvvoNoFragment along with the abstract Builder that creates it.
 */
package com.galrolin.common.di;

import app.evvono.ui.EvvoNoFragment;

import dagger.android.AndroidInjector;

public interface EvvoNoFragmentSubcomponent extends AndroidInjector<EvvoNoFragment> {
    abstract class Builder extends AndroidInjector.Builder<EvvoNoFragment> {}
}

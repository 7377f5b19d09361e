/*
 * Entry point that fills GalroLinApp's @Inject fields.
 */
package com.galrolin.common.di

import com.galrolin.common.GalroLinApp

interface AppComponent {
    fun inject(app: GalroLinApp)
}

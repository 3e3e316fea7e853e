/*
 * Exposes the Application instance statically; reading app before onCreate throws.
 */
package com.obvidex.price_equalizer.utils

import android.app.Application

class App : Application() {

    companion object {
        lateinit var app: App
    }

    override fun onCreate() {
        super.onCreate()
        app = this
    }

}

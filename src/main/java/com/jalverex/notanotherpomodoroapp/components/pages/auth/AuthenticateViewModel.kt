/*
 * View model that gives the authentication page an AuthService along with the application context.
 */
package com.jalverex.notanotherpomodoroapp.components.pages.auth

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import core.AuthService

class AuthenticateViewModel(
    application: Application,
    val auth: AuthService,
) : AndroidViewModel(application)

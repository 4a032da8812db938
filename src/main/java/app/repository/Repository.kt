package app.repository

import core.AuthService

interface Repository : AuthService

// Stand-in: part of the sign-in chain AppComponent builds for AuthenticateViewModel, which no page of this version opens; it holds only what AppComponent passes in.
package app.repository

import app.api.RestApi
import app.modules.StorageCoroutine
import app.prefs.PreferenceClearer

/**
 * Keeps the RestApi, the PreferenceClearer and the StorageCoroutine it is built with, and declares
 * nothing else.
 */
class RepositoryImpl(
    val restApi: RestApi,
    val storage: PreferenceClearer,
    val storageCoroutine: StorageCoroutine,
) : Repository

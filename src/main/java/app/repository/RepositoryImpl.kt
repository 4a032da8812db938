package app.repository

import app.api.RestApi
import app.modules.StorageCoroutine
import app.prefs.PreferenceClearer

class RepositoryImpl(
    val restApi: RestApi,
    val storage: PreferenceClearer,
    val storageCoroutine: StorageCoroutine,
) : Repository

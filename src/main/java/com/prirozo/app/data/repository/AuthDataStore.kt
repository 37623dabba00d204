package com.prirozo.app.data.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.challenge.AuthStore

/** The "auth" preferences file; its one DataStore instance is held by AuthStore. */
internal val Context.dataStore: DataStore<Preferences> get() = AuthStore.getDataStore2(this)

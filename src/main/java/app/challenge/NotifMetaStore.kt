package app.challenge

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** 通知中繼資料的 DataStore（名稱 "notif_meta"）。 */
val Context.notifMetaStore: DataStore<Preferences> by preferencesDataStore(name = "notif_meta")

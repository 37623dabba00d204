/*
 * A single suspend step that asks the repository to dismiss the version.
 */
package com.prirozo.app

import com.prirozo.app.data.repository.VersionCheckRepository

class VersionCheckCoroutine(
    private val versionCheckRepository: VersionCheckRepository,
) {
    suspend fun run() {
        versionCheckRepository.dismissVersion()
    }
}

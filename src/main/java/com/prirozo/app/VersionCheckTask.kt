/*
 * Runs one version check through the repository, passing the fixed argument 6.0 every time.
 */
package com.prirozo.app

import com.prirozo.app.data.repository.VersionCheckRepository

/** 通过仓库执行一次版本检查。 */
class VersionCheckTask(private val repository: VersionCheckRepository) {

    suspend fun run() {
        repository.checkVersionIfStale(6.0)
    }
}

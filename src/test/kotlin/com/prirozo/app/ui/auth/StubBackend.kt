package com.prirozo.app.ui.auth

import java.io.File
import java.net.Socket
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Starts stubs/run.sh on a free port with a fresh data file and points the app's
 * prirozo.api.base_url at it. [lastCode] reads the verification code the stand-in stored for a target.
 */
class StubBackend : AutoCloseable {
    private val root = generateSequence(File("").absoluteFile) { it.parentFile }.first { File(it, "stubs/run.sh").isFile }
    private val dataFile = File.createTempFile("stub-data", ".json").also { it.delete() }
    private val port = java.net.ServerSocket(0).use { it.localPort }
    private val process = ProcessBuilder("bash", "stubs/run.sh", port.toString(), dataFile.path)
        .directory(root).redirectErrorStream(true).redirectOutput(File(root, "target/stub-test.log").also { it.parentFile.mkdirs() }).start()
    val baseUrl = "http://127.0.0.1:$port/"

    init {
        val deadline = System.currentTimeMillis() + 120_000
        while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            check(process.isAlive && System.currentTimeMillis() < deadline) { "stand-in server did not start" }
            Thread.sleep(200)
        }
        System.setProperty("prirozo.api.base_url", baseUrl)
    }

    fun lastCode(target: String): String =
        Json.parseToJsonElement(dataFile.readText()).jsonObject["codes"]!!.jsonObject[target]!!
            .jsonObject["code"]!!.jsonPrimitive.content

    override fun close() {
        process.destroy()
        dataFile.delete()
    }
}

package com.prirozo.app.data

import java.net.ServerSocket
import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.rules.ExternalResource

/** Runs the backend stand-in (stubs/run.sh) on a free port with a fresh data file for one test class. */
class StubServer(private val env: Map<String, String> = emptyMap()) : ExternalResource() {
    lateinit var baseUrl: String
    lateinit var dataFile: java.nio.file.Path
    private lateinit var process: Process
    private val log = CopyOnWriteArrayList<String>()

    override fun before() {
        val root = checkNotNull(System.getProperty("prirozo.root")) { "prirozo.root is not set" }
        val port = ServerSocket(0).use { it.localPort }
        val data = Files.createTempDirectory("stub").resolve("data.json")
        dataFile = data
        process = ProcessBuilder("bash", "$root/stubs/run.sh", port.toString(), data.toString())
            .redirectErrorStream(true).apply { environment()["STUB_TLS_DIR"] = tlsDir.toString(); environment().putAll(env) }.start()
        val ready = CountDownLatch(1)
        thread(isDaemon = true) {
            process.inputStream.bufferedReader().forEachLine { line ->
                log += line
                if ("listening on" in line) ready.countDown()
            }
        }
        check(ready.await(300, TimeUnit.SECONDS)) { "stand-in did not start: $log" }
        baseUrl = "http://127.0.0.1:$port/"
        // The stand-in's https listener (article narration) uses a self-signed certificate: this JVM trusts it, and only it.
        System.setProperty("javax.net.ssl.trustStore", tlsDir.resolve("stub-trust.p12").toString())
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
    }

    companion object {
        /** One certificate folder a JVM: the default TLS context reads the trust store once. */
        private val tlsDir by lazy { Files.createTempDirectory("stub-tls") }
    }

    override fun after() {
        process.destroy()
        process.waitFor(10, TimeUnit.SECONDS)
    }

    /** Marks a user paid in the stand-in's data file, the way its operator would by hand. */
    fun setPaid(userId: String) = edit {
        it.getJSONObject("users").getJSONObject(userId).put("membership", org.json.JSONObject().put("paid", true).put("planId", "year"))
    }

    /** Changes the stand-in's data file by hand; the stand-in reads it again at its next request. */
    fun edit(change: (org.json.JSONObject) -> Unit) {
        val json = org.json.JSONObject(Files.readString(dataFile))
        change(json)
        Files.writeString(dataFile, json.toString())
        Files.setLastModifiedTime(dataFile, java.nio.file.attribute.FileTime.fromMillis(System.currentTimeMillis() + 2_000))
    }

    /** The last verification code the stand-in wrote to its log for this target. */
    fun codeFor(target: String): String {
        val deadline = System.currentTimeMillis() + 10_000
        while (log.none { "verification code for $target " in it } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return log.last { "verification code for $target " in it }.substringAfterLast(": ").trim()
    }
}

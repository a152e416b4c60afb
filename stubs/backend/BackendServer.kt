// Stand-in for the app's backend, a server that can't be had here: a small HTTP server on
// 127.0.0.1 that keeps accounts, sign-ins and bookmarks in memory and serves the content of
// content.json beside it, on the paths, headers and bodies that app.network.ApiService sends.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

class BackendServer(port: Int) {
    private class Refused(val status: Int, message: String) : Exception(message)

    private class Account(val email: String, var password: String) {
        var firstName = ""
        var lastName = ""
        val bookmarks = LinkedHashSet<String>()
    }

    private val gson = Gson()
    private val content = JsonParser.parseString(File("stubs/backend/content.json").readText()).asJsonObject
    private val accounts = HashMap<String, Account>()
    private val sessions = HashMap<String, Account>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val port: Int get() = server.address.port

    init {
        server.createContext("/") { respond(it) }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun respond(exchange: HttpExchange) {
        val (status, answer) = try {
            200 to route(exchange)
        } catch (e: Refused) {
            e.status to mapOf("message" to e.message)
        }
        val bytes = gson.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(exchange: HttpExchange): Any {
        val text = exchange.requestBody.reader().readText()
        val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        fun field(name: String) = body.get(name)?.asString.orEmpty()
        val postIds = body.getAsJsonArray("post_ids")?.map { it.asString }.orEmpty()
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        // The request classes put the token in either header
        val token = listOf("Authorization", "AmsMasterToken").mapNotNull { exchange.requestHeaders.getFirst(it) }
            .firstOrNull { it in sessions }
        fun user() = sessions[token] ?: throw Refused(401, "Not signed in")
        return when (val path = exchange.requestURI.path.trim('/')) {
            "user/register" -> {
                val email = field("email_address")
                if (email.isEmpty() || field("password").isEmpty()) throw Refused(400, "Email and password are required")
                if (email in accounts) throw Refused(409, "Email already registered")
                signIn(Account(email, field("password")).also { accounts[email] = it })
            }
            "user/verify" -> mapOf("email_address" to field("email_address"), "is_registered" to (field("email_address") in accounts))
            "user/login" -> signIn(accounts[field("email_address")]?.takeIf { it.password == field("password") }
                ?: throw Refused(401, "Wrong email or password"))
            "user/profile" -> profile(user())
            "user/forgot-password" -> if (field("email_address") in accounts) mapOf("message" to "Reset link sent")
                else throw Refused(404, "Unknown email")
            "user/change-password" -> user().let {
                if (it.password != field("old_password") || field("new_password").isEmpty()) throw Refused(400, "Wrong or empty password")
                it.password = field("new_password")
                profile(it)
            }
            "user/update" -> user().let {
                it.firstName = field("first_name")
                it.lastName = field("last_name")
                profile(it)
            }
            "user/logout" -> {
                user()
                sessions.remove(token)
                mapOf("message" to "Signed out")
            }
            "bookmarks/add" -> user().bookmarks.let { it.addAll(postIds); mapOf("post_ids" to it) }
            "bookmarks/remove" -> user().bookmarks.let { it.removeAll(postIds.toSet()); mapOf("post_ids" to it) }
            "init", "pages", "categories" -> content.getAsJsonObject(path).get(query["lang"]) ?: throw Refused(404, "No content for this language")
            "tags" -> content.getAsJsonArray("tags").filter { it.asJsonObject["name"].asString.contains(query["search"].orEmpty(), true) }
            else -> throw Refused(404, "No such path")
        }
    }

    private fun signIn(account: Account): Map<String, String> {
        val token = UUID.randomUUID().toString()
        sessions[token] = account
        return mapOf("token" to token, "user_id" to account.email, "email_address" to account.email)
    }

    private fun profile(account: Account) =
        mapOf("user_id" to account.email, "email_address" to account.email, "first_name" to account.firstName, "last_name" to account.lastName)
}

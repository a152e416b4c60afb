/*
 * Runs the real MainActivity under Robolectric against a local BackendServer, then drives each
 * request, coroutine and ViewModel through to the LiveData or SafeApiCall result it ends in. Work
 * is launched in the splash ViewModel's scope, whose continuations are queued on the main looper,
 * so await idles that looper until a condition holds. Each test gets a new server, activity and
 * database.
 */
package app

import android.os.Looper.getMainLooper
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.beltevex.android.network.models.login.LoginData
import app.beltevex.android.network.models.login.ForgotPasswordData
import app.beltevex.android.network.models.userProfile.ProfileData
import app.repository.ForgotPasswordRequest
import app.repository.RegisterUserRequest
import app.repository.RemoveBookmarksRequest
import app.repository.UserLoginRequest
import app.repository.UserProfileRequest
import app.settings.AppSettings
import app.viewmodel.*
import backend.BackendServer
import kotlinx.coroutines.launch
import network.ApiRequest
import network.SafeApiCall
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resource.Resource

/** The app's jobs, from its start to the backend's stand-in and back. */
@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    private lateinit var server: BackendServer
    private lateinit var app: MainActivity

    @Before
    fun start() {
        // With port 0, the port actually bound is read back from server.port.
        server = BackendServer(0)
        // This must come before buildActivity, because onCreate reads baseUrl once to build
        // Retrofit, and the trailing / lets the relative endpoint paths resolve.
        AppSettings.baseUrl = "http://127.0.0.1:${server.port}/"
        // setup() runs onCreate, so the three splash loads have already been launched by the time
        // a test starts.
        app = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        app.database.close()
        server.stop()
        // AppSettings is one process-wide object, so demo mode switched on by a test has to be
        // turned off here.
        AppSettings.demoMode = false
    }

    /**
     * Polls up to 1000 times: each idle runs the queued continuations, and the 5 ms sleep gives
     * HTTP answers time to arrive, so a hang fails after roughly 5 s.
     */
    private fun await(done: () -> Boolean) {
        repeat(1000) {
            if (done()) return
            shadowOf(getMainLooper()).idle()
            Thread.sleep(5)
        }
        fail("timed out")
    }

    /** Runs block in the SplashViewModel's scope, on the main looper, to its end. */
    private fun run(block: suspend () -> Unit) {
        // The job's resumptions run only while await idles the main looper.
        val job = app.splashViewModel.viewModelScope.launch { block() }
        await { job.isCompleted }
    }

    private fun <T> call(request: ApiRequest): Resource<T> {
        var result: Resource<T>? = null
        // SafeApiCall catches each Exception, so the block completes with result set and the !! on
        // the next line holds.
        run { result = SafeApiCall.execute(request) }
        return result!!
    }

    private fun <T> value(liveData: LiveData<Resource<T>>): T {
        // This waits only for a non-null value, and an Error value makes the cast throw and fails
        // the test.
        await { liveData.value != null }
        return (liveData.value as Resource.Success).data
    }

    /**
     * The cast fails the test if registration answered with an Error.
     */
    private fun signUp(email: String = "ann@example.com", password: String = "secret"): String =
        (call<LoginData>(RegisterUserRequest(app.loginViewModel.repository, "", email, password)) as Resource.Success).data.token

    /**
     * Rows are ordered by id, so the list lines up with posts 1, 2 and 3, and use closes the
     * cursor.
     */
    private fun bookmarkFlags(): List<Int> = app.database.readableDatabase.rawQuery("SELECT bookmark_status FROM posts ORDER BY id", null)
        .use { c -> List(c.count) { c.moveToNext(); c.getInt(0) } }

    @Test
    fun launchLoadsTheSplashContentForTheDevicesLanguage() {
        // No run is needed here, because value waits for the loads that onCreate started with the
        // device language.
        assertEquals("News", value(app.splashViewModel.initApiLiveData)["app_name"].asString)
        assertEquals(listOf("About", "Contact"), value(app.splashViewModel.allPagesLiveData).map { it.title })
        assertEquals("World", value(app.splashViewModel.allCategoriesLiveData)[0].asJsonObject["name"].asString)
    }

    @Test
    fun registerThenVerify() {
        val vm = app.loginViewModel
        run { RegisterUserCoroutine(vm, "bob@example.com", "pw", "")() }
        assertTrue(value(vm.registerLiveData).token.isNotEmpty())
        run { VerifyUserCoroutine(vm, "bob@example.com", "")() }
        // run has completed before each read, so value sees the new answer even though the
        // LiveData already held an earlier one.
        assertTrue(value(vm.verifyUserLiveData).is_registered)
        run { VerifyUserCoroutine(vm, "nobody@example.com", "")() }
        assertFalse(value(vm.verifyUserLiveData).is_registered)
    }

    @Test
    fun loginProfileAndForgotPassword() {
        signUp()
        val vm = app.loginViewModel
        // The request classes go through SafeApiCall directly, and the login token is then used to
        // read the profile.
        val login = call<LoginData>(UserLoginRequest(vm.repository, "", hashMapOf("email_address" to "ann@example.com", "password" to "secret")))
        val token = (login as Resource.Success).data.token
        assertEquals("ann@example.com", (call<ProfileData>(UserProfileRequest(vm.repository, token, "")) as Resource.Success).data.email_address)
        // No run wraps this call, so value's await is what gives loginLiveData time to fill.
        vm.submitRequest(hashMapOf("email_address" to "ann@example.com", "password" to "secret"), "user/login")
        assertTrue(value(vm.loginLiveData).token.isNotEmpty())
        assertTrue(call<ForgotPasswordData>(ForgotPasswordRequest(vm.repository, "", "ann@example.com")) is Resource.Success)
        // An unknown email is refused, and SafeApiCall turns the thrown error into Error.
        assertTrue(call<ForgotPasswordData>(ForgotPasswordRequest(vm.repository, "", "nobody@example.com")) is Resource.Error)
    }

    @Test
    fun refusedRequestsEndInError() {
        signUp()
        val vm = app.loginViewModel
        run { RegisterUserCoroutine(vm, "", "pw", "")() }
        assertTrue(vm.registerLiveData.value is Resource.Error)
        vm.submitRequest(hashMapOf("email_address" to "ann@example.com", "password" to "wrong"), "user/login")
        // A wrong password ends in Error, and await is needed because nothing else waits on
        // submitRequest.
        await { vm.loginLiveData.value != null }
        assertTrue(vm.loginLiveData.value is Resource.Error)
    }

    @Test
    fun changePasswordAndUpdateProfile() {
        val token = signUp()
        val vm = app.profileViewModel
        run { ChangePasswordCoroutine(vm, hashMapOf("old_password" to "secret", "new_password" to "better"), token, "")() }
        assertEquals("ann@example.com", value(vm.changePasswordLiveData).email_address)
        // Logging in with the new password shows that the change reached the backend.
        val login = call<LoginData>(UserLoginRequest(app.loginViewModel.repository, "", hashMapOf("email_address" to "ann@example.com", "password" to "better")))
        assertTrue(login is Resource.Success)
        run { UpdateProfileCoroutine(vm, hashMapOf("first_name" to "Ann", "last_name" to "Lee"), token, "")() }
        assertEquals("Lee", value(vm.profileUpdateLiveData).last_name)
    }

    @Test
    fun logoutAndDeleteAccountEndTheSignIn() {
        val vm = app.profileViewModel
        // Logout runs first, then deletion, each on its own account so that the first ended
        // sign-in can't affect the second.
        for (delete in listOf(false, true)) {
            val token = signUp(if (delete) "del@example.com" else "out@example.com")
            var succeeded = false
            // succeeded is set only by the callback, so a true value shows the callback ran.
            run { if (delete) DeleteAccountCoroutine(vm, token) { succeeded = true }() else LogoutCoroutine(vm, token) { succeeded = true }() }
            assertTrue(succeeded)
            assertTrue((if (delete) vm.deleteAccountLiveData else vm.logoutLiveData).value is Resource.Success)
            assertTrue(call<ProfileData>(UserProfileRequest(app.loginViewModel.repository, token, "")) is Resource.Error)
        }
    }

    @Test
    fun contentForALanguageAndTagSearch() {
        val vm = app.splashViewModel
        run { GetInitApiCoroutine(vm, "de")() }
        assertEquals("Nachrichten", value(vm.initApiLiveData)["app_name"].asString)
        run { GetAllPagesCoroutine(vm, "de")() }
        assertEquals(listOf(3, 4), value(vm.allPagesLiveData).map { it.id })
        run { GetAllCategoriesCoroutine(vm, "de")() }
        assertEquals("Welt", value(vm.allCategoriesLiveData)[0].asJsonObject["name"].asString)
        run { GetAllTagsSearchCoroutine(vm, "foot", mapOf("per_page" to "10"))() }
        assertEquals(listOf(1, 2), value(vm.allTagsSearchLiveData).map { it.asJsonObject["id"].asInt })
    }

    @Test
    fun addAndRemoveBookmarksMarkThePostsOffline() {
        val token = signUp()
        val vm = app.splashViewModel
        // All three posts start at bookmark_status 0 by the column default.
        app.database.writableDatabase.execSQL("INSERT INTO posts (id) VALUES (1), (2), (3)")
        var added: Boolean? = null
        // added stays null unless the callback runs, and true is the success value.
        run { AddBookmarkCoroutine(vm, token, "", hashMapOf("post_ids" to arrayListOf("1", "2"))) { added = it }() }
        assertEquals(true, added)
        assertEquals(listOf(1, 1, 0), bookmarkFlags())
        assertTrue(call<Any>(RemoveBookmarksRequest(vm.repository, token, "", hashMapOf("post_ids" to arrayListOf("2")))) is Resource.Success)
        // Removing post 2 through the request class clears only its flag.
        assertEquals(listOf(1, 0, 0), bookmarkFlags())
    }

    @Test
    fun addBookmarkIsTurnedAwayWhileOneIsInProgress() {
        val vm = app.splashViewModel
        // This is set by hand so that AddBookmarkCoroutine finds a bookmark in progress and never
        // calls back.
        vm.bookmarkInProgress = true
        var called = false
        run { AddBookmarkCoroutine(vm, signUp(), "", hashMapOf("post_ids" to arrayListOf("1"))) { called = true }() }
        assertFalse(called)
    }

    @Test
    fun offlineFlagsEndAtZeroForAnIdInBothLists() {
        app.database.writableDatabase.execSQL("INSERT INTO posts (id, bookmark_status) VALUES (1, 0), (2, 0), (3, 1)")
        run { app.splashViewModel.repository.updateBookmarkInOffline(arrayListOf("1", "2"), arrayListOf("2", "3")) }
        // Post 2 is in both lists and ends at 0, so the second list is applied last: 1→1, 2→0,
        // 3→0.
        assertEquals(listOf(1, 0, 0), bookmarkFlags())
    }

    @Test
    fun headersLeaveOutEmptyTokensAndAddTheDemoToken() {
        val headers = app.splashViewModel.repository.buildHeaders("", "master")
        // An empty authorization token leaves the Authorization header out, while the master token
        // goes in as AmsMasterToken.
        assertFalse("Authorization" in headers)
        assertEquals("master", headers["AmsMasterToken"])
        assertFalse("X-App-Demo-Token" in headers)
        // Demo mode is read when headers are built, so the login repository's headers also gain
        // X-App-Demo-Token, and stop turns it off again.
        AppSettings.demoMode = true
        assertTrue("X-App-Demo-Token" in app.loginViewModel.repository.buildHeaders("auth", ""))
    }
}

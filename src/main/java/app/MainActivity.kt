/*
 * Builds the app's objects when the activity is created: it reads the device id into AppConstants,
 * makes one Retrofit ApiService from AppSettings.baseUrl with Gson parsing, and hands that service
 * and the SQLite helper to the repositories behind the splash, login and profile ViewModels. It
 * then starts three splash loads in the splash ViewModel's scope. The loads run independently, so
 * their LiveData can fill in any order.
 */
package app

import android.app.Activity
import android.os.Bundle
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import app.beltevex.android.base.AppDatabase
import app.common.AppConstants
import app.network.ApiService
import app.repository.LoginRepository
import app.repository.ProfileRepository
import app.repository.SplashRepository
import app.settings.AppSettings
import app.viewmodel.GetAllCategoriesCoroutine
import app.viewmodel.GetAllPagesCoroutine
import app.viewmodel.GetInitApiCoroutine
import app.viewmodel.LoginViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.SplashViewModel
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale

/** The app's start: builds the API, database, repositories and ViewModels, then loads the splash content. */
class MainActivity : Activity() {
    /**
     * Tests read these fields after setup, and touching any of them before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var database: AppDatabase
    lateinit var splashViewModel: SplashViewModel
    lateinit var loginViewModel: LoginViewModel
    lateinit var profileViewModel: ProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null id is stored as an empty string.
        AppConstants.udid = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        val api = Retrofit.Builder().baseUrl(AppSettings.baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        database = AppDatabase(this)
        splashViewModel = SplashViewModel(SplashRepository(api, database, null))
        loginViewModel = LoginViewModel(LoginRepository(api))
        profileViewModel = ProfileViewModel(ProfileRepository(api))
        // Only the language code goes to the lang query, e.g. "en" for en_US.
        val language = Locale.getDefault().language
        splashViewModel.viewModelScope.launch { GetInitApiCoroutine(splashViewModel, language)() }
        splashViewModel.viewModelScope.launch { GetAllPagesCoroutine(splashViewModel, language)() }
        splashViewModel.viewModelScope.launch { GetAllCategoriesCoroutine(splashViewModel, language)() }
    }
}

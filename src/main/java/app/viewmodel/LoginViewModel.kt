/*
 * Holds the login screen's result slots as public MutableLiveData and starts request coroutines in
 * viewModelScope, which cancels them when the view model is cleared. Coroutine classes receive
 * this view model and write their results straight into its fields.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.beltevex.android.network.models.login.ForgotPasswordData
import app.beltevex.android.network.models.login.LoginData
import app.beltevex.android.network.models.login.VerifyUserData
import app.beltevex.android.network.models.userProfile.ProfileData
import app.repository.LoginRepository
import resource.Resource
import kotlinx.coroutines.launch
import java.util.HashMap

class LoginViewModel(
    val repository: LoginRepository
) : ViewModel() {

    /**
     * Filled by RegisterUserCoroutine. verifyUserLiveData below is filled by VerifyUserCoroutine.
     */
    val registerLiveData: MutableLiveData<Resource<LoginData>> = MutableLiveData()
    val verifyUserLiveData: MutableLiveData<Resource<VerifyUserData>> = MutableLiveData()
    val loginLiveData: MutableLiveData<Resource<LoginData>> = MutableLiveData()
    val profileLiveData: MutableLiveData<Resource<ProfileData>> = MutableLiveData()
    val forgotPasswordLiveData: MutableLiveData<Resource<ForgotPasswordData>> = MutableLiveData()

    /**
     * viewModelScope runs on the main dispatcher, so the launched coroutine may assign LiveData
     * values directly. params and url are passed to SubmitRequestCoroutine unchanged.
     */
    fun submitRequest(params: HashMap<String, String>, url: String) {
        viewModelScope.launch {
            SubmitRequestCoroutine(this@LoginViewModel, params, url).invoke()
        }
    }
}

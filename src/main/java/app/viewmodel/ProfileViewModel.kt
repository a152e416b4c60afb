package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.beltevex.android.network.models.login.LogoutData
import app.beltevex.android.network.models.userProfile.ProfileData
import app.repository.ProfileRepository
import resource.Resource

/**
 * Holds the profile screen's results as public MutableLiveData but launches nothing itself. The
 * Logout, DeleteAccount, ChangePassword and UpdateProfile coroutines write into these fields, and
 * observers read them.
 */
class ProfileViewModel(
    val repository: ProfileRepository
) : ViewModel() {
    val profileUpdateLiveData: MutableLiveData<Resource<ProfileData>> = MutableLiveData()
    val profileLiveData: MutableLiveData<Resource<ProfileData>> = MutableLiveData()
    /**
     * Both logout and delete-account results use LogoutData because both come from
     * LogoutUserRequest.
     */
    val logoutLiveData: MutableLiveData<Resource<LogoutData>> = MutableLiveData()
    val deleteAccountLiveData: MutableLiveData<Resource<LogoutData>> = MutableLiveData()
    val changePasswordLiveData: MutableLiveData<Resource<ProfileData>> = MutableLiveData()
}

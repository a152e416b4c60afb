package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.beltevex.android.network.response.GetAllPagesResponseList
import app.repository.SplashRepository
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import resource.Resource

/** The splash content and bookmarks; the coroutine classes in this package write its LiveData. */
class SplashViewModel(
    val repository: SplashRepository
) : ViewModel() {
    /** Set while a bookmark is being added, so a second one is turned away. */
    var bookmarkInProgress = false

    val initApiLiveData: MutableLiveData<Resource<JsonObject>> = MutableLiveData()
    val allPagesLiveData: MutableLiveData<Resource<ArrayList<GetAllPagesResponseList>>> = MutableLiveData()
    val allCategoriesLiveData: MutableLiveData<Resource<JsonArray>> = MutableLiveData()
    val allTagsSearchLiveData: MutableLiveData<Resource<JsonArray>> = MutableLiveData()
}

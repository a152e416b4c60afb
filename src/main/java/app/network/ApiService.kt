/*
 * Declares the backend endpoints as suspend functions that Retrofit implements against the base
 * URL, and each takes a header map that its caller builds. Typed answers are parsed by Gson into
 * the model classes, while init, categories, tags and the bookmark calls return raw JsonObject or
 * JsonArray for the caller to read. A non-2xx status throws HttpException from the suspend call,
 * and SafeApiCall turns that into Resource.Error.
 */
package app.network

import app.beltevex.android.network.models.login.ForgotPasswordData
import app.beltevex.android.network.models.login.LoginData
import app.beltevex.android.network.models.login.LogoutData
import app.beltevex.android.network.models.login.VerifyUserData
import app.beltevex.android.network.models.userProfile.ProfileData
import app.beltevex.android.network.response.GetAllPagesResponseList
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The app's backend, called through Retrofit. */
interface ApiService {
    /**
     * The paths have no leading slash, so they resolve beneath the base URL, which must end in /.
     */
    @POST("user/register")
    suspend fun registerUser(@HeaderMap headers: Map<String, String>, @Body params: HashMap<String, String>): LoginData

    @POST("user/verify")
    suspend fun verifyUser(@HeaderMap headers: Map<String, String>, @Body params: HashMap<String, String>): VerifyUserData

    /**
     * The body map takes Any, so non-string values keep their own JSON types.
     */
    @POST("user/login")
    suspend fun userLogin(@HeaderMap headers: Map<String, String>, @Body params: HashMap<String, Any>): LoginData

    @POST
    suspend fun submitRequest(@HeaderMap headers: Map<String, String>, @Url url: String, @Body params: HashMap<String, String>): LoginData

    @GET("user/profile")
    suspend fun getUserProfile(@HeaderMap headers: Map<String, String>): ProfileData

    @POST("user/forgot-password")
    suspend fun forgotPassword(@HeaderMap headers: Map<String, String>, @Body params: HashMap<String, String>): ForgotPasswordData

    @POST("user/change-password")
    suspend fun changePassword(@HeaderMap headers: Map<String, String>, @Body params: HashMap<String, String>): ProfileData

    @POST("user/update")
    suspend fun updateUserDetails(@HeaderMap headers: Map<String, String>, @Body fields: HashMap<String, String>): ProfileData

    @POST("user/logout")
    suspend fun logoutUser(@HeaderMap headers: Map<String, String>): LogoutData

    /**
     * The body is a map such as {"post_ids": ["1", "2"]}, sent as one JSON object.
     */
    @POST("bookmarks/add")
    suspend fun addBookmarks(@HeaderMap headers: Map<String, String>, @Body bookmarks: HashMap<String, ArrayList<String>>): JsonObject

    @POST("bookmarks/remove")
    suspend fun removeBookmarks(@HeaderMap headers: Map<String, String>, @Body bookmarks: HashMap<String, ArrayList<String>>): JsonObject

    @GET("init")
    suspend fun getInitApi(@HeaderMap headers: Map<String, String>, @Query("lang") language: String): JsonObject

    @GET("pages")
    suspend fun getAllPages(@HeaderMap headers: Map<String, String>, @Query("lang") language: String): ArrayList<GetAllPagesResponseList>

    @GET("categories")
    suspend fun getAllCategories(@HeaderMap headers: Map<String, String>, @Query("lang") language: String): JsonArray

    @GET("tags")
    suspend fun getAllTags(@HeaderMap headers: Map<String, String>, @Query("search") query: String, @QueryMap params: Map<String, String>): JsonArray
}

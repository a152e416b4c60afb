/*
 * The user profile that the profile, password and update calls return.
 */
package app.beltevex.android.network.models.userProfile

data class ProfileData(val user_id: String = "", val email_address: String = "", val first_name: String = "", val last_name: String = "")

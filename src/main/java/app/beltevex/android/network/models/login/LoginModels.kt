package app.beltevex.android.network.models.login

// Every parameter has a default, so Gson keeps it for a missing key.

data class LoginData(val token: String = "", val user_id: String = "", val email_address: String = "")

data class VerifyUserData(val email_address: String = "", val is_registered: Boolean = false)

data class ForgotPasswordData(val message: String = "")

data class LogoutData(val message: String = "")

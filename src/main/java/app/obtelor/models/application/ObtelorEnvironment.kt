package app.obtelor.models.application

/**
 * Represents the available environments for the Obtelor API.
 */
enum class ObtelorEnvironment {
    PRODUCTION,
    DEVELOPMENT;

    /**
     * Returns the base URL for the given environment.
     */
    fun getBaseUrl(): String {
        // The when expression covers every constant, so adding one fails compilation until its URL
        // exists.
        return when (this) {
            PRODUCTION -> "https://app-host.example"
            DEVELOPMENT -> "https://dev-host.example"
        }
    }
}

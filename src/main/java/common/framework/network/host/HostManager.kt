package common.framework.network.host

/**
 * Where the app's backend is: the system property `app.host` (e.g. `http://127.0.0.1:PORT`), read
 * on each call, or the default address while it is unset.
 */
class HostManager private constructor() {

    fun getBaseUrl(): String {
        val host = System.getProperty(HOST_PROPERTY)?.takeIf { it.isNotEmpty() } ?: DEFAULT_BASE_URL
        // Retrofit wants a base URL that ends with "/".
        return host.trimEnd('/') + "/"
    }

    companion object {
        const val HOST_PROPERTY = "app.host"
        private const val DEFAULT_BASE_URL = "https://api.property.example/"
        private val instance = HostManager()

        @JvmStatic
        fun getInstance() = instance
    }
}

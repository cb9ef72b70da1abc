package common.http.core.model.result

/**
 * The result of a call to the backend: [Success] with the payload of a reply whose envelope says
 * success, or [Error] with the server's code and message (a failed connection included).
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>() {
        fun data() = data
    }

    data class Error(val code: Int, val message: String) : ApiResult<Nothing>() {
        fun errorMessage() = message
    }
}

data class ApiError(val code: Int, val message: String)

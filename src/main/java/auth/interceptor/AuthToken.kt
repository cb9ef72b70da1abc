/*
 * Holds the auth header name and the process-wide mutable token that request code shares.
 */
package auth.interceptor

// token管理
const val AUTH_HEADER = "Authorization"

var token: String? = null

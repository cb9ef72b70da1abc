/*
 * Attaches the shared token to each outgoing request's auth header when it is non-empty, then
 * copies any non-empty auth header from the response back into that token, so later requests carry
 * the server's latest value.
 */
package auth.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        //添加token到请求头
        token?.let {
            if (it.isNotEmpty()) {
                builder.header(AUTH_HEADER, it)
            }
        }
        val response = chain.proceed(builder.build())

        val newResponse = response.newBuilder().build()

        // 从响应头中更新token
        val headerName = newResponse.headers.names()
        for (name in headerName) {
            // Header names are matched case-insensitively, as HTTP header names are.
            if (name.equals(AUTH_HEADER, ignoreCase = true)) {
                newResponse.headers[name]?.let {
                    if (it.isNotEmpty()) {
                        token = it
                    }
                }
            }
        }
        return response
    }
}

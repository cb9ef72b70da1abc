package common.framework.network.retrofit.factory

import auth.interceptor.AuthInterceptor
import base.http.util.defaultHeaders
import com.google.gson.Gson
import com.google.gson.JsonElement
import common.http.core.model.result.ApiResult
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** The app's one client: the default headers and the stored token go out with each request. */
private val client: OkHttpClient by lazy {
    OkHttpClient.Builder()
        .addInterceptor { chain ->
            val builder = chain.request().newBuilder()
            defaultHeaders().forEach { (name, value) -> builder.header(name, value) }
            chain.proceed(builder.build())
        }
        .addInterceptor(AuthInterceptor())
        .build()
}

private val gson = Gson()

/**
 * Builds a Retrofit service of [T] over the app's one client. A method declared
 * `suspend fun x(..): ApiResult<D>` returns [ApiResult.Success] with the envelope's `data` when
 * the reply `{"code":200,"msg":"..","data":..}` says 200, [ApiResult.Error] with the server's code
 * and msg otherwise, the HTTP code for a non-2xx reply and -1 for a failed connection; it never
 * throws. A `data` declared as String or Any that holds an object or array comes as JSON text or a
 * Gson [JsonElement].
 */
class ApiServiceFactory<T> {
    fun create(type: Class<T>, baseUrl: String): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addCallAdapterFactory(ApiResultCallAdapterFactory)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(type)
}

private object ApiResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != ApiResult::class.java || resultType !is ParameterizedType) return null
        val dataType = getParameterUpperBound(0, resultType)
        return object : CallAdapter<JsonElement, Call<ApiResult<Any?>>> {
            override fun responseType(): Type = JsonElement::class.java
            override fun adapt(call: Call<JsonElement>): Call<ApiResult<Any?>> = ApiResultCall(call, dataType)
        }
    }
}

/** Reads the envelope of each reply into an [ApiResult]; a failure becomes [ApiResult.Error]. */
private class ApiResultCall(private val call: Call<JsonElement>, private val dataType: Type) : Call<ApiResult<Any?>> {

    private fun result(response: Response<JsonElement>): ApiResult<Any?> = try {
        val body = response.body()
        if (!response.isSuccessful || body == null || !body.isJsonObject) {
            ApiResult.Error(response.code(), response.message())
        } else {
            val envelope = body.asJsonObject
            val code = envelope.get("code").asInt
            val data = envelope.get("data")
            if (code != 200) {
                ApiResult.Error(code, envelope.get("msg")?.takeUnless { it.isJsonNull }?.asString ?: "")
            } else if (data == null || data.isJsonNull) {
                ApiResult.Success(null)
            } else {
                ApiResult.Success(
                    when {
                        dataType == Any::class.java -> data
                        dataType == String::class.java && !data.isJsonPrimitive -> data.toString()
                        else -> gson.fromJson<Any?>(data, dataType)
                    }
                )
            }
        }
    } catch (e: Exception) {
        failure(e)
    }

    private fun failure(t: Throwable): ApiResult<Any?> = ApiResult.Error(-1, t.message ?: t.toString())

    override fun enqueue(callback: Callback<ApiResult<Any?>>) {
        call.enqueue(object : Callback<JsonElement> {
            override fun onResponse(c: Call<JsonElement>, response: Response<JsonElement>) {
                callback.onResponse(this@ApiResultCall, Response.success(result(response)))
            }

            override fun onFailure(c: Call<JsonElement>, t: Throwable) {
                callback.onResponse(this@ApiResultCall, Response.success(failure(t)))
            }
        })
    }

    override fun execute(): Response<ApiResult<Any?>> =
        Response.success(try { result(call.execute()) } catch (e: Exception) { failure(e) })

    override fun clone(): Call<ApiResult<Any?>> = ApiResultCall(call.clone(), dataType)
    override fun isExecuted() = call.isExecuted
    override fun cancel() = call.cancel()
    override fun isCanceled() = call.isCanceled
    override fun request(): Request = call.request()
    override fun timeout(): Timeout = call.timeout()
}

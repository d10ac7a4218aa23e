/*
 * Builds one Retrofit instance that decodes bodies with Gson and whose OkHttp interceptor sets an
 * HTTP Basic Authorization header from the client id and secret on each request. createRequester
 * turns a Retrofit service interface into an implementation bound to that instance.
 */
package ae.belvatro.libraryuaepass.business.authentication

import okhttp3.Credentials
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class UAEPassAuthenticationHttpClient(baseURL: String, clientId: String, clientSecret: String) {

    /**
     * Retrofit rejects a base URL whose path lacks a trailing slash; both environment URLs end
     * with one.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseURL)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder()
                .header("Authorization", Credentials.basic(clientId, clientSecret)).build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> createRequester(service: Class<T>): T = retrofit.create(service)
}

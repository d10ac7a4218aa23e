/*
 * Gives logic-layer subclasses a shared HTTP client field and a helper that runs a Retrofit call
 * asynchronously and passes its outcome to an SDGResponseCallback.
 */
package ae.belvatro.libraryuaepass.network.business

import ae.belvatro.libraryuaepass.business.authentication.UAEPassAuthenticationHttpClient
import ae.belvatro.libraryuaepass.network.model.SDGResponseCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

abstract class AbstractLogicLayer {

    /**
     * Subclasses must assign this before they read it, or it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var client: UAEPassAuthenticationHttpClient

    protected fun <T> enqueue(call: Call<T>, callback: SDGResponseCallback<T>?) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // Only 2xx statuses count as success; any other status reaches onFailure as an
                // HttpException that carries the code. A null callback drops both outcomes.
                if (response.isSuccessful) callback?.onSuccess(response.body()!!)
                else callback?.onFailure(HttpException(response))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // Network errors and body conversion errors arrive here instead of in onResponse.
                callback?.onFailure(t)
            }
        })
    }
}

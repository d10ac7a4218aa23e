/*
 * Callback contract that receives either a typed result or a Throwable failure.
 */
package ae.belvatro.libraryuaepass.network.model

interface SDGResponseCallback<T> {
    fun onSuccess(response: T)
    fun onFailure(error: Throwable)
}

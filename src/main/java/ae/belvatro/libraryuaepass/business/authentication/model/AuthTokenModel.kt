/*
 * Holds the token response fields that Gson fills by JSON name; any of them may be null.
 */
package ae.belvatro.libraryuaepass.business.authentication.model

data class AuthTokenModel(val access_token: String?, val token_type: String?, val expires_in: Long?)

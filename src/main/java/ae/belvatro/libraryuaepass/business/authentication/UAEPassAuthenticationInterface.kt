/*
 * Declares the token request as a form-encoded POST whose full URL comes with each call, so one
 * interface serves any token endpoint.
 */
package ae.belvatro.libraryuaepass.business.authentication

import ae.belvatro.libraryuaepass.business.authentication.model.AuthTokenModel
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface UAEPassAuthenticationInterface {

    @FormUrlEncoded
    @POST
    fun getAuthToken(@Url url: String, @FieldMap params: Map<String, String>): Call<AuthTokenModel>
}

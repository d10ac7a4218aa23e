/*
 * Builds UAE Pass OAuth requests: a browser authorization URL, then token requests sent over HTTP.
 * Construction resolves the base URL from env and Constants.serverType, builds the HTTP client
 * with the client credentials and derives the requester interface from it. Token calls read
 * endpoints from ConfigurationHandler, so its configuration must be loaded before they run. Each
 * call is handed to enqueue, which reports the result to the callback.
 */
package ae.belvatro.libraryuaepass.business.authentication

import ae.belvatro.libraryuaepass.Constants
import ae.belvatro.libraryuaepass.business.Environment
import ae.belvatro.libraryuaepass.business.authentication.model.AuthTokenModel
import ae.belvatro.libraryuaepass.business.authentication.model.UAEPassAccessTokenRequestModel
import ae.belvatro.libraryuaepass.business.configuration.ConfigurationHandler
import ae.belvatro.libraryuaepass.network.business.AbstractLogicLayer
import ae.belvatro.libraryuaepass.network.model.SDGResponseCallback

class UAEPassAuthenticationBusiness(
    val env: Environment,
    clientId: String,
    clientSecret: String
) : AbstractLogicLayer() {

    private val detailInterface: UAEPassAuthenticationInterface

    init {
         val baseURL = Constants.getBaseURL(env, Constants.serverType)
        // client is inherited from AbstractLogicLayer and must be assigned before createRequester
        // is called on it on the next line.
        client = UAEPassAuthenticationHttpClient(baseURL, clientId, clientSecret)
        detailInterface = client.createRequester(
            UAEPassAuthenticationInterface::class.java
        )
    }

    fun getAccessToken(code: String,
                       redirectUrl: String,
                       callback: SDGResponseCallback<AuthTokenModel>?
    ) {

        // Authorization-code grant: code is the value delivered to redirectUrl after the user
        // signs in at the URL built by createURL.
        val params = HashMap<String, String>(3)
        params.put("grant_type", "authorization_code")
        params.put("redirect_uri", redirectUrl)
        params.put("code", code)

        val call = detailInterface.getAuthToken(ConfigurationHandler.configurationModel.tokenEndpoint, params)

        enqueue(call, callback)
    }

    fun getSignAuthToken(scope: String,
                       callback: SDGResponseCallback<AuthTokenModel>?
    ) {

        val params = HashMap<String, String>(2)
        params.put("grant_type", "client_credentials")
        params.put("scope", scope)

        // The signing token uses the client_credentials grant against an endpoint built for
        // ServerType.TX, not the configured tokenEndpoint used by getAccessToken.
        val call = detailInterface.getAuthToken(
            ConfigurationHandler.getTokenEndPoint(Constants.getBaseURL(env, Constants.serverType), ConfigurationHandler.ServerType.TX), params)

        enqueue(call, callback)
    }




    companion object {

        private val TAG = UAEPassAuthenticationBusiness::class.java.name

        fun createURL(
            environment: Environment,
            requestModel: UAEPassAccessTokenRequestModel
        ): String {


            // Values are concatenated as given, so any that need URL encoding must be encoded by
            // the caller; environment is not read here.
            return ConfigurationHandler.configurationModel.authorizationEndpoint +
                    "?redirect_uri=" + requestModel.redirectUrl +
                    "&client_id=" + requestModel.clientId +
                    "&response_type=" + requestModel.responseType +
                    "&state=" + requestModel.state +
                    "&scope=" + requestModel.scope +
                    "&acr_values=" + requestModel.acrValues
        }

    }

}

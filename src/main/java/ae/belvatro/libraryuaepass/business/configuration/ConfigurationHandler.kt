/*
 * Builds the authorize and token endpoint URLs by joining the environment's base URL, the server
 * type's path and a fixed suffix, and keeps them in a shared singleton. loadConfiguration must run
 * before anything reads configurationModel, or the lateinit property throws.
 */
package ae.belvatro.libraryuaepass.business.configuration

import ae.belvatro.libraryuaepass.Constants
import ae.belvatro.libraryuaepass.business.Environment

class ConfigurationModel(val authorizationEndpoint: String, val tokenEndpoint: String)

object ConfigurationHandler {

    enum class ServerType(val path: String) {
        IDSHUB("idshub/"),
        TX("trustedx-authserver/oauth/main-as/")
    }

    lateinit var configurationModel: ConfigurationModel

    fun loadConfiguration(env: Environment) {
        val baseURL = Constants.getBaseURL(env, Constants.serverType)
        configurationModel = ConfigurationModel(
            baseURL + Constants.serverType.path + "authorize", getTokenEndPoint(baseURL, Constants.serverType))
    }

    fun getTokenEndPoint(baseURL: String, serverType: ServerType) = baseURL + serverType.path + "token"
}

/*
 * Holds the server type that configuration code reads and changes, and resolves a base URL from
 * the environment.
 */
package ae.belvatro.libraryuaepass

import ae.belvatro.libraryuaepass.business.Environment
import ae.belvatro.libraryuaepass.business.configuration.ConfigurationHandler.ServerType

object Constants {

    var serverType = ServerType.IDSHUB

    fun getBaseURL(env: Environment, serverType: ServerType) = env.baseURL
}

/*
 * Holds a UAE Pass authorization request's parameters; createURL reads redirectUrl, clientId,
 * responseType, state, scope and acrValues, and environment defaults to PRODUCTION.
 */
package ae.belvatro.libraryuaepass.business.authentication.model

import ae.belvatro.libraryuaepass.business.Environment

data class UAEPassAccessTokenRequestModel(
    var environment: Environment = Environment.PRODUCTION,
    var clientId: String,
    var clientSecret: String,
    var scheme: String,
    var failureHost: String,
    var successHost: String,
    var redirectUrl: String,
    var scope: String,
    var responseType: String,
    var acrValues: String,
    var state: String
)

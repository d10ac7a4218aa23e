/*
 * Maps each environment to a base URL; the URL is reassignable at runtime, and the tests reassign
 * it.
 */
package ae.belvatro.libraryuaepass.business

enum class Environment(var baseURL: String) {
    STAGING("https://stg-id.uaepass.ae/"),
    PRODUCTION("https://id.uaepass.ae/")
}

/*
 * Tests the authentication business against a local MockWebServer. The staging base URL is pointed
 * at the server and the configuration is loaded. Each test then queues a canned response, fires a
 * request and waits on a future that the callback completes with either the decoded model or the
 * error. Assertions then check the recorded request's path, headers and form body.
 */
package ae.belvatro.libraryuaepass.business.authentication

import ae.belvatro.libraryuaepass.business.Environment.STAGING
import ae.belvatro.libraryuaepass.business.authentication.model.AuthTokenModel
import ae.belvatro.libraryuaepass.business.authentication.model.UAEPassAccessTokenRequestModel
import ae.belvatro.libraryuaepass.business.configuration.ConfigurationHandler
import ae.belvatro.libraryuaepass.network.model.SDGResponseCallback
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit.SECONDS
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException

class UAEPassAuthenticationBusinessTest {

    private val server = MockWebServer()
    /**
     * The root URL ends with a slash, so the joined endpoint URLs resolve to paths on the mock
     * server.
     */
    private val root = server.url("/").toString()
    private val result = CompletableFuture<Any>()
    private val callback = object : SDGResponseCallback<AuthTokenModel> {
        override fun onSuccess(response: AuthTokenModel) { result.complete(response) }
        override fun onFailure(error: Throwable) { result.complete(error) }
    }

    /**
     * Property initializers and init blocks run in declaration order, so this must come before
     * business is built. STAGING is a shared enum constant, so the new URL stays in place for the
     * rest of the JVM.
     */
    init {
        STAGING.baseURL = root
        ConfigurationHandler.loadConfiguration(STAGING)
    }

    private val business = UAEPassAuthenticationBusiness(STAGING, "id", "pw")

    @Test
    fun createURL() {
        val model = UAEPassAccessTokenRequestModel(STAGING, "id", "pw", "", "", "", "r", "s", "code", "a", "x")
        // The empty arguments do not appear in the expected query, and the parameters follow a
        // fixed order.
        assertEquals(root + "idshub/authorize?redirect_uri=r&client_id=id&response_type=code&state=x&scope=s&acr_values=a",
            UAEPassAuthenticationBusiness.createURL(STAGING, model))
    }

    @Test
    fun getAccessToken() {
        server.enqueue(MockResponse().setBody("""{"access_token":"t","token_type":"Bearer","expires_in":60}"""))
        business.getAccessToken("c", "r", callback)
        // The timeout makes a callback that is never called fail the test rather than hang it.
        assertEquals(AuthTokenModel("t", "Bearer", 60), result.get(5, SECONDS))
        val request = server.takeRequest()
        assertEquals("/idshub/token", request.path)
        // The expected value is the Basic encoding of the id and secret given to the business.
        assertEquals("Basic aWQ6cHc=", request.getHeader("Authorization"))
        // The fields are compared as a set, so their order in the body is not checked.
        assertEquals(setOf("grant_type=authorization_code", "redirect_uri=r", "code=c"),
            request.body.readUtf8().split("&").toSet())
    }

    @Test
    fun getSignAuthTokenReportsErrorStatus() {
        server.enqueue(MockResponse().setResponseCode(401))
        business.getSignAuthToken("s", callback)
        // A 401 completes the future with the error, which is cast to HttpException to read its
        // status.
        assertEquals(401, (result.get(5, SECONDS) as HttpException).code())
        // Sign-token requests go to the trustedx path, not the idshub path.
        assertEquals("/trustedx-authserver/oauth/main-as/token", server.takeRequest().path)
    }
}

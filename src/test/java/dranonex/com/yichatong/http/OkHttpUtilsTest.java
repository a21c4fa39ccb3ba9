/*
 * Runs a local HttpServer on the loopback address with a free port. Its single handler records the
 * Authorization header and query string and answers {"status":1}, with status 200 for /QUERYLOSS
 * and 500 for any other path. get sends a GET through OkHttpUtils with one header and two
 * parameters, then polls the main looper until a callback sets body or error or ten seconds pass.
 * The tests check that the success body and the error both arrive on the main thread.
 */
package dranonex.com.yichatong.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import dranonex.com.yichatong.http.callback.StringCallback;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilsTest {
    private HttpServer server;
    private String base;
    /**
     * These two are volatile because the server's handler thread writes them while the test thread
     * reads them.
     */
    private volatile String seenHeader;
    private volatile String seenQuery;
    /**
     * body, error and onMain are set by the callbacks, which run only when get's polling loop
     * idles the main looper.
     */
    private String body;
    private Exception error;
    private boolean onMain;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, and backlog 0 leaves the queue length to the
        // system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                seenHeader = exchange.getRequestHeaders().getFirst("Authorization");
                seenQuery = exchange.getRequestURI().getQuery();
                // Only this exact path succeeds, so /missing gets a 500 with the same body, which
                // must reach onError.
                boolean ok = exchange.getRequestURI().getPath().equals("/QUERYLOSS");
                byte[] bytes = "{\"status\":1}".getBytes(Charset.forName("UTF-8"));
                // The body length is sent up front, so the response carries a fixed content length
                // instead of chunked encoding.
                exchange.sendResponseHeaders(ok ? 200 : 500, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
        // The port chosen by the system is read back from the running server to build the base
        // URL.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void get(String path) throws InterruptedException {
        Map<String, String> params = new HashMap<>();
        params.put("keyWord", "京A");
        params.put("pageIndex", "1");
        OkHttpUtils.get().addHeader("Authorization", "Bearer tk").url(base + path).params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onMain = Looper.myLooper() == Looper.getMainLooper();
                        error = e;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        onMain = Looper.myLooper() == Looper.getMainLooper();
                        body = response;
                    }
                });
        // The ten-second deadline keeps a missing callback from hanging the test; the assertions
        // then fail on a null body or error.
        long end = System.currentTimeMillis() + 10000;
        while (body == null && error == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            // The callbacks are posted to the main looper, so without idling it neither body nor
            // error would ever be set.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void getSendsHeaderAndParamsAndAnswersOnMainThread() throws InterruptedException {
        get("/QUERYLOSS");
        assertEquals("{\"status\":1}", body);
        assertTrue(onMain);
        assertEquals("Bearer tk", seenHeader);
        // getQuery returns the decoded query, so the check compares the keyword unescaped; passing
        // seenQuery as the message shows the whole query on failure.
        assertTrue(seenQuery, seenQuery.contains("keyWord=京A"));
        assertTrue(seenQuery, seenQuery.contains("pageIndex=1"));
    }

    @Test
    public void httpErrorStatusGoesToOnError() throws InterruptedException {
        get("/missing");
        assertNotNull(error);
        assertTrue(onMain);
    }
}

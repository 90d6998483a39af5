/*
 * Runs the two intent services against a local HTTP server and checks the reports they post: a
 * testData delay result with the network name, and a releaseData report of the list the intent
 * carries. Each test gets a fresh server on a free port. The static OkDelayReport.serverUrl is
 * pointed at that server before the services run. Each body posted to /report lands in the reports
 * queue, which the tests wait on.
 */
package fr.belvetec.proxy.vpn.pro.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import fr.belvetec.proxy.vpn.pro.net.OkDelayReport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DelayReportServiceTest {

    /**
     * The server's thread fills this queue and the test thread drains it, so it must be a blocking
     * queue.
     */
    private final BlockingQueue<JSONObject> reports = new LinkedBlockingQueue<>();
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 asks the OS for a free port, which is read back below into serverUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/report")) {
                // The \A delimiter makes next() return the whole body as one token.
                try (Scanner body = new Scanner(exchange.getRequestBody(), StandardCharsets.UTF_8.name())) {
                    reports.add(new JSONObject(body.useDelimiter("\\A").next()));
                } catch (Exception e) {
                    throw new IOException(e);
                }
            }
            // Every path, /delay included, gets 200 with no body; -1 is the no-body length.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        OkDelayReport.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void delayTestReportsTheNetworkAndTheDelay() throws Exception {
        Intent intent = new Intent().putExtra("testData", "1");
        Robolectric.buildService(DefaultIntentService.class, intent).create().startCommand(0, 1);
        // Waits up to 10 s for the post; a null here fails on the next line.
        JSONObject report = reports.poll(10, TimeUnit.SECONDS);
        assertEquals("testData", report.getString("type"));
        JSONArray items = report.getJSONArray("list");
        assertEquals(1, items.length());
        String netName = new DefaultIntentService().getNetName(RuntimeEnvironment.getApplication());
        assertEquals(netName, items.getJSONObject(0).getString("netName"));
        assertTrue(items.getJSONObject(0).getLong("delay") >= 0);
    }

    @Test
    public void releaseReportsTheGivenList() throws Exception {
        DefaultJobIntentService service = Robolectric.buildService(DefaultJobIntentService.class).create().get();
        ArrayList<String> list = new ArrayList<>(Arrays.asList("a", "b"));
        service.onHandleWork(new Intent().putExtra("releaseData", "1").putExtra("list", list));
        // Asserts that OkDelayReport.list is the very list put in the intent, not an equal copy.
        assertSame(list, OkDelayReport.list);
        JSONObject report = reports.poll(10, TimeUnit.SECONDS);
        assertEquals("releaseData", report.getString("type"));
        assertEquals("[\"a\",\"b\"]", report.getJSONArray("list").toString());

        List held = OkDelayReport.list;
        // Without a list extra, the previous list stays in place and no report arrives within 500
        // ms.
        service.onHandleWork(new Intent().putExtra("releaseData", "1"));
        assertSame(held, OkDelayReport.list);
        assertEquals(2, held.size());
        assertNull(reports.poll(500, TimeUnit.MILLISECONDS));
    }
}

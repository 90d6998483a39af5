package fr.belvetec.proxy.vpn.pro.net;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Measures the delay to the report server and posts delay results to it.
 */
public class OkDelayReport {
    /**
     * One client for all calls. These calls are synchronous, so run them off the main thread,
     * where Android rejects network access.
     */
    private static final String TAG = "OkDelayReport";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient();

    // The report server; by default the stand-in in stubs/ReportServer.java on this machine.
    public static String serverUrl = "http://127.0.0.1:8765";

    // The delay results that the next report sends.
    public static List list = new ArrayList();

    /**
     * Times one request to the report server, keeps the result as the only item of list and
     * reports it as "testData".
     */
    public static void timeDelayTest(String androidId, String netName) {
        Request request = new Request.Builder().url(serverUrl + "/delay").build();
        long start = System.currentTimeMillis();
        try (Response response = client.newCall(request).execute()) {
            // Taken once the response headers arrive. It includes connection setup, and the body
            // is never read.
            long delay = System.currentTimeMillis() - start;
            Map<String, Object> result = new HashMap<>();
            result.put("androidId", androidId);
            result.put("netName", netName);
            result.put("delay", delay);
            // clear() empties whatever list object is held, including one a caller assigned to
            // list.
            list.clear();
            list.add(result);
        } catch (IOException e) {
            Log.e(TAG, "delay test failed", e);
            // On failure nothing is reported and list keeps its previous items.
            return;
        }
        // Runs after the try, so the delay response is closed before the report is posted.
        TimeDelayReport("testData");
    }

    /**
     * Posts the type and every item of list to the report server; a failure is only logged.
     */
    public static void TimeDelayReport(String type) {
        try {
            JSONObject body = new JSONObject();
            body.put("type", type);
            // Map items become JSON objects and strings become JSON strings.
            body.put("list", new JSONArray(list));
            Request request = new Request.Builder()
                    .url(serverUrl + "/report")
                    .post(RequestBody.create(body.toString(), JSON))
                    .build();
            // The response is closed without checking its status, so a non-2xx answer is not
            // logged.
            client.newCall(request).execute().close();
        } catch (IOException | JSONException e) {
            Log.e(TAG, "report failed", e);
        }
    }
}

/*
 * Fetches in-house banner data and hands the result to its AppsBackendBanner. In the background,
 * fetchJson posts the request as JSON to the given URL and parses a 200 reply body into a
 * JSONObject. On the UI thread, showBanner has the banner parse the entries and picks one at
 * random. It then builds the image view and passes it to each listener as an INHOUSE ad. Any
 * failure ends in a null result or a logged exception, and in either case no listener is called.
 */
package de.qualavan.android.ads.banner.view;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import de.qualavan.android.ads.banner.AdListener2;
import de.qualavan.android.ads.banner.AdNetwork;
import de.qualavan.android.ads.banner.model.AdBannerEntry;
import de.qualavan.android.ads.banner.model.AdBannerRequest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchBannerTask extends AsyncTask<Void, Void, JSONObject> {
    private final AdBannerRequest request;
    final AppsBackendBanner banner;

    /**
     * Used unchanged as the POST target, despite the constructor parameter's name.
     */
    private String url;

    public FetchBannerTask(final AppsBackendBanner banner, final String baseUrl, final AdBannerRequest request) {
        super();
        this.banner = banner;
        this.url = baseUrl;

        this.request = request;
    }

    protected JSONObject fetchJson(Void... params) {

        StringBuilder builder = new StringBuilder();
        // Each call creates a fresh client, which is shut down at the end so its connections are
        // released.
        HttpClient client = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(url);
        JSONObject result = null;

        try {
            JSONObject json = new JSONObject();
            // The backend receives the version under "version", not "adVersion".
            json.put("packageName", request.getPackageName());
            json.put("version", request.getAdVersion());

            /**
             * Headers
             */
            httpPost.setHeader("Accept", "application/json");
            httpPost.setHeader("Content-type", "application/json");

            StringEntity entity = new StringEntity(json.toString());
            httpPost.setEntity(entity);
            HttpResponse response = client.execute(httpPost);

            StatusLine statusLine = response.getStatusLine();
            int statusCode = statusLine.getStatusCode();
            // Only status 200 reads the body; any other status, such as 204 or 500, leaves result
            // null.
            if (statusCode == 200) {
                HttpEntity httpEntity = response.getEntity();
                InputStream content = httpEntity.getContent();
                BufferedReader reader = new BufferedReader(new InputStreamReader(content));
                String line;
                // readLine drops line breaks, which JSON tolerates because raw line breaks can
                // only occur between tokens.
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                // An empty body gives null rather than a JSONException from parsing an empty
                // string.
                if (builder.length() > 0) {
                    result = new JSONObject(builder.toString());
                }
            }

        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        } catch (JSONException e) {
        }
        // Runs after the caught exceptions too, so a failed request still releases the client.
        client.getConnectionManager().shutdown();

        return result;
    }

    /**
     * Runs on the UI thread via onPostExecute; a null result from fetchJson shows nothing and
     * notifies no listener.
     */
    protected void showBanner(final JSONObject result) {
        if (result != null) {

            try {
                List<AdBannerEntry> entries = this.banner.parseEntries(result);
                // Shuffling and then taking the first element picks a random entry; with a single
                // entry, that one is always shown.
                Collections.shuffle(entries);
                // An empty list throws IndexOutOfBoundsException here, which the catch below logs.
                AdBannerEntry entry = entries.get(0);

                ImageView imageView = banner.createBanner(entry);
                for (AdListener2 listener : banner.listeners) {
                    listener.onAdLoaded(imageView, AdNetwork.INHOUSE);
                }
            } catch (Exception e) {
                // Any parse or view error ends here, logged under the same tag as
                // AppsBackendBanner, with no listener told.
                Log.e("AppsBackendImpl", "error occured while onPostExecute", e);
            }
        }
        super.onPostExecute(result);
    }

    @Override
    protected JSONObject doInBackground(final Void... params) {
        return fetchJson(params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(final JSONObject result) {
        showBanner(result);
    }
}

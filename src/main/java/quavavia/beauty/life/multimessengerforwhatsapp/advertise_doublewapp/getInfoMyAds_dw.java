/*
 * Fetches the promotion settings in the background. doInBackground sends a GET to getAdsInfo.php
 * under the given root and returns the body text. onPostExecute then parses it on the main thread
 * into a show flag, a count and a list of app IDs. Subclasses receive these through handleResult,
 * which runs only when parsing succeeds.
 */
package quavavia.beauty.life.multimessengerforwhatsapp.advertise_doublewapp;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONObject;

public abstract class getInfoMyAds_dw extends AsyncTask<Void, Void, String> {

    private Context context;
    private String url_root;
    private boolean alertDialogShow;
    private int maxAds;
    private ArrayList<String> adsID = new ArrayList<String>();


    public getInfoMyAds_dw(Context context, String url_root) {
        this.context = context;
        this.url_root = url_root;
    }

    @Override
    protected String doInBackground(Void... voids) {

        try {

            URL u = new URL(url_root +  "getAdsInfo.php");
            HttpURLConnection c = (HttpURLConnection) u.openConnection();
            c.setRequestMethod("GET");
            c.setRequestProperty("Content-length", "0");
            c.setUseCaches(false);
            c.setAllowUserInteraction(false);
            c.connect();
            // Only status 200 or 201 returns a body. Any other status, or any exception, falls
            // through to return null.
            int status = c.getResponseCode();

            switch (status) {
                case 200:
                case 201:
                    BufferedReader br = new BufferedReader(new InputStreamReader(c.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = br.readLine()) != null) {
                        // readLine strips line endings, so each line gets a newline added back.
                        sb.append(line + "\n");
                    }
                    br.close();
                    return sb.toString();
            }

        } catch (Exception ex) {
            Log.e("PHP", "Error send Request");
        }

        return null;
    }


    @Override
    protected void onPostExecute(String responseString) {
        super.onPostExecute(responseString);
        JsonParser(responseString);
    }

    private void JsonParser(String responseString) {

        try {
            // Any parse failure, including a null or malformed response, lands in the catch below,
            // so handleResult is not called.
            JSONObject jsonResponse = new JSONObject(responseString);

            // optBoolean and optInt give false and 0 for missing keys, so a missing MaxAds yields
            // an empty list.
            alertDialogShow = jsonResponse.optBoolean("AlertDialogShow");
            maxAds = jsonResponse.optInt("MaxAds");

            // Keys are one-based: MaxAds 3 reads AdsID_1, AdsID_2 and AdsID_3. getString throws on
            // a missing key, which skips handleResult entirely.
            for (int i = 0; i < maxAds; i++) {
                adsID.add(jsonResponse.getString("AdsID_" + (i + 1)));
            }

            handleResult(alertDialogShow, maxAds, adsID);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called on the main thread. The list holds exactly maxAds IDs, in key order.
     */
    public abstract void handleResult(boolean alertDialogShow, int maxAds, ArrayList<String> adsID);

}

/*
 * Supplies US place-name suggestions to an autocomplete text field. The Filter's performFiltering
 * runs on a background thread and calls autocomplete for non-empty input. autocomplete builds a
 * places autocomplete URL on the server base, sends a GET, reads the body through
 * makeURLConnection and collects each prediction's description. publishResults then stores that
 * list in resultList, which getCount and getItem read, and notifies the view. Errors are logged
 * and give an empty or partial list instead of an exception.
 */
package com.mobile.vioc.ui.adapter;

import android.app.Activity;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.Constants;
import com.mobile.vioc.utils.LOG;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlaceSuggestAdapter extends ArrayAdapter<String> implements Filterable {

    private static final String LOG_TAG = "Valvoline";
    /**
     * Null until the first publishResults, so getCount depends on a filter pass having completed.
     */
    private ArrayList<String> resultList;
    private Activity mActivity;

    /**
     * Built once when the class loads, from whatever server URL Constants returns at that time.
     */
    private static final String PLACES_API_BASE = Constants.getServerUrl() + "maps/api/place";
    private static final String TYPE_AUTOCOMPLETE = "/autocomplete";
    private static final String OUT_JSON = "/json";
    private static final String LOCATION_SPECIFIC = "&components=country:US";
    private static final String API_KEY = "?key=YOUR_API_KEY";
    private static final String TYPES = "&types=";
    private static final String INPUT = "&input=";
    private static final String UTF = "utf8";
    private static final String DESCRIPTION = "description";
    private static final String PREDICTIONS = "predictions";

    public PlaceSuggestAdapter(Activity mActivity, int resource) {
        super(mActivity, resource);
        this.mActivity = mActivity;
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public String getItem(int pos) {
        // An out-of-range position is logged and returns an empty string instead of throwing.
        try {
            return resultList.get(pos);
        } catch (Exception e) {
            LOG.e(LOG_TAG, "Error: ", e);
            return "";
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<String> strStores;
                // Null or empty input gives an empty list without any network request.
                if (constraint != null && constraint.length() > 0) {
                    strStores = autocomplete(constraint.toString(), mActivity.getPackageName()
                            , CommonUtils.getSHA1Fingerprint(mActivity));
                } else {
                    strStores = new ArrayList<>();
                }

                filterResults.values = strStores;
                filterResults.count = strStores.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                try {
                    // Results with entries refresh the list; an empty result marks the data
                    // invalid so the dropdown is cleared.
                    resultList = (ArrayList<String>) results.values;
                    if (results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                } catch (Exception e) {
                    LOG.e(LOG_TAG, "Error: ", e);
                }
            }
        };
    }


    public static List<String> autocomplete(String input, String strPackage, String strSha1) {
        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        List<String> strStores = new ArrayList<>();

        try {
            // Query order is key, country restriction, then the URL-encoded input; the types
            // parameter is appended after it.
            StringBuilder sb = new StringBuilder(PLACES_API_BASE + TYPE_AUTOCOMPLETE + OUT_JSON + API_KEY + LOCATION_SPECIFIC + INPUT + URLEncoder.encode(input, UTF));

            // All-digit input such as "12345" asks for regions; anything else, such as "abc", asks
            // for cities.
            if (input.matches("\\d+")) {
                sb.append(TYPES + "(regions)");
            } else {
                sb.append(TYPES + "(cities)");
            }

            // Wrapped by Firebase Performance so the request is recorded as a network trace.
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(sb.toString()).openConnection());
            conn.setRequestMethod("GET");
            conn.connect();

            makeURLConnection(conn, jsonResults);
            // A body that is not JSON or has no predictions array throws here, and the caller
            // still gets the empty list created above.
            JSONObject jsonObj = new JSONObject(jsonResults.toString());
            JSONArray jsonArrayStores = jsonObj.getJSONArray(PREDICTIONS);
            Log.e("HTTP", "response code: place " + jsonArrayStores + "\n" + jsonObj.toString());

            strStores = new ArrayList<>(jsonArrayStores.length());

            // If an entry lacks a description, the exception leaves the descriptions gathered so
            // far in the returned list.
            for (int i = 0; i < jsonArrayStores.length(); i++) {
                LOG.e("PlaceAdapter", jsonArrayStores.getJSONObject(i).getString(DESCRIPTION));
                strStores.add(jsonArrayStores.getJSONObject(i).getString(DESCRIPTION));
            }
        } catch (Exception e) {
            LOG.e(LOG_TAG, "Error: ", e);
        }

        return strStores;
    }

    /**
     * Appends the response body to strResBuilder, decoded with the platform default charset. On a
     * read failure the builder keeps only what was read, so the caller's JSON parse fails and
     * returns no suggestions.
     */
    private static void makeURLConnection(HttpURLConnection urlConnection, StringBuilder strResBuilder) {
        try {
            // The AutoCloseable disconnects when the block exits, and the finally block
            // disconnects again on every path, including when getInputStream fails.
            try (AutoCloseable closeable = urlConnection::disconnect) {
                InputStreamReader in = new InputStreamReader(urlConnection.getInputStream());
                char[] buff = new char[1024];
                int read;
                while ((read = in.read(buff)) != -1) {
                    strResBuilder.append(buff, 0, read);
                }
            }
        } catch (Exception e) {
            LOG.e(LOG_TAG, "Error: ", e);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }
}

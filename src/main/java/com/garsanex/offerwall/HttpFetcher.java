/*
 * Performs a blocking HTTP GET on a base URL plus query string and returns the body as text, or
 * null on any failure.
 */
package com.garsanex.offerwall;

import android.util.Log;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

final class HttpFetcher {
    public static String fetch(String URL, String p) {
        String ans = null;
        HttpClient httpclient = null;

        try {
            Log.v("ReqURL", URL + p);
            // Only spaces are encoded in the base URL; in the query string the characters below
            // are percent-encoded while % itself is left alone, so sequences already made by
            // Uri.encode stay intact. Example: items=[{"a":1}] becomes
            // items=%5B%7B%22a%22:1%7D%5D.
            URL = URL.replaceAll(" ", "%20");
            p = p.replaceAll(" ", "%20");
            p = p.replaceAll("\"", "%22");
            p = p.replaceAll("\\[", "%5B");
            p = p.replaceAll("\\]", "%5D");
            p = p.replaceAll("\\{", "%7B");
            p = p.replaceAll("\\}", "%7D");
            p = p.replaceAll("#", "%23");
            p = p.replaceAll("\\|", "%7C");
            p = p.replaceAll("<", "%3C");
            p = p.replaceAll(">", "%3E");
            p = p.replaceAll("\\\\", "%5C");
            p = p.replaceAll("\\^", "%5E");
            p = p.replaceAll("`", "%60");
            HttpGet httpget = new HttpGet(URL + p);
            BasicHttpParams tp = new BasicHttpParams();
            // Connect timeout 15 seconds, read timeout 30 seconds; a timeout lands in the catch
            // and the method returns null.
            HttpConnectionParams.setConnectionTimeout(tp, 15000);
            HttpConnectionParams.setSoTimeout(tp, 30000);
            httpclient = new DefaultHttpClient(tp);
            HttpResponse response = httpclient.execute(httpget);
            HttpEntity entity = response.getEntity();
            ans = EntityUtils.toString(entity);
        } catch (Exception e) {
            Log.e("HTTPCLient", "No connection " + e.getMessage());
        } finally {
            // Runs on success and failure alike, releasing the client's connections.
            if (httpclient != null) {
                httpclient.getConnectionManager().shutdown();
            }
        }

        return ans;
    }
}

/*
 * Blocking client for the VK API on Android. login shows an authorization dialog, and
 * parseLoginResponse turns the redirect string into a token, an expiry and a user id kept in
 * TokenStorage, which later calls read back. API calls are URLs that carry the token in their
 * query, sent by httpGet or postMultipart on a fresh DefaultHttpClient, and protocol and I/O
 * failures become an empty string. uploadPhoto chains album lookup or creation, upload-server
 * lookup, a multipart POST, a save call and a wall post or caption edit, and postToWall hands
 * captcha replies to a CaptchaDialog.
 */
package com.vk.api;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.ByteArrayBuffer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VkApi {

    /**
     * Static, so shared by every instance; the context constructor sets it to true, which turns
     * off the debug logs guarded by !quiet for all instances.
     */
    public static boolean quiet = false;

    private String display;

    private String clientId;
    private Context context;
    /**
     * Starts as a DefaultVkListener and is replaced by the listener passed to each login call.
     */
    private VkListener listener;
    /**
     * uploadPhoto and postToWall read the token from getTokens()[0] and the user id from
     * getTokens()[2].
     */
    private TokenStorage storage;

    /**
     * Leaves context, storage and listener null, so only methods that use none of them, such as
     * httpGet, work on such an instance; CaptchaDialog relies on this.
     */
    public VkApi() {
    }

    public VkApi(Context context, String clientId, String display) {
        this.context = context;
        this.storage = new TokenStorage(this.context);
        this.clientId = clientId;
        this.display = display;
        quiet = true;
        listener = new DefaultVkListener(this);
    }

    /**
     * Expects the part after "#" to hold three "&"-separated key=value pairs in a fixed order:
     * token, expiry, user id. Only positions are checked, not keys. For example,
     * "…/blank.html#access_token=T&expires_in=86400&user_id=42" saves T, "86400" and "42" and
     * returns true. A null string, a missing "#" or pair, or a non-numeric expiry throws inside
     * the try, so nothing is saved and the result is false.
     */
    public final boolean parseLoginResponse(String response) {
        try {
            String tmp = response.split("#")[1];
            String access_token = tmp.split("&")[0].split("=")[1];
            long expires_in = Long.parseLong((tmp.split("&")[1]).split("=")[1]);
            String user_id = tmp.split("&")[2].split("=")[1];
            if (!quiet) {
                Log.v("saveAccessToken", "VkAccessToken: ***   VkExpiresIn: " + String.valueOf(expires_in)
                        + "   VkUserId:  " + user_id);
            }


            storage.saveTokens(access_token, String.valueOf(expires_in), user_id);
            return true;
        } catch (Exception e) {
            Log.e("Error", "ParseLoginResponse error");
            return false;
        }
    }

    /**
     * Clears the stored tokens whatever the logout request returns, since httpGet reports failures
     * only as an empty string; when byeByeCookies is true it also removes all WebView cookies.
     */
    public final void logout(boolean byeByeCookies) {
        httpGet("http://api.vk.com/oauth/logout");
        storage.clear();
        if (byeByeCookies) {
            CookieSyncManager.createInstance(this.context);
            CookieManager.getInstance().removeAllCookie();
        }
    }

    /**
     * Stores the given listener before building the dialog and hands it to AuthDialog. With
     * response_type=token the token data comes back after "#" in the redirect to the fixed blank
     * page, which is the part parseLoginResponse reads. Failures while building or showing the
     * dialog are only printed, and the listener is not told.
     */
    public final void login(VkListener listener) {
        this.listener = listener;
        String uri = "https://api.vk.com/oauth/authorize?client_id=" + clientId
                + "&scope=8196&redirect_uri=http://api.vk.com/blank.html&display=" + display + "&response_type=token";
        try {
            AuthDialog auth = new AuthDialog(this.context, uri, this.listener);
            auth.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true and logs the code and message when the reply is a JSON object with an "error"
     * member; code 5 adds a second log line. Since result is cleared only on the no-error branch,
     * {"response":[]} gives false, while "" from a failed httpGet, or an error object lacking
     * error_code, gives true.
     */
    private static boolean checkError(String responseString) {
        boolean result = true;
        try {
            JSONObject json = new JSONObject(responseString);
            if (json.has("error")) {
                JSONObject error = json.getJSONObject("error");
                int errorCode = error.getInt("error_code");
                String errorMsg = error.getString("error_msg");
                Log.e("VK", "Error: " + String.valueOf(errorCode) + " " + errorMsg);
                if (errorCode == 5) {
                    Log.e("VK", "Invalid access token. Performing logout");
                }
            } else {
                result = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Blocks until the body is read. Protocol and I/O failures return "" instead of throwing, and
     * the connection manager is shut down in finally on every path. A malformed URL makes the
     * HttpGet constructor throw IllegalArgumentException, which is not caught here.
     */
    public final String httpGet(String url) {
        HttpClient httpclient = new DefaultHttpClient();
        String responseBody = "";
        // "…?x=1&access_token=abc&y=2" is logged as "…?x=1&access_token=***&y=2".
        Log.v("Debug", "request: " + url.replaceAll("access_token=[^&]*", "access_token=***"));
        HttpGet httpGet = new HttpGet(url);
        try {
            responseBody = (String) httpclient.execute(httpGet, new GetResponseHandler(this));
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
        Log.v("Debug", "response: " + responseBody);
        return responseBody;
    }

    /**
     * Posts photos_list as one hand-built multipart/form-data part: a header naming field "photo"
     * and file "photo.jpg", the raw bytes, then a boundary line. Failures are handled as in
     * httpGet.
     */
    private String postMultipart(String uploadURL, byte[] photos_list) {
        HttpClient httpclient = new DefaultHttpClient();
        String responseBody = "";
        HttpPost postToServer = new HttpPost(uploadURL);
        postToServer.addHeader("Content-Transfer-Encoding", "8bit");
        // This text must not appear inside the image bytes, since the body is split on it.
        String boundary = "0xKhTmLbOuNdArY";
        postToServer.addHeader("Content-Type", "multipart/form-data;  boundary=" + boundary);
        StringBuilder sb = new StringBuilder();
        sb.append("--" + boundary + "\r\n");
        sb.append("Content-Disposition: form-data; name=\"photo\"; filename=\"photo.jpg\"\r\n");
        sb.append("Content-Type: image/jpg\r\n\r\n");
        // The capacity is the exact sum of the header, image and trailer lengths, so the three
        // appends fill it without growing.
        ByteArrayBuffer postContents = new ByteArrayBuffer(
                sb.toString().getBytes().length + (photos_list).length + ("\r\n--" + boundary + "\r\n").getBytes().length);
        postContents.append(sb.toString().getBytes(), 0, sb.toString().getBytes().length);
        postContents.append(photos_list, 0, photos_list.length);
        postContents.append(("\r\n--" + boundary + "\r\n").getBytes(), 0, ("\r\n--" + boundary + "\r\n").getBytes().length);

        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        postToServer.setEntity(new ByteArrayEntity(postContents.toByteArray()));
        try {
            Log.v("Debug", "PostRequest uploadURL: " + uploadURL);
            responseBody = (String) httpclient.execute(postToServer, new PostResponseHandler(this));
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
        Log.v("Debug", "response: " + responseBody);
        return responseBody;
    }

    /**
     * "response" may be an array of albums or a single object. For an array, it keeps the aid of
     * the last album titled with the fixed title and skips entries lacking title or aid; for an
     * object, the createAlbum reply shape, it takes its aid directly. Non-JSON text, an error
     * reply or no match gives null.
     */
    private static String parseAlbumId(String responseString) {
        String aid = null;
        JSONObject json = null;
        try {
            json = new JSONObject(responseString);
        } catch (JSONException e2) {
            e2.printStackTrace();
            return null;
        }
        JSONArray response = null;
        try {
            response = json.getJSONArray("response");
        } catch (JSONException e1) {
            Log.v("Debug", "aid from new album");
            try {
                JSONObject rp = (JSONObject) json.get("response");
                aid = rp.getString("aid");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (response != null) {
            for (int i = 0; i < response.length(); ++i) {
                JSONObject obj;
                try {
                    obj = response.getJSONObject(i);
                    if (obj.get("title").equals("Rock The Vegas for Android")) {
                        aid = obj.getString("aid");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return aid;
    }

    /**
     * Sends wall.post with the message Uri-encoded and the attachment inserted as given, such as
     * "photo42_1001,…". A reply containing "captcha" anywhere yields captcha_sid and captcha_img
     * from its error object, and a CaptchaDialog later resends this URL with the answer. Such a
     * reply without an error object returns false; a reply without "captcha" returns true even if
     * it reports another error.
     */
    private boolean postToWall(String message, String attachment) {
        String url;
        String captcha_sid = null;
        String captcha_img = null;
        String[] tok = storage.getTokens();
        String access_token = tok[0];
        String user_id = tok[2];
        url = "https://api.vk.com/method/wall.post?"
                + "owner_id=" + user_id
                + "&message=" + Uri.encode(message)
                + "&attachments=" + attachment
                + "&access_token=" + access_token;
        Log.v("Send Request", url.replaceAll("access_token=[^&]*", "access_token=***"));
        String responseRequest = httpGet(url);
        if (responseRequest.contains("captcha")) {
            JSONObject json = null;
            try {
                json = new JSONObject(responseRequest);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            JSONObject error = null;
            try {
                error = json.getJSONObject("error");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            if (error != null) {
                try {
                    captcha_sid = error.getString("captcha_sid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    captcha_img = error.getString("captcha_img");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else
                return false;

            // Dialogs need the main thread; the upload runs on a worker.
            final String img = captcha_img, sid = captcha_sid, request = url;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    new CaptchaDialog(img, sid, context, request);
                }
            });
        }
        return true;
    }

    /**
     * Runs the upload as a chain of blocking requests, so it belongs on a worker thread. It
     * returns false at the first failing step up to reading the saved photo's pid, then true even
     * if the final wall post or caption edit reports an error, which is only logged. onWall picks
     * the wall methods and photo field and posts to the wall; otherwise album methods and
     * photos_list are used and message becomes the caption.
     */
    public final boolean uploadPhoto(String message, String attachment, byte[] photo, boolean onWall) {
        String url;
        String[] tok = this.storage.getTokens();
        String access_token = tok[0];
        String user_id = tok[2];
        url = "https://api.vk.com/method/photos.getAlbums?access_token=" + access_token;
        String responseRequest = httpGet(url);
        // The "" of a failed request also counts as an error here, so network failures stop the
        // chain at this point.
        if (checkError(responseRequest)) {
            Log.e("VK", "MessageBox Error");
            return false;
        }
        // A plain substring test on the raw reply decides whether to create the album, so the
        // title appearing in any field counts as present. responseRequest then holds either the
        // album list or the createAlbum reply, and parseAlbumId accepts both; a failed createAlbum
        // yields no aid and ends with false.
        if (!responseRequest.contains("error") && !responseRequest.contains("Rock The Vegas for Android")) {
            String album_title = "Rock The Vegas for Android";
            url = "https://api.vk.com/method/photos.createAlbum?"
                    + "&title=" + URLEncoder.encode(album_title)
                    + "&access_token=" + access_token;
            responseRequest = httpGet(url);
            if (responseRequest.contains("aid")) {
                Log.v("Debug", "new album has been successfully created");
            }
        }
        String aid = parseAlbumId(responseRequest);
        if (aid == null)
            return false;
        // Both upload-server methods take the album id; the reply's response.upload_url is where
        // the photo bytes are posted.
        url =
                "https://api.vk.com/method/" + (onWall ? "photos.getWallUploadServer?" : "photos.getUploadServer?")
                        + "aid=" + aid + "&"
                        + "access_token=" + access_token;
        responseRequest = httpGet(url);
        if (checkError(responseRequest)) {
            Log.e("VK", "MessageBox Error");
            return false;
        }
        JSONObject json = null;
        try {
            json = new JSONObject(responseRequest);
        } catch (JSONException e) {
            Log.e("VK", "Error while getting albums");
            e.printStackTrace();
            return false;
        }
        // getUploadURL
        String uploadURL = "";
        try {
            JSONObject r = (JSONObject) json.get("response");
            uploadURL = r.getString("upload_url");
            if (!quiet)
                Log.v("Debug", "url for photos: " + uploadURL);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        // The upload server answers with server, hash and either photo (wall) or photos_list
        // (album). Only that photo value is URL-encoded for the save URL; server and hash go in as
        // received.
        responseRequest = postMultipart(uploadURL, photo);
        if (checkError(responseRequest)) {
            Log.e("VK", "MessageBox Error");
            return false;
        }
        String server = "";
        String photos_list = "";
        String hash = "";
        try {
            json = new JSONObject(responseRequest);
            server = json.getString("server");
            if (onWall)
                photos_list = URLEncoder.encode(json.getString("photo"));
            else photos_list = URLEncoder.encode(json.getString("photos_list"));
            hash = json.getString("hash");
            if (!quiet)
                Log.v("Debug", "success! server: " + server + " photos_list: " + photos_list);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        url = 			"https://api.vk.com/method/" + (onWall ? "photos.saveWallPhoto?" : "photos.save?")
                + "aid=" + aid + "&"
                + "server=" + server + "&"
                + (onWall ? "photo=" : "photos_list=") + photos_list + "&"
                + "hash=" + hash + "&"
                + "access_token=" + access_token;
        responseRequest = httpGet(url);
        if (checkError(responseRequest)) {
            Log.e("VK", "MessageBox Error");
            return false;
        }
        try {
            json = new JSONObject(responseRequest);
        } catch (JSONException e) {
            Log.e("VK", "in writing on wallPhoto");
            e.printStackTrace();
            return false;
        }

        // A missing or empty response array ends with false through the catch.
        try {
            JSONArray r = (JSONArray) json.get("response");
            JSONObject o = r.getJSONObject(0);
            String pid = o.getString("pid");
            if (onWall) {
                // User 42 and pid 1001 give "photo42_1001", followed by a comma and the caller's
                // attachment.
                postToWall(message, "photo" + user_id +"_" + pid + "," + attachment);
            }
            else {
                url = 		"https://api.vk.com/method/photos.edit?"
                        + "owner_id=" + user_id + "&"
                        + "pid=" + pid + "&"
                        + "caption=" + URLEncoder.encode(message) + "&"
                        + "access_token=" + access_token;
                responseRequest = httpGet(url);
            }
            if (checkError(responseRequest)) {
                Log.e("VK", "MessageBox Error");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

}

/*
 * Builds signed HTTP GET or POST calls that carry device and app details, runs them, and checks
 * the signed replies the server sends back. sendRequest picks a random rand and appends device
 * info, createRequest turns the params into signed query text and a Request, and dispatchRequest
 * runs executeRequest on the caller's thread, a shared worker thread or an AsyncTask, then reports
 * to the listener. The most recently constructed manager is held statically for getInstance.
 * parseResponse checks the reply's hash against the JSON body plus the key and, unless
 * skipRandCheck is set, checks that the echoed rand matches the one sent.
 */
package com.garsanex.android.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garsanex.android.vegas.GameUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class RequestManager {

	/**
	 * Each constructor sets this, so getInstance returns the most recently created manager, or
	 * null before any exists.
	 */
	private static RequestManager instance;
	private Context context;
	private String secretKey;
	int timeout;
	private boolean cancelled = false;
	private boolean skipRandCheck = false;
	
	public static RequestManager getInstance()
	{
		return instance;
	}

	/**
	 * Same as the two-argument constructor but with a built-in key. Registering as the shared
	 * instance replaces any earlier manager.
	 */
	public RequestManager(Context context) {

		this.context = context;
		this.secretKey = "SECRET_KEY_PLACEHOLDER";
		this.timeout = 0;
		
		instance = this;
	}
	
	public RequestManager(Context context, String secretKey) {

		this.context = context;
		this.secretKey = secretKey;
		this.timeout = 0;
		
		instance = this;
	}
	
	public final void cancel()
	{
		cancelled = true;
	}

	/**
	 * Reads the app's versionCode from the package manager, and returns -1 if the lookup fails.
	 */
	private int getVersionCode() {

		int resid=-1;

		try {

			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			resid = pi.versionCode;

		} catch (PackageManager.NameNotFoundException e) {

		}

		return resid;		
	}

	/**
	 * Same lookup for versionName, returning an empty string if the lookup fails.
	 */
	private String getVersionName() {

		String resid="";

		try {

			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			resid = pi.versionName;

		} catch (PackageManager.NameNotFoundException e) {

		}

		return resid;		
	}

	/**
	 * The action argument is the caller's whole param string. It is signed together with
	 * secretKey, the Android ID, IMEI and rand, and it is appended last, after the device fields.
	 * For example, rand 123456789 yields "...rand=123456789&hash=<hash>&action=<params>".
	 */
	private String buildSignedParams(String action, int rand) {

		String udid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		String imei = "0";
		String imsi = "0";
		
		// Telephony reads can throw, for instance without the phone permission; the catch then
		// keeps the "0" defaults.
		try {
			
			TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			imei = manager.getDeviceId();
			imsi = manager.getSubscriberId();
			
		} catch (Exception e) {
			
		}
		
		if (imsi == null)
			imsi = "";

		// The signature covers only the key, Android ID, IMEI, action and rand, so imsi, uniq,
		// guid and the version fields do not change the hash.
		String hashedSource = secretKey + udid + imei + action + rand;
		
		String hash = HashUtil.hash(hashedSource);
		StringBuilder params = new StringBuilder(200);

		params.append(String.format("udid=%s&", udid));
		params.append(String.format("imei=%s&", imei));
		params.append(String.format("imsi=%s&", imsi));
		params.append(String.format("uniq=%s&", DeviceIds.getUniqueId(context)));
		params.append(String.format("guid=%s&", DeviceIds.getDeviceGuid(context)));
		params.append(String.format("version=%d&", getVersionCode()));
		params.append(String.format("ver=%s&", getVersionName()));
		params.append(String.format("rand=%s&", rand));
		params.append(String.format("hash=%s&", hash));
		params.append(String.format("action=%s", action));

		return params.toString();
	}

	/**
	 * For GET the params go in the query string; for POST they become the body and the URL stays
	 * bare. Returns null when the URL cannot be parsed, which sendRequest reports as failure.
	 */
	private Request createRequest(String urlString, String params, boolean isGetRequest, boolean signParams, int rand) {

		Request r = new Request(this);

		if (signParams)
			params = buildSignedParams(params, rand);

		String s = urlString;
		if (isGetRequest)
			s += "?" + params;
		// Both modes log the query-form text, so a POST log line looks like the GET URL.
		Log.v("request:", isGetRequest ? s : s + "?" + params);
		
		try 
		{
			r.url = new URL(s);
			
			if (!isGetRequest)
				r.postData = params;
			
		} 
		catch (MalformedURLException e) 
		{
			if (s != null)
				Log.e("RequestManager", s);
			else
				Log.e("RequestManager", "urlString == null");
						
			e.printStackTrace();
			r = null;
		}

		return r;
	}

	/**
	 * Static so that the worker runner and RequestTask can call it too. Returns true only after
	 * the whole body has been read; any exception, including a user cancel, yields false, and
	 * response is assigned only after a complete read.
	 */
	static boolean executeRequest(Request r) {

		boolean success = true;

		try 
		{
			URLConnection connection = r.url.openConnection();
			// Only the connect timeout is set; for URLConnection a value of 0 means no limit.
			connection.setConnectTimeout(r.timeout);
			connection.setRequestProperty("Connection", "close");
			
			// A non-null postData turns on output and writes the body before the response is read,
			// which makes the call a POST.
			if (r.postData != null) 
			{
				connection.setDoOutput(true);
				OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream());
				try {
					out.write(r.postData);
					out.flush();
				} finally {
					out.close();
				}
			}

			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			BufferedInputStream bis = new BufferedInputStream(connection.getInputStream());
			try {
			byte[] buf = new byte[4096];
			int len = bis.read(buf);
			while (len >= 0) 
			{
				bos.write(buf, 0, len);
	
				len = bis.read(buf);
	
				// Cancellation is checked after each read of up to 4096 bytes; the thrown
				// exception is caught below and reported as a failure.
				if (r.listener != null && r.listener.isCancelled())
					throw new InterruptedException("cancelled by user");
			}
			} finally {
				bis.close();
			}
	
			bos.flush();
			r.response = bos.toByteArray();
			Log.v("RequestManager", "Request from " + r.url.getHost() + r.url.getPath() + " success: " + new String(r.response));
		} catch (Exception e) {
			success = false;
			Log.v("RequestManager", "Request failed: " + e.getLocalizedMessage());
		}
		
		return success;
	}

	/**
	 * threadOption 0 runs synchronously and calls the listener on the caller's thread, 1 queues
	 * the request for the single worker thread, and 2 runs it in a new RequestTask. Any other
	 * value only logs an error, and the listener is never called.
	 */
	private void dispatchRequest(Request request, int threadOption) {

		if (threadOption == 0) 
		{
			// execute in current thread
			boolean success = executeRequest(request);
			
			if (request.listener != null) 
			{
				if (success) {
					request.listener.onSuccess(request.requestId, request.response);
				} else {
					request.listener.onFailure();
				}
			}
		}
		else if (threadOption == 1) 
		{
			// put to a queue and execute in worker thread one-by-one
			this.requestQueue.add(request);
			
			// A worker starts only when none is recorded; RequestQueueRunner clears this field
			// once the queue is empty.
			if (this.workerThread == null) {
				this.workerThread = new Thread(new RequestQueueRunner(this));
				this.workerThread.start();
			}
		}
		else if (threadOption == 2) 
		{
			// AsyncTask
			new RequestTask(this).execute(new Request[]{request});
		}
		else
		{
			Log.e("RequestManager: ", "unknown threadOption!");
		}
	}

	/**
	 * Builds query text holding the URL-encoded model, screen size, SDK level, Unix time in
	 * seconds, locale, and free bytes on the data partition.
	 */
	private String getDeviceInfo() {
		String model = Build.MODEL;
		try {
			model = URLEncoder.encode(model, "UTF-8");
		} catch (UnsupportedEncodingException e) {
		}

		Display d = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int w = d.getWidth();
		int h = d.getHeight();

		String res = String.format("%dx%d", w, h);
		String sysver = "" + android.os.Build.VERSION.SDK_INT;
		try {
			sysver = URLEncoder.encode(sysver, "UTF-8");
		} catch (UnsupportedEncodingException e) {
		}

		// Whole seconds, truncated: 12345678 ms gives 12345.
		String time = String.format("%d", (long) (0.001 * System.currentTimeMillis()));
		String lang = Locale.getDefault().getLanguage();
		String country = Locale.getDefault().getCountry();


		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		// Free bytes are available blocks times block size, for example 1000 × 4096 = 4096000;
		// blockSize is a long, so the product is a long.
		String ds = "" + (stat.getAvailableBlocks() * blockSize);

		StringBuilder params = new StringBuilder(200);
		params.append(String.format("model=%s&", model));
		params.append(String.format("res=%s&", res));
		params.append(String.format("sysver=%s&", sysver));
		params.append(String.format("time=%s&", time));
		params.append(String.format("lang=%s&", lang));
		params.append(String.format("country=%s&", country));
		params.append(String.format("ds=%s", ds));
		return params.toString();
	}


	/**
	 * rand is a random number from 100000000 to 999999999. It is used in the signature and also as
	 * requestId, so a listener can pass it back to parseResponse. Device info is appended to the
	 * caller's params before signing, and a malformed URL makes the listener get onFailure right
	 * away.
	 */
	private void sendRequest(String urlString, String params, int timeout, boolean isGetRequest, int threadOption, RequestListener listener) {
		int rand = GameUtils.randomInt(100000000, 999999999);
		String deviceInfo = getDeviceInfo();
		
		Request request = createRequest(urlString, params + "&" + deviceInfo, isGetRequest, true, rand);
		if (request == null) {
			if (listener != null)
				listener.onFailure();
			return;
		}
		request.timeout = timeout;
		request.listener = listener;
		request.requestId = rand;
		
		dispatchRequest(request, threadOption);
	}

	public final void post(String urlString, String params, int timeout, int threadOption, RequestListener listener) {
		sendRequest(urlString, params, timeout, false, threadOption, listener);
	}
 
	public final void get(String urlString, String params, int timeout, int threadOption, RequestListener listener) {
		sendRequest(urlString, params, timeout, true, threadOption, listener);
	}

	/**
	 * Sends an unsigned GET with no device info and no listener, so the result is dropped;
	 * useWorkerThread chooses between the queue and the current thread.
	 */
	public final void requestAsync(String urlString, String params, boolean useWorkerThread) {
		Request request = createRequest(urlString, params, true, false, 0);
		if (request == null)
			return;
		request.timeout = 0;
		
		dispatchRequest(request, useWorkerThread ? 1 : 0);
	}
	
	/**
	 * Expects text of the form "hash=<h>&json=<body>". Returns null for a bad format, a hash
	 * mismatch, bad JSON or a rand mismatch. A reply with a non-zero error code returns a map
	 * holding only error and, if it is non-empty, msg, and this happens before the rand check.
	 */
	public final HashMap parseResponse(int rand, String response)
	{
		String data = response.trim();
		HashMap answer = null;

		// Example: for "hash=ab&json={...}" the '&' is at 7, so the first segment "hash=ab" splits
		// into the name and the expected hash.
		int pos = data.indexOf("&");

		if (pos == -1 || pos == 0) {
			return null;
		}

		String[] dataList = data.substring(0, pos).split("=");

		if (dataList.length != 2) {

			return null;
		}

		if (!dataList[0].equals("hash")) {
			return null;
		}

		String responseData = data.substring(pos + 1);
		// At this point the first '=' in the whole reply is the one after "hash", at index 4,
		// which is also where "json" ends in responseData, so this pos separates the name from the
		// body.
		pos = data.indexOf("=");

		if (pos == -1 || pos < 4) {
			return null;
		} else {
			String name = responseData.substring(0, pos);
			if (!name.equals("json")) {
				return null;
			}
			String json = responseData.substring(pos + 1);

			String hash = dataList[1];
			// The expected hash covers the JSON text followed by the key, whereas the request hash
			// puts the key first.
			String calculatedHash = HashUtil.hash(json + secretKey);
		
			boolean hashIsEqual = false;
		
			if (hash.equals(calculatedHash))
			{
				hashIsEqual = true;
			}

			if (!hashIsEqual) {
				return null;
			}

			HashMap prevUser = new HashMap();
			Gson gs = new GsonBuilder().registerTypeAdapter(Object.class, new MapDeserializer()).create();

			try {
				answer = (HashMap) gs.fromJson(json, prevUser.getClass());
			} catch (Exception e) {
				// json error
				return null;
			}

			try {
				
				// If error is not an Integer the cast throws, the catch below swallows it, and
				// checking goes on to rand.
				Integer errorCode = (Integer) answer.get("error");
				if (errorCode != null && errorCode != 0)
				{
					HashMap result = new HashMap();
					result.put("error", errorCode);
					if (answer.containsKey("msg"))
					{
						String errorMsg = (String) answer.get("msg");
						if (errorMsg != null && errorMsg.length() > 0)
							result.put("msg", errorMsg);
					}
					return result;
				}
				
			} catch (Exception e) {
				
			}
			
			if (!skipRandCheck)
			{
				try {
					// rand must come back as a string field; a missing, non-numeric or different
					// value rejects the whole reply.
					String resultrandString = (String) answer.get("rand");
					if (resultrandString == null)
						return null;

					Integer resultrand = Integer.parseInt(resultrandString);
					if (resultrand != rand) {
						return null;
					}
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}
		}

		return answer;
	}

	Thread workerThread = null;
	ConcurrentLinkedQueue requestQueue = new ConcurrentLinkedQueue();
} // class RequestManager

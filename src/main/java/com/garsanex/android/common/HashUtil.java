package com.garsanex.android.common;

import java.security.MessageDigest;

/**
 * Signature hash of the server requests and replies: MD5 of the UTF-8 text, as lowercase hex.
 */
public final class HashUtil {

	public static String hash(String text)
	{
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder(32);
			for (int i = 0; i < digest.length; i++)
				hex.append(String.format("%02x", digest[i] & 0xff));
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}
}

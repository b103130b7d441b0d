/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters.
 */
package com.garsanex.offerwall;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class Md5Hasher {
    public static String md5Hex(String data) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // ISO-8859-1 encodes each char as one byte, so data.length() equals the byte count.
        md.update(data.getBytes("iso-8859-1"), 0, data.length());
        byte[] dgst = md.digest();
        StringBuffer rv = new StringBuffer();
        int i = 0;
        while (i < dgst.length) {
            // Each byte becomes two lowercase hex digits, high nibble first.
            int b = dgst[i] >>> 4 & 15;
            int j = 0;

            // Runs twice per byte, first for the high nibble and then the low one, moving i on
            // after the second pass; e.g. 0x3f gives "3" then "f".
            while (true) {
                if (b >= 0 && b <= 9) {
                    rv.append((char) (48 + b));
                } else {
                    rv.append((char) (97 + (b - 10)));
                }

                b = dgst[i] & 15;
                if (j > 0) {
                    i += 1;
                    break;
                }
                j = j + 1;
            }
        }

        return rv.toString();
    }
}

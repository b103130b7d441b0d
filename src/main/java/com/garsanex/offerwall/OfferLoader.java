/*
 * Requests offers from the server and turns the signed reply into Offer and Transaction lists for
 * an OfferListener. requestOffers builds the query string into a static field and starts
 * OfferFetchTask, which calls parseResponse on its own thread, so listener callbacks arrive off
 * the calling thread. Because the listener and query string are static, a newer request replaces
 * them for any request still in flight.
 */
package com.garsanex.offerwall;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

final class OfferLoader {
    private ArrayList offers;
    public static String offerRequestParams;
    private ArrayList transactions;
    static OfferListener listener;

    /**
     * Expects "hash=<md5>&json=<JSON>": splitting on "&js" leaves "hash=<md5>" and "on=<JSON>".
     * E.g. "hash=ab12&json={"offer":[],"money":[]}" gives hash ab12 and on
     * {"offer":[],"money":[]}. Any other shape, an empty part, a hash mismatch or a JSON error
     * ends in onError("Bad response from server"); success calls onOffersReceived.
     */
    final boolean parseResponse(String response, String salt) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        boolean ok = true;
        int i = 0;
        offers = new ArrayList();
        transactions = new ArrayList();
        Map values = null;
        // JSON text that itself contains "&js" splits into more than two parts and is rejected.
        String[] parts = response.split("&js");
        if (parts.length == 2) {
            values = new HashMap();
            String[] part1 = parts[0].split("=");
            if (!part1[0].equals("hash")) {
                values = null;
            } else {
                values.put(part1[0], parts[0].split("=")[1]);
                part1 = parts[1].split("=");
                if (!part1[0].equals("on")) {
                    values = null;
                } else {
                    // substring(3) drops "on=" and keeps the rest whole, so = signs inside the
                    // JSON survive, while the hash side takes only the text before its second =.
                    values.put(part1[0], parts[1].substring(3));
                }
            }
        }

        if (values == null) {
            ok = false;
        } else {
            String hash = (String) values.get("hash");
            String on = (String) values.get("on");
            if (!hash.equals("") && !on.equals("")) {
                // The JSON text plus salt, which is the caller's secret key, must hash to the
                // value sent, tying the reply to that key.
                if (!hash.equals(Md5Hasher.md5Hex(on + salt))) {
                    Log.e("HASH_SERV", hash);
                    Log.e("HASH_PHONE", Md5Hasher.md5Hex(on + salt));
                    ok = false;
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(on);
                        JSONArray jsonArray = jsonObject.getJSONArray("offer");
                        JSONArray jsMoney = jsonObject.getJSONArray("money");
                        Log.v("OFFER", "Offers count: " + jsonArray.length());

                        for (int j = 0; j < jsonArray.length(); ++j) {
                            Offer offer = new Offer();

                            try {
                                offer.terms = jsonArray.getJSONObject(j).getString("terms").replaceAll("&amp;", "&");
                                offer.windowTitle = jsonArray.getJSONObject(j).getString("windowTitle").replaceAll("&amp;", "&");
                                offer.buttonText = jsonArray.getJSONObject(j).getString("buttonText").replaceAll("&amp;", "&");
                            } catch (Exception e) {
                                // These texts are optional.
                            }

                            // These fields are required: a missing one throws to the outer catch
                            // and fails the whole response, so no offers are delivered.
                            offer.cost = jsonArray.getJSONObject(j).getString("cost").replaceAll("&amp;", "&");
                            offer.name = jsonArray.getJSONObject(j).getString("name").replaceAll("&amp;", "&");
                            offer.appUrl = jsonArray.getJSONObject(j).getString("appURL");
                            offer.iconUrl = jsonArray.getJSONObject(j).getString("iconURL");
                            offer.description = jsonArray.getJSONObject(j).getString("description").replaceAll("&amp;", "&");

                            // amount may arrive as a JSON number or a numeric string; a
                            // non-numeric string throws and fails the response.
                            try {
                                offer.amount = jsonArray.getJSONObject(j).getInt("amount");
                            } catch (Exception e) {
                                offer.amount = Integer.parseInt(jsonArray.getJSONObject(j).getString("amount"));
                            }

                            try {
                                offer.maxTimesToDisplay = jsonArray.getJSONObject(j).getInt("maxTimesToDisplay");
                            } catch (Exception e) {
                                offer.maxTimesToDisplay = Integer.parseInt(jsonArray.getJSONObject(j).getString("maxTimesToDisplay"));
                            }

                            offer.maxTimesToDisplay = jsonArray.getJSONObject(j).getInt("maxTimesToDisplay");

                            offers.add(offer);
                        }

                        Log.v("OFFER", "Transactions count: " + jsMoney.length());

                        for (i = 0; i < jsMoney.length(); ++i) {
                            Transaction transaction = new Transaction();
                            transaction.transactionId = jsMoney.getJSONObject(i).getString("transactionId");
                            transaction.gameId = jsMoney.getJSONObject(i).getString("gameId");

                            try {
                                transaction.money = jsMoney.getJSONObject(i).getInt("money");
                            } catch (Exception e) {
                                transaction.money = Integer.parseInt(jsMoney.getJSONObject(i).getString("money"));
                            }

                            transactions.add(transaction);
                        }
                    } catch (Exception e) {
                        ok = false;
                    }
                }
            } else {
                ok = false;
            }
        }

        if (ok) {
            listener.onOffersReceived(offers, transactions);
        } else {
            // Reset to true after reporting, so OfferFetchTask, which sees only the return value,
            // does not send a second error.
            ok = true;
            listener.onError("Bad response from server");
        }

        return ok;
    }

    /**
     * Keys and values in params must be Strings or the casts throw; each pair is appended
     * unencoded as param[key]=value, e.g. {"tier":"gold"} adds "&param[tier]=gold", and
     * HttpFetcher later percent-encodes the brackets.
     */
    public final void requestOffers(OfferListener offerListener, Hashtable params, String salt) {
        listener = offerListener;
        offerRequestParams = DeviceInfo.buildRequestParams();
        offerRequestParams = offerRequestParams + "&action=offer";
        if (params != null) {
            for (Map.Entry pair : (Set<Map.Entry>) params.entrySet()) {
                offerRequestParams = offerRequestParams + "&param[" + (String)pair.getKey() + "]=" + (String)pair.getValue();
            }
        }

        Log.i("OFFER", "URLParams: " + offerRequestParams);
        (new Thread(new OfferFetchTask(this, salt))).start();
    }
}

/*
 * Turns a Twitter reply string into a dialog; TwitterResponseHandler queues one for every
 * a(String) reply. It first parses the reply to pull out an error message. It then picks the
 * dialog by whether the raw reply text contains "error", and finally clears
 * TwitterShare.referralPending whatever the outcome.
 */
package com.garsanex.android.vegas.social;

import android.app.Activity;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.dialogs.AlertDialog2;

import org.json.JSONException;
import org.json.JSONObject;

final class TwitterResponseRunnable implements Runnable {
	final TwitterResponseHandler owner;
	private final String response;

	TwitterResponseRunnable(TwitterResponseHandler owner, String response) {
		this.owner    = owner;
		this.response = response;
	}

	@Override
	public final void run() {
		// Stays empty unless an error is thrown below; a reply that fails JSON parsing leaves it
		// empty.
		String errorMessage = "";

		try {					
			String json = response;
			
			if (json.equals("false")) {
				throw new com.b.a.o("request failed");
			}

			// A bare "true" is not a JSON object, so it is wrapped into one and the constructor
			// below does not throw.
			if (json.equals("true")) {
				json = "{value : true}";
			}

			JSONObject jsonObject = new JSONObject(json);		
			
			// The keys are checked in this order, so a reply with both "error" and "error_code"
			// reports only "error". A non-numeric error_code makes parseInt throw
			// NumberFormatException, which neither catch handles.
			if (jsonObject.has("error")) {
				String errorReason = jsonObject.getString("error");
				throw new com.b.a.o(errorReason);
			} else if (jsonObject.has("error_code") &&
					jsonObject.has("error_msg")) {
				String errorMessage2 = jsonObject.getString("error_msg");
				int errorCode = Integer.parseInt(jsonObject.getString("error_code"));
				throw new com.b.a.o(errorMessage2, "", errorCode);
			} else if (jsonObject.has("error_code")) {
				String errorMessage2 = "request failed";
				int errorCode = Integer.parseInt(jsonObject.getString("error_code"));
				throw new com.b.a.o(errorMessage2, "", errorCode);
			} else if (jsonObject.has("error_msg")) {
				String errorMessage2 = jsonObject.getString("error_msg");
				throw new com.b.a.o(errorMessage2);
			} else if (jsonObject.has("error_reason")) {
				String errorMessage2 = jsonObject.getString("error_reason");
				throw new com.b.a.o(errorMessage2);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (com.b.a.o e) {
			errorMessage = e.getLocalizedMessage();
			e.printStackTrace();
		}

        // The branch depends on the raw reply, not on errorMessage. For example, {"error":"Status
        // is a duplicate."} contains "error" and throws with that reason. The duplicate dialog
        // shows if the exception's localized message contains "duplicate"; otherwise the common
        // dialog shows.
        if (!this.response.contains("error")) {
            Activity activity;
            String infoCaption;
            String buttonText;
            if (TwitterShare.referralPending) {
                org.cocos2d.g.c.h();
                activity = org.cocos2d.g.c.b();
                infoCaption = activity.getString(R.string.infoTitleText);
                buttonText  = activity.getString(R.string.buttonOkText);
                AlertDialog2.showAlert(
                        infoCaption,
                        activity.getString(R.string.tw_after_sharing_referal_code),
                        buttonText,
                        null);
                TwitterShare.referralPending = false;
            }

        } else if (errorMessage.contains("duplicate")) {
			org.cocos2d.g.c.h();
			Activity activity = org.cocos2d.g.c.b();
			String errorCaption = activity.getString(R.string.error);
			String okText       = activity.getString(R.string.buttonOkText);
			AlertDialog2.showAlert(errorCaption, activity.getString(R.string.tw_status_duplicate), okText, null);
		} else {
			org.cocos2d.g.c.h();
			Activity activity = org.cocos2d.g.c.b();
			String errorCaption = activity.getString(R.string.error);
			String okText       = activity.getString(R.string.buttonOkText);
			AlertDialog2.showAlert(errorCaption, activity.getString(R.string.tw_common_error) + errorMessage, okText, null);
		}
		// Cleared on every path, so the flag covers one reply only.
		TwitterShare.referralPending = false;
	}
}

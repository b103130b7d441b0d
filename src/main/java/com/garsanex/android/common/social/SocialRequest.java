/*
 * Base listener for social server requests: unless silent, construction announces the request.
 * onSuccess parses the reply and either stores its data value with error code 0 or records an
 * error code and, unless silent, shows a matching alert. Subclasses call super.onSuccess first,
 * then read the manager's error code and responseData. cancel sets done, which keeps a later
 * onFailure from showing anything.
 */
package com.garsanex.android.common.social;

import com.garsanex.android.common.DefaultRequestListener;
import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.RequestManager;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.dialogs.AlertDialog2;

import java.util.HashMap;

public class SocialRequest extends DefaultRequestListener
  implements Cancellable
{
   /**
    * Holds the reply's data value after a successful parse; subclasses cast it to the list or map
    * they expect.
    */
   protected Object responseData;
   protected boolean silent;
   final SocialManager social;

  public SocialRequest(SocialManager sm, boolean s)
  {
    this.social = sm;
    this.silent = s;

    if (!this.silent) EventManager.getInstance().postNotification("ActionSocRequestStarted", null, this);
  }

  @Override
  public void onSuccess(int code, byte[] data)
  {
    String respStr = new String(data);

    // Posted before parsing, so the finished event goes out even if parseResponse fails.
    if (!this.silent) EventManager.getInstance().postNotification("ActionSocRequestFinished", null, null);

    HashMap respData = RequestManager.getInstance().parseResponse(code, respStr);
    // A null parse or any error key counts as failure; for example, {error: 3001} sets the error
    // code to 3001 and shows the no-player alert.
    if ((respData == null) || (respData.containsKey("error")))
    {
      // failure code, replaced by the server's own error code when it sends one
      this.social.setErrorCode(67108864);

      String message;
      if (respData != null) {
        // The server's code is kept in SocialManager.lastServerError, which the dialog switch below
        // reads.
        SocialManager.lastServerError = (Integer)respData.get("error");
        // A null error value leaves the generic failure code in place.
        if (SocialManager.lastServerError != null) this.social.setErrorCode(SocialManager.lastServerError.intValue());

        if (respData.containsKey("msg")) message = (String)respData.get("msg"); else
          message = null;
      } else {
        SocialManager.lastServerError = null;
        message = null;
      }

      if (!this.silent)
      {
        org.cocos2d.g.c.h(); String errorTitle = org.cocos2d.g.c.b().getString(R.string.error);
        org.cocos2d.g.c.h(); String okText = org.cocos2d.g.c.b().getString(R.string.buttonOkText);

        switch (SocialManager.lastServerError != null ? SocialManager.lastServerError.intValue() : 0) {
          case 3001:
            org.cocos2d.g.c.h(); AlertDialog2.showAlert(errorTitle, org.cocos2d.g.c.b().getString(R.string.error_no_player_with_this_name), okText, null);
            break;
          case 2:
            // For code 2, a message that names a missing field is swapped for a localized text; a
            // message that names none of them is shown as received.
            if (message == null) { reportError(null); break; }
            if (message.contains("userNick")) { org.cocos2d.g.c.h(); message = org.cocos2d.g.c.b().getString(R.string.error_missing_name); }
            else if (message.contains("companyName")) { org.cocos2d.g.c.h(); message = org.cocos2d.g.c.b().getString(R.string.error_missing_districtname); }
            else if (message.contains("code")) { org.cocos2d.g.c.h(); message = org.cocos2d.g.c.b().getString(R.string.empty_code); }
            AlertDialog2.showAlert(errorTitle, message, okText, null);
            break;
          case 7002:
            org.cocos2d.g.c.h(); AlertDialog2.showAlert(errorTitle, org.cocos2d.g.c.b().getString(R.string.invalid_referral_code), okText, null);
            break;
          case 8001:
            org.cocos2d.g.c.h(); AlertDialog2.showAlert(errorTitle, org.cocos2d.g.c.b().getString(R.string.invalid_gift_code), okText, null);
            break;
          case 4002:
            org.cocos2d.g.c.h(); AlertDialog2.showAlert(errorTitle, org.cocos2d.g.c.b().getString(R.string.soc_E_SRV_WALL_MESSAGE_TOO_LONG), okText, null); break;
          default:
            // Any other code, including 0 when there is no server code, goes to reportError with
            // the server message, which may be null.
            reportError(message);
        }
      }
    }
    else
    {
      this.responseData = respData.get("data");
      this.social.setErrorCode(0); } 
  }

  @Override
  public void onFailure() {
    // Silent or cancelled requests fail with no dialog, and in that case the finished event is not
    // posted either.
    if ((!this.silent) && (!this.done))
    {
      EventManager.getInstance().postNotification("ActionSocRequestFinished", null, null);
      reportError(null);
    }
  }

  @Override
  public void cancel()
  {
    this.done = true;
  }

  public final boolean isSilent() {
    return this.silent;
  }

  /**
   * Can be overridden; by default it passes the message to SocialManager.showError.
   */
  public void reportError(String message) {
    this.social.showError(message);
  }
}

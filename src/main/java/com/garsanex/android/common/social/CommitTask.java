/*
 * Wraps one prepared request string and its response handler as a Runnable;
 * TransactionManager.commitTransactions posts it, so the giftCommit send happens when the posted
 * task runs rather than inside the commit call.
 */
package com.garsanex.android.common.social;

final class CommitTask
  implements Runnable
{
  private final SocialRequest callback;
  final TransactionManager manager;
  private final String url;

  CommitTask(TransactionManager paramTransactionManager, String paramString, SocialRequest paramSocialRequest)
  {
    this.manager = paramTransactionManager;
    this.url = paramString;
    this.callback = paramSocialRequest;
  }

  @Override
  public final void run()
  {
    this.manager.client.sendRequest(this.url, this.callback);
  }
}

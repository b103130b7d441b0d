/*
 * Blog tab handler that loads the blog page, then records the tab so a reopened dialog starts on
 * it.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.vegas.R;

final class GameBlogTabListener implements View.OnClickListener
{
    @Override
    public void onClick(View v)
    {
        BlogDialog.loadTab(R.id.GameBlog);
        BlogDialog.selectedTab = R.id.GameBlog;
    }
}

/*
 * More-games tab handler that loads that page, then records the tab so a reopened dialog starts on
 * it.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.vegas.R;

final class MoreGamesTabListener implements View.OnClickListener
{
    @Override
    public void onClick(View v)
    {
        BlogDialog.loadTab(R.id.MoreGames);
        BlogDialog.selectedTab = R.id.MoreGames;
    }
}

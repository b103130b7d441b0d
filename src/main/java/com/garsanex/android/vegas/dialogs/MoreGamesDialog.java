/*
 * Lists game offers in a dialog backed by one MoreGamesController that is shared across dialogs.
 * showMoreGames sets the static loading flag, calls c.h().q() and posts ShowMoreGamesTask, which
 * constructs the dialog. The constructor makes this dialog the controller's listener, binds the
 * controller's adapter to the list and requests offers. The callbacks then hide the progress bar,
 * show a failure text, or dismiss the dialog. On dismiss, MoreGamesDismissListener runs
 * ResetGuardTask, which clears loading and calls c.h().r().
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.garsanex.android.vegas.MoreGamesCallback;
import com.garsanex.android.vegas.MoreGamesController;
import com.garsanex.android.vegas.R;

import org.cocos2d.g.c;

public final class MoreGamesDialog
        implements MoreGamesCallback {
    Dialog dialog;
    /**
     * Set by showMoreGames and cleared only by ResetGuardTask after dismissal. While it is set,
     * further showMoreGames calls do nothing.
     */
    static boolean loading = false;
    /**
     * Created on the first dialog and kept for later ones, so each new dialog replaces its
     * listener.
     */
    private static MoreGamesController moreGamesAdapter = null;

    public static void showMoreGames() {
        if (!loading) {
            loading = true;
            c.h().q();
            c.h().e().post(new ShowMoreGamesTask());
        }
    }


    public MoreGamesDialog() {
        c.h();
        Activity activity = c.b();
        this.dialog = new Dialog(activity, R.style.MoreGamesTheme);


        this.dialog.setContentView(R.layout.moregames_view);


        c.h();
        activity = c.b();
        if (moreGamesAdapter == null) {
            moreGamesAdapter = new MoreGamesController(activity);
        }
        // The listener is registered before requestOffers, so offer callbacks reach this dialog.
        moreGamesAdapter.setListener(this);

        ListView localListView = (ListView) this.dialog.findViewById(R.id.listview);
        localListView.setAdapter(moreGamesAdapter.getAdapter());
        localListView.setDivider(null);
        localListView.setDividerHeight(0);
        moreGamesAdapter.requestOffers();

        Button localButton = (Button) this.dialog.findViewById(R.id.but_close);
        localButton.setOnClickListener(new MoreGamesCloseButtonListener(this));

        this.dialog.setOnDismissListener(new MoreGamesDismissListener(this));

        this.dialog.setOnCancelListener(new MoreGamesCancelListener(this));

        this.dialog.show();
    }

    private void hideProgress() {
        // The bar takes no space.
        this.dialog.findViewById(R.id.progressBar1).setVisibility(View.GONE);
    }

    @Override
    public final void onOffersLoaded() {
        hideProgress();
    }

    @Override
    public final void onOffersFailed() {
        hideProgress();
        // The failure text appears only when the adapter holds no offers at all. Offers already
        // held by the reused controller stay visible without it.
        if (moreGamesAdapter.getAdapter().getCount() == 0)
            this.dialog.findViewById(R.id.textView_failload).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onOfferLaunched() {
        // Dismissing fires MoreGamesDismissListener, which lets the dialog be opened again.
        this.dialog.dismiss();
    }
}

/*
 * Handles taps on the avatar radio buttons. It highlights the tapped button and shows its matching
 * avatar image, clears the highlight and hides the image for every other button, and records the
 * chosen index on the owning AvatarDialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

final class TabSelectListener implements View.OnClickListener {
    final AvatarDialog owner;
    /**
     * radioIds and avatarIds are parallel arrays: entry i of each belongs to the same avatar, and
     * both need at least 8 entries.
     */
    private final int[] radioIds;
    private final int[] avatarIds;

    TabSelectListener(final AvatarDialog avatarDialog, int[] is, int[] is1) {
        super();
        this.owner = avatarDialog;
        this.radioIds = is;
        this.avatarIds = is1;
    }

    public final void onClick(View view) {
        int i = 0;
        // The loop is fixed at 8 avatars; a view id matching no entry hides all avatars and leaves
        // selectedAvatar unchanged.
        while (i < 8) {
            RadioButton radioButton = (RadioButton) this.owner.dialog.findViewById(this.radioIds[i]);
            if (this.radioIds[i] == view.getId()) {
                radioButton.setBackgroundResource(R.drawable.soc_ava_selected);
                ((ImageView) this.owner.dialog.findViewById(this.avatarIds[i])).setVisibility(View.VISIBLE);
                // The click sound plays only for the matching button, so one tap plays it once.
                SoundManager.playSound(R.raw.mouse_click);
                this.owner.selectedAvatar = i;
            } else {
                ((ImageView) this.owner.dialog.findViewById(this.avatarIds[i])).setVisibility(View.INVISIBLE);
                radioButton.setBackgroundDrawable(null);
            }
            i++;
        }
    }
}

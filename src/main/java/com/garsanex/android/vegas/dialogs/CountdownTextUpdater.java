/*
 * Runnable that carries one preformatted countdown string and writes it into the owner's timeText;
 * a new one is posted on each tick.
 */
package com.garsanex.android.vegas.dialogs;

final class CountdownTextUpdater implements Runnable {
    final CountdownLabel owner;
    private final String text;

    @Override
    public final void run() {
        owner.timeText.setText(text);
    }

    CountdownTextUpdater(CountdownLabel owner, String text) {
        this.owner = owner;
        this.text = text;
    }
}

/*
 * Completion callback for RegistrationDialog that opens GiftsDialog with the tag kept from the
 * click.
 */
package com.garsanex.android.vegas.dialogs;

final class TagTask implements CompletionListener {

	final TagClickListener parent;
	private final String	tag;

	TagTask(TagClickListener click, String s) {
		parent = click;
		tag = s;
	}

	public final void onCompleted() {
		GiftsDialog.open(tag);
	}
}

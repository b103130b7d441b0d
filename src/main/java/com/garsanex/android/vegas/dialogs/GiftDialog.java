/*
 * Adapter and listener for a dialog of received and stored gifts. The dialog is built inside a
 * task posted by showDialog. The constructor first fills rows from what GiftManager already holds,
 * shows the dialog, and then requests a fresh list. That reply rebuilds rows through onSuccess. A
 * row is a received gift when its map has an "id" key. Clicking a row dismisses the dialog and
 * schedules an ActionPlaceBuilding notification carrying the gift's name.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.social.GiftManager;
import com.garsanex.android.common.social.ResultCallback;
import com.garsanex.android.vegas.BuildingCatalog;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.GameUtils;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.cocos2d.g.c;

/**
 * Gifts received from friends (maps with id, giftCode and companyName) followed by taken gifts not
 * placed yet (maps with name and count). Tapping a row takes the gift and starts placing it.
 */
public final class GiftDialog extends BaseAdapter implements ResultCallback, AdapterView.OnItemClickListener, View.OnClickListener, DialogInterface.OnDismissListener {
	/**
	 * True from showDialog until onDismiss; calls made while it is true are dropped, so only one
	 * dialog is built.
	 */
	static boolean showing = false;
	final Dialog dialog;
	final ArrayList rows = new ArrayList();

	public static void showDialog() {
		if (showing)
			return;
		showing = true;
		c.h().e().post(new Runnable() {
			public void run() {
				new GiftDialog();
			}
		});
	}

	GiftDialog() {
		c.h();
		dialog = new Dialog(c.b(), R.style.SettingsDialogTheme);
		dialog.setContentView(R.layout.gifts_view);
		ListView list = (ListView) dialog.findViewById(R.id.listview);
		list.setAdapter(this);
		list.setOnItemClickListener(this);
		dialog.findViewById(R.id.but_close).setOnClickListener(this);
		dialog.setOnDismissListener(this);
		// Fills the list from the cached gift lists before showing; the argument is ignored, so
		// null is fine.
		onSuccess(null);
		dialog.show();
		// If the request fails, onError does nothing and the rows filled above stay.
		GameState.getInstance().getSocial().getGiftManager().requestGiftList(this);
	}

	public final void onSuccess(Object result) {
		GiftManager gifts = GameState.getInstance().getSocial().getGiftManager();
		// Received gifts come first and stored gifts after; a null list is skipped rather than
		// cleared.
		rows.clear();
		if (gifts.getGifts() != null)
			rows.addAll(gifts.getGifts());
		if (gifts.getStoreGifts() != null)
			rows.addAll(gifts.getStoreGifts());
		// The empty label shows only when both lists are empty or null.
		dialog.findViewById(R.id.is_empty).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
		notifyDataSetChanged();
	}

	public final void onError() {
	}

	public final int getCount() {
		return rows.size();
	}

	public final Object getItem(int position) {
		return rows.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View cell, ViewGroup parent) {
		if (cell == null)
			cell = LayoutInflater.from(dialog.getContext()).inflate(R.layout.gift_cell, parent, false);
		HashMap row = (HashMap) rows.get(position);
		// Received gifts are named by giftCode and stored gifts by name; the same key is used to
		// look up the building info below.
		String name = (String) (row.containsKey("id") ? row.get("giftCode") : row.get("name"));
		// getIdentifier returns 0 when no string resource has this name; the raw name is then
		// shown as the text.
		int nameId = c.a.getResources().getIdentifier(name, "string", "com.garsanex.android.vegas");
		String text = nameId != 0 ? c.a.getString(nameId) : name;
		if (row.containsKey("id"))
			text = c.a.getString(R.string.gift_from, text, row.get("companyName"));
		else
			text = text + " " + row.get("count") + " " + c.a.getString(R.string.soc_pcsText);
		((TextView) cell.findViewById(R.id.label_name)).setText(text);
		ImageView image = (ImageView) cell.findViewById(R.id.image);
		// Cleared first so a recycled cell never keeps the previous row's icon when decoding
		// fails.
		image.setImageBitmap(null);
		HashMap info = BuildingCatalog.getInstance().getBuildingInfo(name);
		// A missing catalog entry or asset throws and is swallowed, leaving the image blank.
		try {
			image.setImageBitmap(GameUtils.decodeAsset("icons/" + info.get("icon")));
		} catch (Exception e) {
		}
		return cell;
	}

	/**
	 * A received gift is taken into the store first; placing it then takes it out of the store, and
	 * cancelling the placement puts it back.
	 */
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		HashMap row = (HashMap) rows.get(position);
		GiftManager gifts = GameState.getInstance().getSocial().getGiftManager();
		final String name;
		if (row.containsKey("id")) {
			name = (String) row.get("giftCode");
			// The gift is marked taken and then removed from the received list before placement
			// starts.
			gifts.markGiftTaken((String) row.get("id"));
			gifts.removeTakenGifts();
		} else {
			name = (String) row.get("name");
		}
		SoundManager.playSound(R.raw.gift_open);
		// Dismissing fires onDismiss, which clears showing before the placement notification is
		// sent.
		dialog.dismiss();
		c.h().e().a(new Runnable() {
			public void run() {
				EventManager.getInstance().postNotification("ActionPlaceBuilding", null, name);
			}
		});
	}

	public final void onClick(View view) {
		SoundManager.playSound(R.raw.mouse_click);
		dialog.dismiss();
	}

	public final void onDismiss(DialogInterface dialogInterface) {
		showing = false;
	}
}

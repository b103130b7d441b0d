/*
 * Feeds the leaderboard ListView straight from the owning dialog's entries, one HashMap per row.
 * getView fills rank star, avatar, name and formatted value from the keys "pos", "avatarId",
 * "companyName" and "value", and tags the row's action buttons with its "uid"; the player's own
 * row gets no buttons.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.GameUtils;
import com.garsanex.android.vegas.R;

import java.util.HashMap;

public final class LeaderboardAdapter extends BaseAdapter
{
    final LeaderboardDialog outer;
    private Context context;

    public LeaderboardAdapter(LeaderboardDialog lbd, Context c)
    {
    	this.outer = lbd;
        this.context = c;
    }

    /**
     * Before the first page arrives entries is null, which counts as zero rows.
     */
    public final int getCount()
    {
	    return outer.entries == null ? 0 : outer.entries.size();
    }

    /**
     * getView reads rows by position from outer.entries, so items and ids go unused.
     */
    public final Object getItem(int position)
    {
	    return null;
    }

    public final long getItemId(int position)
    {
		return 0;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
		// A recycled row is refilled in place; only a missing one is inflated, without attaching
		// it to the parent.
		View v = convertView;
		if (v == null)
		{
		    LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    v = vi.inflate(R.layout.leaderboard_cell, parent, false);
		}

		HashMap entry = null;
		if (!outer.entries.isEmpty())
	    	entry = (HashMap)outer.entries.get(position);
		
		ImageView rank = (ImageView)v.findViewById(R.id.img_rank);
		TextView place = (TextView)v.findViewById(R.id.soc_lb_textPos);
		
		// pos may be a String or an Integer; any other type leaves it at 0.
		Object o = entry.get("pos");
		int img = 0;
		if (o instanceof String)
			img = Integer.parseInt((String)o);
		if (o instanceof Integer)
			img = (Integer)o;
			
		place.setText(String.valueOf(img));
		rank.setVisibility(View.INVISIBLE);
		// Ranks 1 to 3 get their medal star; a pos left at 0 also passes this test and shows the
		// plain star.
		if (img <= 3)
		{
			rank.setImageResource(LeaderboardDialog.starForRank(img));
			rank.setVisibility(View.VISIBLE);
		}

		ImageView avatar = (ImageView)v.findViewById(R.id.img_avatar);
		String avatarId = (String)entry.get("avatarId");
		avatar.setImageResource(GameState.getFaceDrawable(avatarId));
		
		TextView name = (TextView)v.findViewById(R.id.soc_lb_publicname);
		String sname = (String)entry.get("companyName");
		name.setText(sname);
		
		TextView value = (TextView)v.findViewById(R.id.soc_lb_value);
		// value must be a decimal string, or Long.valueOf throws NumberFormatException.
		Long lvalue = Long.valueOf((String)entry.get("value"));
		String strValue = GameUtils.formatCount(lvalue);
		value.setText(strValue);
		
		Button btnVisit = (Button)v.findViewById(R.id.soc_lb_visit);
		Button btnGift = (Button)v.findViewById(R.id.soc_lb_gift);
		Button btnPst = (Button)v.findViewById(R.id.soc_lb_pst);
		
		Log.e("Player", ""+entry);
		Log.e("PlayerId", ""+entry.get("uid"));
		Log.e("MyPlayerId", ""+GameState.getInstance().getSocial().getPlayerId());
		
		if(entry.get("uid").equals(GameState.getInstance().getSocial().getPlayerId()))
		{
			btnVisit.setVisibility(View.INVISIBLE);
			btnPst.setVisibility(View.INVISIBLE);
			btnGift.setVisibility(View.INVISIBLE);
		}
		else
		{
		
			if(GameState.getInstance().getSocial().isRegistered())
			{
				btnPst.setVisibility(android.view.View.VISIBLE);
				btnGift.setVisibility(android.view.View.VISIBLE);
				btnVisit.setVisibility(android.view.View.VISIBLE);			
				btnPst.setTag(entry.get("uid"));
			}

			// Listeners hold only the adapter; GiftClickListener reads the target player from this
			// tag, refreshed on every bind of a recycled row.
			btnVisit.setTag(entry.get("uid"));
			btnPst.setTag(entry.get("uid"));
			btnGift.setTag(entry.get("uid"));
			
			btnVisit.setOnClickListener(new LeaderboardVisitClickListener(this));
			btnPst.setOnClickListener(new GiftClickListener(this));
			btnGift.setOnClickListener(new TagClickListener(this));	
			// Whatever the registration branch set, btnPst ends hidden on every other player's
			// row.
			btnPst.setVisibility(View.INVISIBLE);
		}
		
		return v;
    }
}

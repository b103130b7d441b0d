/*
 * Game-specific SocialManager that adds blog, rating, vote, clean and chest data on top of the
 * base client. Per-player data is kept as custom fields on the SocialPlayer entries of the
 * inherited players map, while client-wide counters are fields here. saveState and restoreState
 * round-trip those counters through a HashMap under fixed keys, and reset returns them to their
 * starting values. handleStatusReply parses server status replies and reports whether gift counts,
 * blog date or the player's rating changed.
 */
package com.garsanex.android.vegas.social;

import android.util.Log;

import com.google.gson.Gson;
import com.garsanex.android.common.TimeManager;
import com.garsanex.android.common.social.GiftManager;
import com.garsanex.android.common.social.LeaderboardManager;
import com.garsanex.android.common.social.ResultCallback;
import com.garsanex.android.common.social.SocialManager;
import com.garsanex.android.common.social.SocialPlayer;
import com.garsanex.android.common.social.SocialRequest;
import com.garsanex.android.common.social.WallManager;
import com.garsanex.android.vegas.ConfigHolder;
import com.garsanex.android.vegas.GameUtils;

import java.util.HashMap;

public final class SocialServerClient extends SocialManager
{
	/**
	 * Static and created lazily by getSharedDataStore, so every instance gets the same store,
	 * bound to whichever instance asked first.
	 */
	private static LeaderboardManager sharedDataStore;

	protected WallManager networkManager;
	protected LeaderboardManager dataStore;
	protected GiftManager giftManager;
	/**
	 * Last blog date seen from the server; a different value in a status reply sets blogUpdated.
	 */
	protected int lastBlogDate;
	protected boolean blogUpdated;
	/**
	 * Start of the current clean period, set to the current time on construction, reset and
	 * updateCleanTime; saved as a Double.
	 */
	private double cleanBeganTime;
	private int totalCleanCount;
	protected int publicNameChanges;
	protected int privateNameChanges;


	public SocialServerClient()
	{
		super("http://game-api.example/ep.php");

		networkManager = new WallManager(this);
		dataStore = new LeaderboardManager(this);
		giftManager = new GiftManager(this);

		cleanBeganTime = TimeManager.getCurrentTime();
		totalCleanCount = 0;

		// If the key is missing, friendlinessLevels keeps whatever value the superclass gave it
		// and only a log line records it.
		String value = (String) ConfigHolder.getInstance().get("friendlinessArray");
		if (value == null)
			Log.i(null, "friendlinessArray not declared in config");
		else
			friendlinessLevels = GameUtils.parseIntList(value);
	}

	@Override
	public final void reset()
	{
		// Base state is reset first, then the three managers, then the counters declared here.
		super.reset();

		networkManager.clearCache();
		dataStore.init();
		giftManager.reset();

		lastBlogDate = 0;
		blogUpdated = false;

		cleanBeganTime = TimeManager.getCurrentTime();
		totalCleanCount = 0;

		publicNameChanges = 0;
		privateNameChanges = 0;
	}

	@Override
	public final void restoreState(HashMap obj)
	{
		// A null map returns before super.restoreState, so base state is left untouched as well.
		if (obj == null)
			return;

		super.restoreState(obj);

		// Each key is optional and a missing key keeps the current value, but a value of another
		// type makes the cast throw.
		if (obj.containsKey("mLastBlogDate"))
			lastBlogDate = (Integer) obj.get("mLastBlogDate");

		if (obj.containsKey("mBlogUpdated"))
			blogUpdated = (Boolean) obj.get("mBlogUpdated");

		// Accepts either numeric type, so 1500 stored as an Integer restores as 1500.0; any other
		// type leaves the current time.
		if (obj.containsKey("timeCleanBegan"))
		{
			Object obj1 = obj.get("timeCleanBegan");
			if (obj1 instanceof Double)
				cleanBeganTime = (Double) obj1;

			if (obj1 instanceof Integer)
				cleanBeganTime = (Integer) obj1;
		}

		if (obj.containsKey("totalCleanCount"))
			totalCleanCount = (Integer) obj.get("totalCleanCount");

		if (obj.containsKey("mPublicNameChangesCount"))
			publicNameChanges = (Integer) obj.get("mPublicNameChangesCount");
		if (obj.containsKey("mPrivateNameChangesCount"))
			privateNameChanges = (Integer) obj.get("mPrivateNameChangesCount");

		// Gift state is restored last, from the same map that saveState fills under "gifts" and
		// "store_gifts".
		giftManager.restoreState(obj);
	}

	@Override
	public final HashMap saveState()
	{
		// Extends the superclass map, so the keys here share one namespace with the base state.
		HashMap hashmap = super.saveState();

		hashmap.put("mLastBlogDate", new Integer(lastBlogDate));
		hashmap.put("mBlogUpdated", new Boolean(blogUpdated));

		hashmap.put("timeCleanBegan", new Double(cleanBeganTime));
		hashmap.put("totalCleanCount", new Integer(totalCleanCount));
		hashmap.put("mPublicNameChangesCount", new Integer(publicNameChanges));
		hashmap.put("mPrivateNameChangesCount", new Integer(privateNameChanges));

		hashmap.put("gifts", giftManager.getGiftList());
		hashmap.put("store_gifts", giftManager.getStoreGifts());

		return hashmap;
	}

	public final WallManager getStrangerIds()
	{
		return this.networkManager;
	}

	public final LeaderboardManager getSharedDataStore()
	{
		if (sharedDataStore == null)
			sharedDataStore = new LeaderboardManager(this);
		return sharedDataStore;
	}

	public final GiftManager getGiftManager()
	{
		return this.giftManager;
	}

	public final boolean isBlogUpdated()
	{
		return this.blogUpdated;
	}

	public final void clearBlogUpdated()
	{
		this.blogUpdated = false;
	}

	public final int getPrivateNameChanges()
	{
		return this.privateNameChanges;
	}

	public final int getPublicNameChanges()
	{
		return this.publicNameChanges;
	}

	public final void incrementPrivateNameChanges()
	{
		++this.privateNameChanges;
	}

	public final void incrementPublicNameChanges()
	{
		++this.publicNameChanges;
	}

	@Override
	public final void saveFullInfo(HashMap hashmap)
	{
		// Unregistered clients send nothing.
		if (!isRegistered())
			return;
		try
		{
			StringBuilder stringbuilder = new StringBuilder(200);
			// The request is the action name, then "&json=", then the Gson form of the map, sent
			// without a reply handler.
			String s = (new Gson()).toJson(hashmap);
			stringbuilder.append("userFullInfoSave");
			stringbuilder.append("&json=").append((CharSequence) (s));
			sendRequest(stringbuilder.toString(), (SocialRequest) null);
		}
		catch (Exception exception)
		{
			// Serialization or sending errors are printed and swallowed, so the caller never sees
			// them.
			exception.printStackTrace();
		}
	}

	@Override
	protected final boolean handleStatusReply(HashMap hashmap)
	{
		// The change flag starts from whether the gift counts changed.
		boolean isChanged = giftManager.parseGiftCount(hashmap);
		int blogDate = lastBlogDate;

		try
		{
			// A missing or non-Integer blogDate throws, is swallowed and leaves blogDate equal to
			// lastBlogDate, so it counts as no change.
			blogDate = (Integer) hashmap.get("blogDate");
		}
		catch (Exception exception)
		{
		}

		// Example: lastBlogDate 5 and a reply blogDate of 7 store 7, set blogUpdated and mark the
		// reply as changed.
		if (blogDate != lastBlogDate)
		{
			lastBlogDate = blogDate;
			blogUpdated = true;
			isChanged = true;
		}
		int currentRating = isFriend(playerId);
		try
		{
			// The rating comes as a string; null or unparsable text is skipped, while "12" against
			// a stored 10 stores 12 and marks a change.
			int rating = Integer.parseInt((String) hashmap.get("rating"));
			if (rating != currentRating)
			{
				isChanged = true;
				setRating(playerId, rating);
				isChanged = true;
			}
		}
		catch (Exception exception1)
		{
		}

		// The superclass always runs after the local parsing; its true wins, otherwise the local
		// result is returned.
		if (!super.handleStatusReply(hashmap))
			return isChanged;
		else
			return true;
	}

	/**
	 * Reads the player's "rating" field, returning 0 for an unknown name and for a missing or
	 * non-Integer field, whose cast fails and is caught.
	 */
	public final int isFriend(String name)
	{
		SocialPlayer player = (SocialPlayer)players.get(name);

		if (player != null)
			try
			{
				return (Integer)player.getCustomField("rating");
			}
			catch (Exception _ex)
			{
				return 0;
			}

		return 0;
	}

	protected final void setRating(String name, int rating)
	{
		// Unknown names are ignored.
		SocialPlayer socialplayer = (SocialPlayer)players.get(name);
		if (socialplayer != null)
			socialplayer.setCustomField("rating", new Integer(rating));
	}

	public final int getVoteCount(String name, String voteName)
	{
		SocialPlayer player = (SocialPlayer)players.get(name);

		if (player != null)
			try
			{
				// A missing "votes" map gives 0, and a missing voteName unboxes null, throws and
				// is caught, which also gives 0.
				HashMap hashmap = (HashMap) player.getCustomField("votes");
				if (hashmap != null)
					return (Integer) hashmap.get(voteName);
			}
			catch (Exception _ex)
			{
				return 0;
			}

		return 0;
	}

	public final void sendVote(String name, String voteName, ResultCallback resultcallback)
	{
		// voteStatus is always 1; VoteTask adjusts the voted player's rating when the reply
		// succeeds.
		sendRequest((new StringBuilder()).append("userVote").append("&userId=").append(name).append("&voteType=").append(voteName).append("&voteStatus=").append(String.valueOf(1)).toString(), new VoteTask(this, this, name, resultcallback));
	}

	public final double getFriendliness(String name)
	{
		// The name must be in players, as there is no null check here; an Integer or Double field
		// is widened to double, and any other type gives 0.
		Object obj = ((SocialPlayer) players.get(name)).getCustomFieldOr("lastCleanTime", Integer.valueOf(0));
		if (obj instanceof Integer)
			return (Integer) obj;
		return (obj instanceof Double) ? (Double) obj : 0.0D;
	}

	/**
	 * Writes the current time into the player's lastCleanTime field, which getFriendliness reads
	 * back.
	 */
	public final void getLastActivityTime(String name)
	{
		((SocialPlayer) players.get(name)).setCustomField("lastCleanTime", Double.valueOf(TimeManager.getCurrentTime()));
	}

	public final int parseJson(String name)
	{
		// Reads the player's cleanCount field, 0 if unset; the name must be in players.
		return (Integer) ((SocialPlayer) players.get(name)).getCustomFieldOr("cleanCount", Integer.valueOf(0));
	}

	public final void setCleanCount(String name, int cleanCount)
	{
		((SocialPlayer) players.get(name)).setCustomField("cleanCount", Integer.valueOf(cleanCount));
	}

	public final void updateCleanTime()
	{
		cleanBeganTime = TimeManager.getCurrentTime();
	}

	public final double getCleanTime()
	{
		return cleanBeganTime;
	}

	public final void setTotalCleanCount(int totalCleanCount)
	{
		this.totalCleanCount = totalCleanCount;
	}

	public final int getTotalCleanCount()
	{
		return totalCleanCount;
	}

	public final double getLastChestTime(String name)
	{
		// Same pattern as getFriendliness, but for the lastChestTime field.
		Object obj = ((SocialPlayer) players.get(name)).getCustomFieldOr("lastChestTime", Integer.valueOf(0));
		if (obj instanceof Integer)
			return (Integer) obj;
		if (obj instanceof Double)
			return (Double) obj;
		return 0.0D;
	}

	public final void updateLastChestTime(String chestName)
	{
		// chestName is used as a players key, so it must name a loaded player.
		SocialPlayer socialplayer = (SocialPlayer) players.get(chestName);
		socialplayer.setCustomField("lastChestTime", Double.valueOf(TimeManager.getCurrentTime()));
	}

	@Override
	protected final void applyFields(SocialPlayer socialplayer, HashMap hashmap)
	{
		super.applyFields(socialplayer, hashmap);
		try
		{
			// Runs after the base fields; an absent or unparsable rating leaves the previous
			// custom value.
			int rating = Integer.parseInt((String) hashmap.get("rating"));
			socialplayer.setCustomField("rating", new Integer(rating));
		}
		catch (Exception exception)
		{
		}
	}

	@Override
	protected final void onRecordParsed(String userId, HashMap hashmap)
	{
		SocialPlayer socialplayer = (SocialPlayer)players.get(userId);
		// Records for players not in the map are ignored.
		if (socialplayer == null)
			return;
		try
		{
			// Votes and rating are copied in separate try blocks, so a bad value in one still lets
			// the other apply.
			HashMap hashmap1 = (HashMap)hashmap.get("votes");
			if (hashmap1 != null)
				socialplayer.setCustomField("votes", hashmap1);
		}
		catch (Exception _ex) { }
		try
		{
			int rating = Integer.parseInt((String) hashmap.get("rating"));
			socialplayer.setCustomField("rating", new Integer(rating));
		}
		catch (Exception _ex) { }
	}
}

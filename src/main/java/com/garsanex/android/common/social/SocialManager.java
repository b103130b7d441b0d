/*
 * Keeps a local cache of social players keyed by ID, with the local player under playerId, and
 * talks to the social server through RequestManager using query-style command strings. Each
 * request method builds a command, and a SocialRequest subclass handles the reply, writing back
 * into this manager or its shared errorCode, which showError turns into a message notification. A
 * player's status number decides its role: 1, 2 and 3 count as friends, and 0 marks a random
 * stranger. Status polling runs on a Timer: requestStatus sends a StatusRequest whose reply
 * schedules the next poll from retryDelays and retryIndex.
 */
package com.garsanex.android.common.social;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MapDeserializer;
import com.garsanex.android.common.RequestManager;
import com.garsanex.android.common.TimeManager;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Timer;

public class SocialManager {
	public static Integer lastServerError = Integer.valueOf(-1);
	/**
	 * Poll delays in seconds, chosen by retryIndex in scheduleRefresh.
	 */
	protected static final int[] retryDelays;
	protected boolean syncing;
	/**
	 * TimeManager times of the last randomUsers and friendList replies; a list is requested again
	 * once the current time is more than 60 past its stamp, and a stamp of 0 makes the first call
	 * request.
	 */
	protected double lastRandomUsersTime;
	protected double lastFriendsTime;
	/**
	 * Friendliness thresholds read in order by findLevel, with the last entry capping
	 * changeFriendliness. When null, every level is 0 and changeFriendliness keeps the value
	 * unchanged.
	 */
	protected ArrayList friendlinessLevels;
	protected Timer timer;
	/**
	 * Player cache keyed by ID, holding the local player, friends and strangers alike.
	 */
	protected HashMap players;
	protected String playerId;
	protected String appId;
	/**
	 * Shared by all requests: reply handlers read it after the base handler runs, and showError
	 * maps it to a message key; 0 means no error.
	 */
	public int errorCode;
	/**
	 * Index into retryDelays, where 0 gives the shortest delay.
	 */
	protected int retryIndex = 0;
	
	
	static 
	{
		retryDelays = (new int[] {
        60, 60, 120, 180, 300
  });
	}
	/**
	 * Reverses saveState. A state without a player ID leaves the manager unregistered, and one
	 * without player entries clears playerId too, so registration is only restored together with
	 * cached players. Entries are added to the current cache rather than replacing it.
	 */
	public void restoreState(HashMap state)
	{
		if (state == null)
			return;
		playerId = (String)state.get("mPlayerId");
		if (playerId == null)
			return;
		HashMap pmap = (HashMap)state.get("players");
		if (pmap == null || pmap.isEmpty()) {
			playerId = null;
			return;
		}
		for (Iterator iterator = pmap.keySet().iterator(); iterator.hasNext();) {
			String id = (String)iterator.next();
			HashMap pstate = (HashMap)pmap.get(id);
			players.put(id, SocialPlayer.fromMap(pstate));
		}

	}
	
	/**
	 * Saves only the local player and friends, leaving strangers with status 0 out. An
	 * unregistered manager gives an empty map.
	 */
	public HashMap saveState()
	{
		HashMap map = new HashMap();
		if (playerId == null)
			return map;
		map.put("mPlayerId", playerId);
		if (players == null)
			return map;
		HashMap pmap = new HashMap();
		// Needs the local player's entry in the cache.
		pmap.put(playerId, ((SocialPlayer) players.get(playerId)).toMap());
		for (Iterator iterator = players.keySet().iterator(); iterator.hasNext();)
		{
			String id = (String)iterator.next();
			if (!isFriend(id))
				continue;
			SocialPlayer p = (SocialPlayer)players.get(id);
			pmap.put(id, p.toMap());
		}

		map.put("players", pmap);
		return map;
	}
	/**
	 * Returns to the unregistered state with an empty cache. The old Timer is cancelled, which
	 * drops any pending poll, and it is replaced because a cancelled java.util.Timer cannot
	 * schedule again. lastFriendsTime and friendlinessLevels are kept.
	 */
	public void reset()
	{
		syncing = false;
		lastRandomUsersTime = 0.0D;
		errorCode = 0;
		playerId = null;
		players = new HashMap();
		if (timer != null)
		{
			timer.cancel();
		}
		timer = new Timer();
		retryIndex = 0;
	}
	
	public final int getErrorCode()
	{
		return errorCode;
	}

	public final void setErrorCode(int i)
	{
		errorCode = i;
	}
	
	/**
	 * Starts unregistered with an empty cache and an idle Timer, and no poll runs until
	 * startSyncing.
	 */
	public SocialManager(String appId)
	{
		this.appId = appId;
		errorCode = 0;
		playerId = null;
		players = new HashMap();
		timer = new Timer();
	}
	
	/**
	 * Schedules a one-shot poll after retryDelays[retryIndex] seconds; for example, index 2 gives
	 * 120000 ms. StatusRequest calls this after every reply, which keeps polling going.
	 */
	protected final void scheduleRefresh()
	{
		timer.schedule(new RefreshTask(this),  (long)retryDelays[retryIndex] * 1000L);
	}
	
	/**
	 * Statuses 1, 2 and 3 count as friends, while a missing player or any other status does not.
	 * addFriend treats status 2 as a pending request.
	 */
	private boolean isFriend(String playerId)
	{
		SocialPlayer player = (SocialPlayer)players.get(playerId);
		if (player != null)
		{
			int state = player.getStatus();
			return (state == 1 || state == 3 || state == 2);
		}
		return false;
	}

	
	public final String getAvatarId(String playerId)
	{
		SocialPlayer player = (SocialPlayer)players.get(playerId);
		if (player != null)
		{
			return player.getPublicName();
		}
		return null;
		
	}
	
	public final String getNick(String playerId)
	{
		SocialPlayer player = (SocialPlayer)players.get(playerId);
		if (player != null)
		{
			return player.getAvatarId();
		}
		return null;

	}
	
	/**
	 * Unknown IDs report 4, which no method here treats as either a friend or a stranger.
	 */
	public final int getStatus(String playerId)
	{
		SocialPlayer player = (SocialPlayer)players.get(playerId);
		if (player != null)
		{
			return player.getStatus();
		}
		return 4;
	}
	
	public final int getExp(String playerId)
	{
		SocialPlayer player = (SocialPlayer)players.get(playerId);
		if (player != null)
		{
			return player.getExp();
		}
		return 0;
	}
	
	public final Object getProperty(String playerId, String key)
	{
		SocialPlayer player = (SocialPlayer)players.get(playerId);
		if (player != null)
		{
			return player.getCustomField(key);
		}
		return null;
	}
	
	public final void setProperty(String playerId, String key, Object value)
	{
		SocialPlayer player = (SocialPlayer)players.get(playerId);
		if (player != null)
		{
			player.setCustomField(key, value);
		}
	}
	
	private int getFriendliness(String playerId)
	{
		SocialPlayer p = (SocialPlayer)players.get(playerId);
		if (p != null)
		{
			return p.getFriendliness();
		}
		return 0;

	}
	
	private double getLastActivityTime(String playerId)
	{
		SocialPlayer p = (SocialPlayer)players.get(playerId);
		if (p != null)
		{
			return p.getLastActivityTime();
		}
		return 0.0D;
	}
	
	/**
	 * Collects the IDs of cached players with status 0, the random strangers.
	 */
	private ArrayList getStrangerIds()
	{
		ArrayList idList = new ArrayList();
		for (Iterator iterator = players.keySet().iterator(); iterator.hasNext();)
		{
			String id = (String)iterator.next();
			if (getStatus(id) == 0)
				idList.add(id);
		}

		return idList;
	}
	
	/**
	 * Counts only status 1, so entries with status 2 or 3 are excluded even though isFriend
	 * accepts them.
	 */
	public final int countFriends()
	{
		int count = 0;
		for (Iterator iterator = players.keySet().iterator(); iterator.hasNext();)
		{
			String id = (String)iterator.next();
			int state = getStatus(id);
			if (state == 1)
			{
				count++;
				
			}
		}

		return count;
	}
	
	public final int countOnlineFriends()
	{
		int count = 0;
		for (Iterator iterator = players.keySet().iterator(); iterator.hasNext();)
		{
			String id = (String)iterator.next();
			SocialPlayer p = (SocialPlayer)players.get(id);
			if (p != null && p.getStatus() == 1)
			{
				count++;
				
			}
		}

		return count;
	}
	
	/**
	 * Registration is tracked only by a non-null playerId.
	 */
	public final boolean isRegistered()
	{
		return (playerId != null);
	}
	
	public final String getPlayerId()
	{
		return playerId;
	}
	
	/**
	 * Returns the local player's private name, or null when unregistered or not cached.
	 */
	public final String getCompanyName()
	{
		SocialPlayer p = (SocialPlayer)players.get(playerId);
		if (p != null)
		{
			return p.getPrivateName();
		}
		
		return null;
	}
	
	public final String getCurrentAvatarId()
	{
		return getAvatarId(playerId);
	}
	
	public final String getCurrentNick()
	{
		return getNick(playerId);
	}
	
	public final int getCurrentFriendliness()
	{
		return getFriendliness(playerId);
	}
	
	public final double getCurrentLastActivityTime()
	{
		return getLastActivityTime(playerId);
	}
	
	/**
	 * Sends the map as Gson JSON under userFullInfoSave with no reply handler, so nothing reports
	 * success or failure. Serialization errors are printed and dropped, and an unregistered
	 * manager sends nothing.
	 */
	public void saveFullInfo(HashMap data)
	{
		if (!isRegistered())
			return;
		try {
			StringBuilder str = new StringBuilder(200);
			Gson gson = new Gson();
			String json = gson.toJson(data);

			str.append("userFullInfoSave");
			str.append("&json=").append(json);
			sendRequest(str.toString(), null);
		} catch (Exception e) {			
			e.printStackTrace();
		}
	}
	
	/**
	 * Works like saveFullInfo with the userShortInfoSave command, but exceptions are dropped
	 * silently.
	 */
	public final void saveShortInfo(HashMap data)
	{
		if (!isRegistered())
			return;
		try
		{
			StringBuilder str = new StringBuilder(200);
			Gson gson = new Gson();
			String json = gson.toJson(data);

			str.append("userShortInfoSave");
			str.append("&json=").append(json);
			sendRequest(str.toString(), null);
		}
		catch (Exception e)
		{			
		}
	}
	
	/**
	 * Appends each entry as &key=value using toString, in HashMap iteration order; for example,
	 * {gold=5} gives sync&gold=5. Nothing is sent unless registered.
	 */
	public final void sendSync(HashMap map)
	{
		if (!isRegistered())
			return;
		StringBuilder str = new StringBuilder();
		
		for (Iterator iterator = map.keySet().iterator(); iterator.hasNext();)
		{
			String key = (String)iterator.next();
			str.append("&"+key+"="+map.get(key).toString());
		}

		sendRequest((new StringBuilder("sync")).append(str.toString()).toString(), null);
	}
	
	/**
	 * Registers without a referral code.
	 */
	public final void register(String nick, String companyName, String portrait, ResultCallback callback)
	{
		registerPlayer(nick, companyName, portrait, null, callback);
	}
	
	/**
	 * Cleans and URL-encodes the fields, then sends register, and PlayerUpdateRequest handles the
	 * reply. A null nick returns without calling back. A missing company name is sent as <default>
	 * and a missing portrait as 0, while an empty referral code is left out of the command.
	 */
	public final void registerPlayer(String nick, String companyName, String portrait, String referralCode, final ResultCallback callback)
	{
		if(nick == null)
			return;
		// trim drops the outer whitespace and then inner newlines are removed, so " ab\ncd "
		// becomes "abcd".
		nick = nick.trim();
		nick = nick.replaceAll("\n", "");
		if(companyName != null)
		{
			companyName = companyName.trim();
			companyName = companyName.replaceAll("\n", "");
		}
		if(referralCode != null)
		{
			referralCode = referralCode.trim();
			referralCode = referralCode.replaceAll("\n", "");
		}
		String encodedNick = URLEncoder.encode(nick);
		if(companyName == null)
			companyName = "<default>";
		else
			companyName = URLEncoder.encode(companyName);
		if(portrait == null)
			portrait = "0";
		String params = "register&userNick="+encodedNick+"&companyName="+companyName+"&avatarId="+portrait;
		if(referralCode != null && !referralCode.equals(""))
		{
			params = params+"&referralCode="+URLEncoder.encode(referralCode);
		}
		// the callback gets the trimmed nick before URL encoding
		sendRequest(params, new PlayerUpdateRequest(this, portrait, nick, companyName, callback));
	}
	
	/**
	 * Copies known server fields onto a player: userNick sets the private name and companyName the
	 * public name, and absent keys leave a field unchanged. Numeric fields accept a boxed value of
	 * the checked type or a numeric string, and other types are ignored. A non-numeric string
	 * throws NumberFormatException to the caller.
	 */
	protected void applyFields(SocialPlayer player, HashMap data)
	{
		Object value = data.get("userNick");
		if (value != null)
			player.setPrivateName((String)value);
		
		value = data.get("companyName");
		if (value != null)
			player.setPublicName((String)value);
		
		value = data.get("avatarId");
		if (value != null)
			player.setAvatarId((String)value);
		
		value = data.get("status");
		if (value instanceof Integer)
			player.setStatus(((Integer)value).intValue());
		else
			if (value instanceof String)
				player.setStatus(Integer.parseInt((String)value));
		
		value = data.get("totalMoney");
		if (value instanceof Integer)
			player.setMoney1(((Integer)value).longValue());
		else
			if (value instanceof String)
				player.setMoney1(Long.parseLong((String)value));
		
		value = data.get("exp");
		if (value instanceof Integer)
			player.setExp(((Integer)value).intValue());
		else
			if (value instanceof String)
				player.setExp(Integer.parseInt((String)value));
		
		value = data.get("friendliness");
		if (value instanceof Integer)
			player.setFriendliness(((Integer)value).intValue());
		else
			if (value instanceof String)
				player.setFriendliness(Integer.parseInt((String)value));
		
		value = data.get("lastActivityTime");
		if (value instanceof Double)
			player.setLastActivityTime(((Double)value).doubleValue());
		else
			if (value instanceof String)
				player.setLastActivityTime(Double.parseDouble((String)value));		
	}
	
	/**
	 * Creates the cache entry on first sight and then merges fields, so repeat updates keep any
	 * values the new data lacks.
	 */
	protected final void updatePlayer(String id, HashMap data)
	{
		SocialPlayer player = (SocialPlayer)players.get(id);
		
		if (player == null)
		{
			player = new SocialPlayer();
			players.put(id, player);
		}
		
		applyFields(player, data);
	}
	
	/**
	 * Looks the nick up among cached private names, ignoring case. An existing friend gets a local
	 * error instead of a request: 3003 when the status is 2, otherwise 3002. Null or empty input
	 * does nothing.
	 */
	public final void addFriend(final String uid)
	{
		if(uid != null && uid.length() != 0)
		{
			String foundId = null;
			for (Iterator iterator = players.keySet().iterator(); iterator.hasNext();)
			{
				String id = (String)iterator.next();
				SocialPlayer p = (SocialPlayer)players.get(id);
				if (uid.equalsIgnoreCase(p.getPrivateName()))
				{
					foundId = id;
					break;
				}
			}

			if (foundId != null && isFriend(foundId)) {
				if(((SocialPlayer)players.get(foundId)).getStatus() == 2)
					errorCode = 3003;
				else
					errorCode = 3002;
				showError(null);
				return;
			}
			sendRequest("friendRequestAdd&userNick="+URLEncoder.encode(uid), new AddFriendCallback(this));
		}
	}
	
	/**
	 * Only sends for IDs that isFriend accepts, and other IDs are ignored without an error.
	 */
	public final void removeFriend(final String uid)
	{
		if (isFriend(uid))
		{
			sendRequest("friendRemove&friendId="+uid, new RemoveFriendCallback(this, uid));
		}
	}
	
	public final void sendMail(String mail)
	{
		sendRequest("sendMail&mail="+URLEncoder.encode(mail), new SendMailCallback(this));
	}
	
	/**
	 * Sends only when the ID's status is 1, 2 or 3, and FriendActionCallback receives the answer
	 * and the ID.
	 */
	public final void answerFriendRequest(final String uid, final int answer)
	{
		if (isFriend(uid))
		{
			String answerString = String.valueOf(answer);
			sendRequest((new StringBuilder("friendRequestAnswer&friendId=")).append(uid).append("&answer=").append(answerString).toString(), new FriendActionCallback(this, answer, uid));
		}
	}
	
	/**
	 * Treats the list as the full friend list. Each record with a uid other than the local player
	 * is merged, and then any cached friend missing from the list is removed; for example, cached
	 * friends A and B with a reply of only A drops B.
	 */
	protected final void updateFriends(ArrayList<HashMap> data)
	{
		HashSet updatedFriends = new HashSet();
		for (Iterator iterator = data.iterator(); iterator.hasNext();)
		{
			HashMap fdata = (HashMap)iterator.next();
			String friendId = (String)fdata.get("uid");
			if (friendId != null && !friendId.equals(playerId))
			{
				updatePlayer(friendId, fdata);
				updatedFriends.add(friendId);
			}
		}

		ArrayList idsToRemove = new ArrayList();
		for (Iterator iterator1 = players.keySet().iterator(); iterator1.hasNext();) {
			String id = (String)iterator1.next();
			if (isFriend(id) && !updatedFriends.contains(id))
				idsToRemove.add(id);
		}

		// Removal happens after the key scan, because removing entries while iterating the HashMap
		// key set would throw ConcurrentModificationException.
		for (Iterator iterator2 = idsToRemove.iterator(); iterator2.hasNext(); players.remove((String)iterator2.next()));
		
		// Stamps the refresh time that getFriends compares against.
		lastFriendsTime = (double)TimeManager.getCurrentTime();
	}
	/**
	 * Returns friend IDs from the cache at once, sorted by FriendComparator. If more than 60 has
	 * passed since lastFriendsTime, a friendList request is also sent, and its reply only affects
	 * later calls.
	 */
	public final ArrayList getFriends()
	{
		double currentTime = (double)TimeManager.getCurrentTime();
		if (currentTime > (lastFriendsTime + 60D))
		{
			sendRequest("friendList", new FriendListCallback(this));
		}
		
		ArrayList friends = new ArrayList();
		Object value;
		for (Iterator iterator = players.keySet().iterator(); iterator.hasNext(); )
		{
			value = iterator.next();
			String playerId = (String)value;
			if (isFriend(playerId))
				friends.add(value);
		}
		
		Collections.sort(friends, new FriendComparator(this));

		return friends;
	}
	
	public final int countFriendsTotal()
	{
		int count = 0;
		for (Iterator iterator = players.keySet().iterator(); iterator.hasNext();)
		{
			String id = (String)iterator.next();
			int state = getStatus(id);
			if (state == 1)
			{
				count++;
				
			}
		}

		return count;
	}
	/**
	 * Lets the next startSyncing call poll again.
	 */
	public final void stopSyncing()
	{
		syncing = false;
	}

	/**
	 * Starts the status polling unless it already runs; reset stops it.
	 */
	public final void startSyncing()
	{
		if (syncing)
			return;
		syncing = true;
		// The first poll goes out at once, and later polls come from StatusRequest rescheduling.
		requestStatus();
	}
	/**
	 * Replaces every stranger (status 0) with the new list, skipping friends and the local player.
	 * New entries are forced to status 0 with an empty private name, so addFriend cannot match
	 * them by nick.
	 */
	protected final void updateRandomUsers(ArrayList info)
	{
		
		ArrayList idsToRemove = new ArrayList();
		for (Iterator iterator = players.keySet().iterator(); iterator.hasNext();)
		{
			String id = (String)iterator.next();
			if (getStatus(id) == 0)
				idsToRemove.add(id);
		}

		for (Iterator iterator1 = idsToRemove.iterator(); iterator1.hasNext(); players.remove((String)iterator1.next()));

		for (Iterator iterator2 = info.iterator(); iterator2.hasNext();)
		{
			HashMap rdata = (HashMap)iterator2.next();
			String id = (String)rdata.get("uid");
			if (!isFriend(id) && !id.equals(playerId))
			{
				updatePlayer(id, rdata);
				SocialPlayer player = (SocialPlayer)players.get(id);
				player.setStatus(0);
				player.setPrivateName("");
			}
		}
		
		lastRandomUsersTime = (double)TimeManager.getCurrentTime();
	}
	
	/**
	 * Asks for 10 users when more than 60 has passed since the last reply, and returns the
	 * currently cached stranger IDs right away.
	 */
	public final ArrayList getRandomUsers()
	{
		double currentTime = (double)TimeManager.getCurrentTime();
		if (currentTime > (lastRandomUsersTime + 60D))
		{
			sendRequest("randomUsers&num="+String.valueOf(10), new CommunityListCallback(this));
		}
		return getStrangerIds();
	}
	
	/**
	 * Parses a JSON object into a HashMap, with MapDeserializer handling values typed as Object;
	 * any parse error yields null.
	 */
	private static HashMap parseJson(String data)
	{
		GsonBuilder builder = new GsonBuilder();
		MapDeserializer deserializer = new MapDeserializer();
		builder.registerTypeAdapter(java.lang.Object.class, deserializer);
		Gson gson = builder.create();
		HashMap info = new HashMap();
		try
		{
			return (HashMap)gson.fromJson(data, info.getClass());
		}
		catch (Exception e)
		{
			return null;
		}
	}
	
	/**
	 * Hook called for each record that has both id and data, before its data is parsed; it does
	 * nothing here.
	 */
	protected void onRecordParsed(String id, HashMap recordInfo)
	{
		
	}

	/**
	 * Keeps only records whose id and data are both present and whose data parses, in input order.
	 * For example, three records where one lacks data and one holds bad JSON give one map.
	 */
	protected final ArrayList parseRecords(ArrayList records)
	{
		
		ArrayList res = new ArrayList();
		for (Iterator iterator = records.iterator(); iterator.hasNext();)
		{
			HashMap recordInfo = (HashMap)iterator.next();
			
			String recordId = (String)recordInfo.get("id");
			String data = (String)recordInfo.get("data");
			if (recordId != null && data != null)
			{
				onRecordParsed(recordId, recordInfo);
				HashMap recordData = parseJson(data);
				if (recordData != null)
					res.add(recordData);
			}
		}
		
		return res;
	}
	
	protected final void requestShortInfo(String uid, ResultCallback callback)
	{
		sendRequest("userShortInfoGet&userIds="+uid, new ShortInfoRequest(this, callback));
	}
	
	/**
	 * A cached player needs only the short info. An unknown one first gets userInfo, whose handler
	 * caches the player and then asks for the short info with the same callback.
	 */
	public final void loadUserInfo(String uid, ResultCallback callback)
	{
		if (players.containsKey(uid))
			requestShortInfo(uid, callback);
		else
			sendRequest("userInfo&uid="+uid, new UserInfoRequest(this, callback));
	}
	
	/**
	 * Adds value to the local player's friendliness. For example, with levels [10, 30, 60], 50 +
	 * 20 becomes 60; at 60 an increase changes nothing and posts no notification, while a decrease
	 * (NegatePointsAction) still applies. With no levels the
	 * value stays the same, but the activity time and notification still happen. This requires the
	 * local player entry.
	 */
	public final void changeFriendliness(int value)
	{
		SocialPlayer p = (SocialPlayer)players.get(playerId);
		int friendliness = p.getFriendliness();
		int newValue;
		boolean flag;
		if (friendlinessLevels != null)
		{
			// the last level threshold caps the friendliness
			int maxFriendliness = ((Integer)friendlinessLevels.get(friendlinessLevels.size() - 1)).intValue();
			if (friendliness == maxFriendliness && value >= 0)
			{
				flag = false;
				newValue = friendliness;
			} else if (friendliness + value > maxFriendliness)
			{
				flag = true;
				newValue = maxFriendliness;
			} else
			{
				newValue = friendliness + value;
				flag = true;
			}
		} else
		{
			newValue = friendliness;
			flag = true;
		}
		if (flag)
		{
			p.setLastActivityTime((double)TimeManager.getCurrentTime());
			p.setFriendliness(newValue);
			EventManager.getInstance().postNotification("notificationFriendlinessChanged", null, null);
		}
		// Logs on every call, even when the value stayed at the cap.
		Log.e("Friendliness", (new StringBuilder()).append("Friendliness changed to ").append(newValue).toString());
		
	}
	/**
	 * Gives the local player's level through findLevel, and returns 0 without touching percentage
	 * when unregistered.
	 */
	public final int getFriendlinessLevel(int[] percentage)
	{
		int friendlinessLevel = 0;
		if (isRegistered())
		{
			SocialPlayer p = (SocialPlayer)players.get(playerId);
			int friendliness = p.getFriendliness();
			p.getLastActivityTime();
			friendlinessLevel = findLevel(friendliness, percentage);
		}
		return friendlinessLevel;
	}
	
	/**
	 * Unknown IDs count as friendliness 0, and no percentage is produced.
	 */
	public final int getFriendlinessLevelFor(String playerId)
	{
		int friendliness = Integer.valueOf(getFriendliness(playerId));
		getLastActivityTime(playerId);
		return findLevel(friendliness, null);
	}
	
	/**
	 * A fast retry goes back to the 60 s delay; otherwise the index steps through retryDelays and
	 * wraps, so index 4 (300 s) is followed by index 0 (60 s).
	 */
	protected final void updateRetryIndex(boolean fastRetry)
	{
		if (fastRetry)
		{
			retryIndex = 0;
		} else
		{
			retryIndex = (retryIndex + 1) % retryDelays.length;
		}
		
	}
	
	/**
	 * Posts the status map as NotificationSocStatusChanged and returns true when the invites count
	 * is non-zero. A missing, non-string or non-numeric invites value counts as 0.
	 */
	protected boolean handleStatusReply(HashMap status)
	{
		int countInvites = 0;
		boolean fastRetry = false;
		try
		{
			countInvites = Integer.parseInt((String)status.get("invites"));
		} catch (Exception e) {}
		if (countInvites != 0)
			fastRetry = true;
		EventManager.getInstance().postNotification("NotificationSocStatusChanged", null, status);
		return fastRetry;
	}

	public final void requestStatus()
	{
		sendRequest("getStatus&params=rating:invites:posts:blogDate:gifts", new StatusRequest(this));
	}
	
	protected final void sendRequest(String request, SocialRequest callback)
	{
		// only non-silent requests with a callback get a timeout
		int timeout = (callback == null || callback.isSilent() ? 0 : 10000);
		// Flags are 2 when a reply handler is given and 1 without one.
		int flags = callback != null ? 2 : 1;
		RequestManager.getInstance().post(appId, request, timeout, flags, callback);
	}
	
	public final void getReferralCode(ResultCallback callback)
	{
		sendRequest("referralCodeGet", new ReferralCodeGetRequest(this, callback));
	}
	
	public final void applyReferralCode(String code, ResultCallback callback)
	{
		sendRequest("referralCodeApply&code="+URLEncoder.encode(code), new ReferralCodeApplyRequest(this, callback));
	}
	
	/**
	 * Redeem codes use ReferralRequest, a different handler from the one used for referral codes.
	 */
	public final void applyRedeemCode(String code, ResultCallback callback)
	{
		sendRequest("redeemCodeApply&code="+URLEncoder.encode(code), new ReferralRequest(this, callback));
	}
	
	/**
	 * The level is the number of leading thresholds the value reaches. With levels [10, 30, 60]
	 * and value 50, it returns 2 and sets percentage[0] to (50-30)/(60-30)*100 = 66. At or above
	 * the last threshold the level equals the list size and the percentage is 0, and below the
	 * first threshold the lower bound is 0.
	 */
	private int findLevel(int value, int[] percentage)
	{
		int level = 0;
		if (friendlinessLevels != null)
		{
			for (level = 0; level < friendlinessLevels.size() && value >= ((Integer)friendlinessLevels.get(level)).intValue(); level++);
			if (percentage != null)
			{
				percentage[0] = 0;
				if (level < friendlinessLevels.size())
				{
					double prevValue = level <= 0 ? 0.0D : (double)((Integer)friendlinessLevels.get(level - 1)).intValue();
					int currValue = ((Integer)friendlinessLevels.get(level)).intValue();
					percentage[0] = (int)(((double)value - prevValue) / ((double)currValue - prevValue) * 100D);
				}
			}
		} else
		{
			if (percentage != null)
				percentage[0] = 0;
		}
		
		return level;
	}

	/**
	 * Posts ActionShowMessage with title errorConnection and either the given text or a string key
	 * for errorCode. Codes without a case, including 0, fall back to networkErrorText, and
	 * 0x4000000 is the code that request handlers set for an empty or bad reply.
	 */
	public final void showError(String message)
	{
		HashMap data = new HashMap();
		data.put("titleId", "errorConnection");
		if(message != null)
		{
			data.put("text", message);
		} else
		{
			String key;
			switch(errorCode)
			{
				case 1:
					key = "soc_E_SRV_ERROR";
					break;

				case 2:
					key = "soc_E_SRV_MISSING_PARAM";
					break;

				case 3:
					key = "soc_E_SRV_INVALID_PARAM";
					break;

				case 4:
					key = "soc_E_SRV_USER_NOT_FOUND";
					break;

				case 1000: 
					key = "soc_E_SRV_REG_INVALID_NICK";
					break;

				case 1001: 
					key = "soc_E_SRV_REG_NICK_IN_USE";
					break;

				case 1002: 
					key = "soc_E_SRV_REG_INVALID_COMPANY_NAME";
					break;

				case 3001: 
					key = "soc_E_SRV_FRIEND_NOT_FOUND";
					break;

				case 3002: 
					key = "soc_E_SRV_FRIEND_ALREADY_ADDED";
					break;

				case 3003: 
					key = "soc_E_SRV_FRIEND_ALREADY_PENDING";
					break;

				case 3004: 
					key = "soc_E_SRV_FRIEND_REQUEST_NOT_FOUND";
					break;

				case 3005: 
					key = "soc_E_SRV_FRIEND_TOO_MANY_FRIENDS";
					break;

				case 3006: 
					key = "soc_E_FRIEND_DEL_TIMEOUT";
					break;

				case 4001: 
					key = "soc_E_WALL_USER_NOT_FOUND";
					break;

				case 4002: 
					key = "soc_E_SRV_WALL_MESSAGE_TOO_LONG";
					break;

				case 4003: 
					key = "soc_E_SRV_WALL_POST_BLOCKED_BY_USER";
					break;

				case 4004: 
					key = "soc_E_SRV_WALL_POST_BLOCKED_BY_SYS";
					break;

				case 4005: 
					key = "soc_E_SRV_WALL_INVALID_MESSAGE";
					break;

				case 5001: 
					key = "soc_E_GIFT_USER_NOT_FOUND";
					break;

				case 5002: 
					key = "soc_E_GIFT_USER_IS_NOT_YOUR_FRIEND";
					break;

				case 5003: 
					key = "soc_E_SRV_GIFT_INVALID_GIFT_CODE";
					break;

				case 5004: 
					key = "soc_E_SRV_GIFT_BLOCKED_BY_USER";
					break;

				case 5005: 
					key = "soc_E_SRV_GIFT_BLOCKED_BY_SYS";
					break;

				case 5006: 
					key = "soc_E_SRV_GIFT_TOO_MANY_GIFTS";
					break;

				case 5007: 
					key = "soc_E_GIFT_INVALID_MESSAGE";
					break;

				case 5008: 
					key = "soc_E_GIFT_MESSAGE_TOO_LONG";
					break;

				case 6001: 
					key = "soc_E_SRV_VOTE_USER_ALREADY_VOTED";
					break;

				case 7001:
					key = "soc_E_FRIEND_DEL_TIMEOUT";
					break;

				case 7002:
					key = "soc_E_FRIEND_DEL_TIMEOUT";
					break;

				case 8001:
					key = "soc_E_FRIEND_DEL_TIMEOUT";
					break;

				case 8002:
					key = "soc_E_FRIEND_DEL_TIMEOUT";
					break;

				case 8003:
					key = "soc_E_FRIEND_DEL_TIMEOUT";
					break;

				case 0x4000000: 
					key = "soc_E_CONN_FAILED";
					break;

				default:
					key = "networkErrorText";
					break;
			}
			data.put("textId", key);
		}
		EventManager.getInstance().postNotification("ActionShowMessage", null, data);
	}
	
	/**
	 * Returns a new list of the cached players, so changing the list leaves the cache alone,
	 * though the SocialPlayer objects are shared.
	 */
	public final ArrayList getPlayers()
	{
		return new ArrayList(players.values());
	}
	
	public final String getAppId()
	{
		return appId;
	}
}

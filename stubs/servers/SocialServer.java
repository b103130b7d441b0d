package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Stand-in for the game's social server (http://game-api.example/ep.php), not the real one. It keeps
 * the registered players, their friends, votes, walls, gifts and saves in memory and answers the
 * actions SocialManager and its callbacks send, in RequestManager's signed envelope.
 */
public final class SocialServer {

	/** A registered player. friends maps a uid to 1 (friends), 2 (this player asked) or 3 (the other asked). */
	public static final class Player {
		public String uid, device, nick, company, avatarId = "0", mail, referralCode, referredBy, shortInfo, fullInfo;
		public int rating;
		public long lastActivityTime;
		/** What the client sent with sync, e.g. exp or totalMoney; the leaderboards read it too. */
		public final Map<String, String> stats = new HashMap<String, String>();
		public final Map<String, Integer> friends = new LinkedHashMap<String, Integer>();
		/** uid -> voteType -> votes this player gave. */
		public final Map<String, Map<String, Integer>> votesGiven = new HashMap<String, Map<String, Integer>>();
		/** Newest first. */
		public final List<Map<String, Object>> wall = new ArrayList<Map<String, Object>>();
		/** Committed gifts waiting for giftList. */
		public final List<Map<String, Object>> gifts = new ArrayList<Map<String, Object>>();
		public final Set<String> redeemed = new HashSet<String>();
	}

	private static final Map<String, Player> players = new LinkedHashMap<String, Player>();
	/** Gift id -> gift; "to" names the receiver. Sent until giftCommit. */
	private static final Map<String, Map<String, Object>> pendingGifts = new HashMap<String, Map<String, Object>>();
	private static final Set<String> committedGifts = new HashSet<String>();
	private static final Map<String, List<Map<String, Object>>> redeemCodes = new HashMap<String, List<Map<String, Object>>>();
	private static final List<Map<String, String>> abuseReports = new ArrayList<Map<String, String>>();
	private static final Random random = new Random();
	private static int nextId = 1;

	public static synchronized List<Player> players() {
		return new ArrayList<Player>(players.values());
	}

	public static synchronized Player player(String uid) {
		return players.get(uid);
	}

	/** Registers a player who plays on no device of this machine (a friend or stranger for tests). */
	public static synchronized Player addPlayer(String nick, String company, String avatarId) {
		Player p = new Player();
		p.uid = String.valueOf(nextId++);
		p.nick = nick;
		p.company = company;
		p.avatarId = avatarId;
		players.put(p.uid, p);
		return p;
	}

	/** A code redeemCodeApply accepts once per player; its reply carries these actions. */
	public static synchronized void addRedeemCode(String code, List<Map<String, Object>> actions) {
		redeemCodes.put(code, actions);
	}

	public static synchronized List<Map<String, String>> abuseReports() {
		return new ArrayList<Map<String, String>>(abuseReports);
	}

	static synchronized void clear() {
		players.clear();
		pendingGifts.clear();
		committedGifts.clear();
		redeemCodes.clear();
		abuseReports.clear();
		nextId = 1;
	}

	static synchronized void handle(HttpExchange ex) throws IOException {
		Envelope r = new Envelope(ex);
		if (!r.signed) {
			r.reply(ex, 1, null, null);
			return;
		}
		Player me = null;
		for (Player p : players.values())
			if (r.deviceKey() != null && r.deviceKey().equals(p.device))
				me = p;
		if (r.verb.equals("register")) {
			register(ex, r, me);
			return;
		}
		if (me == null) {
			r.reply(ex, 4, null, null);
			return;
		}
		me.lastActivityTime = System.currentTimeMillis() / 1000;
		Map<String, String> q = r.params;
		String v = r.verb;
		if (v.equals("getStatus")) {
			HashMap<String, Object> d = new HashMap<String, Object>();
			d.put("rating", String.valueOf(me.rating));
			d.put("invites", String.valueOf(Collections.frequency(me.friends.values(), Integer.valueOf(3))));
			d.put("posts", String.valueOf(me.wall.size()));
			d.put("blogDate", Integer.valueOf(BlogServer.latestDate()));
			d.put("gifts", String.valueOf(me.gifts.size()));
			r.reply(ex, 0, null, d);
		} else if (v.equals("friendList")) {
			ArrayList<Object> list = new ArrayList<Object>();
			for (Map.Entry<String, Integer> f : me.friends.entrySet()) {
				Map<String, Object> d = fields(players.get(f.getKey()));
				d.put("status", f.getValue());
				list.add(d);
			}
			r.reply(ex, 0, null, list);
		} else if (v.equals("randomUsers")) {
			ArrayList<Player> others = new ArrayList<Player>();
			for (Player p : players.values())
				if (p != me && !me.friends.containsKey(p.uid))
					others.add(p);
			Collections.shuffle(others, random);
			int num = q.containsKey("num") ? Integer.parseInt(q.get("num")) : 10;
			ArrayList<Object> list = new ArrayList<Object>();
			for (int i = 0; i < others.size() && i < num; i++)
				list.add(fields(others.get(i)));
			r.reply(ex, 0, null, list);
		} else if (v.equals("friendRequestAdd")) {
			Player t = null;
			for (Player p : players.values())
				if (p != me && p.nick != null && p.nick.equalsIgnoreCase(q.get("userNick")))
					t = p;
			Integer rel = t == null ? null : me.friends.get(t.uid);
			if (t == null)
				r.reply(ex, 3001, null, null);
			else if (rel != null)
				r.reply(ex, rel.intValue() == 1 ? 3002 : 3003, null, null);
			else {
				me.friends.put(t.uid, Integer.valueOf(2));
				t.friends.put(me.uid, Integer.valueOf(3));
				Map<String, Object> d = fields(t);
				d.put("userId", t.uid);
				r.reply(ex, 0, null, d);
			}
		} else if (v.equals("friendRequestAnswer")) {
			Player t = players.get(q.get("friendId"));
			Integer rel = t == null ? null : me.friends.get(t.uid);
			boolean decline = "2".equals(q.get("answer"));
			if (rel == null || rel.intValue() == 1 || (!decline && rel.intValue() != 3))
				r.reply(ex, 3004, null, null);
			else if (decline) {
				me.friends.remove(t.uid);
				t.friends.remove(me.uid);
				r.reply(ex, 0, null, null);
			} else {
				me.friends.put(t.uid, Integer.valueOf(1));
				t.friends.put(me.uid, Integer.valueOf(1));
				Map<String, Object> d = fields(t);
				d.put("userId", t.uid);
				r.reply(ex, 0, null, d);
			}
		} else if (v.equals("friendRemove")) {
			Player t = players.get(q.get("friendId"));
			if (t == null || me.friends.remove(t.uid) == null)
				r.reply(ex, 3001, null, null);
			else {
				t.friends.remove(me.uid);
				r.reply(ex, 0, null, null);
			}
		} else if (v.equals("userInfo")) {
			Player t = players.get(q.get("uid"));
			if (t == null)
				r.reply(ex, 4, null, null);
			else {
				Map<String, Object> d = fields(t);
				if (me.friends.containsKey(t.uid))
					d.put("status", me.friends.get(t.uid));
				r.reply(ex, 0, null, d);
			}
		} else if (v.equals("userShortInfoGet")) {
			ArrayList<Object> list = new ArrayList<Object>();
			for (String id : String.valueOf(q.get("userIds")).split(":")) {
				Player t = players.get(id);
				if (t == null || t.shortInfo == null)
					continue;
				HashMap<String, Object> d = new HashMap<String, Object>();
				d.put("id", t.uid);
				d.put("data", t.shortInfo);
				Map<String, Integer> votes = me.votesGiven.get(t.uid);
				d.put("votes", votes == null ? new HashMap<String, Integer>() : votes);
				d.put("rating", String.valueOf(t.rating));
				list.add(d);
			}
			r.reply(ex, 0, null, list);
		} else if (v.equals("userVote")) {
			Player t = players.get(q.get("userId"));
			String type = q.get("voteType");
			Map<String, Integer> votes = t == null ? null : me.votesGiven.get(t.uid);
			if (t == null)
				r.reply(ex, 4, null, null);
			else if (votes != null && votes.containsKey(type))
				r.reply(ex, 6001, null, null);
			else {
				if (votes == null)
					me.votesGiven.put(t.uid, votes = new HashMap<String, Integer>());
				votes.put(type, Integer.valueOf(1));
				t.rating += "1".equals(q.get("voteStatus")) ? 1 : -1;
				r.reply(ex, 0, null, null);
			}
		} else if (v.equals("giftList")) {
			ArrayList<Object> list = new ArrayList<Object>(me.gifts);
			if ("1".equals(q.get("remove")))
				me.gifts.clear();
			r.reply(ex, 0, null, list);
		} else if (v.equals("giftAdd")) {
			Player t = players.get(q.get("uid"));
			String code = q.get("giftCode");
			if (t == null)
				r.reply(ex, 5001, null, null);
			else if (!Integer.valueOf(1).equals(me.friends.get(t.uid)))
				r.reply(ex, 5002, null, null);
			else if (code == null || code.length() == 0)
				r.reply(ex, 5003, null, null);
			else {
				HashMap<String, Object> g = new HashMap<String, Object>();
				String id = "g" + nextId++;
				g.put("id", id);
				g.put("giftCode", code);
				g.put("uid", me.uid);
				g.put("companyName", me.company);
				g.put("ctime", String.valueOf(System.currentTimeMillis() / 1000));
				g.put("to", t.uid);
				pendingGifts.put(id, g);
				HashMap<String, Object> d = new HashMap<String, Object>();
				d.put("id", id);
				r.reply(ex, 0, null, d);
			}
		} else if (v.equals("giftCommit")) {
			ArrayList<Object> done = new ArrayList<Object>();
			for (String id : String.valueOf(q.get("giftIds")).split(":")) {
				Map<String, Object> g = pendingGifts.get(id);
				if (g != null && me.uid.equals(g.get("uid"))) {
					pendingGifts.remove(id);
					Map<String, Object> delivered = new HashMap<String, Object>(g);
					delivered.remove("to");
					players.get(g.get("to")).gifts.add(delivered);
					committedGifts.add(id);
				}
				if (committedGifts.contains(id))
					done.add(id);
			}
			r.reply(ex, 0, null, done);
		} else if (v.equals("leaderboard") || v.equals("leaderboardUserRank")) {
			String board = q.get("leaderboardId");
			ArrayList<Player> ranked = new ArrayList<Player>(players.values());
			Collections.sort(ranked, (a, b) -> Long.compare(score(b, board), score(a, board)));
			if (v.equals("leaderboardUserRank")) {
				HashMap<String, Object> d = new HashMap<String, Object>();
				d.put("pos", Integer.valueOf(Math.min(ranked.indexOf(me) + 1, 251)));
				r.reply(ex, 0, null, d);
				return;
			}
			int pos = Math.max(1, Integer.parseInt(q.get("pos")));
			int num = Integer.parseInt(q.get("num"));
			ArrayList<Object> list = new ArrayList<Object>();
			for (int rank = pos; rank < pos + num && rank <= ranked.size() && rank <= 250; rank++) {
				Player p = ranked.get(rank - 1);
				HashMap<String, Object> d = new HashMap<String, Object>();
				d.put("pos", Integer.valueOf(rank));
				d.put("uid", p.uid);
				d.put("avatarId", p.avatarId);
				d.put("companyName", p.company);
				d.put("value", String.valueOf(score(p, board)));
				list.add(d);
			}
			r.reply(ex, 0, null, list);
		} else if (v.equals("wallMessageList")) {
			Player t = players.get(q.get("uid"));
			if (t == null)
				r.reply(ex, 4001, null, null);
			else
				r.reply(ex, 0, null, new ArrayList<Object>(t.wall));
		} else if (v.equals("wallMessageAdd")) {
			Player t = players.get(q.get("uid"));
			String text = q.get("text");
			if (t == null)
				r.reply(ex, 4001, null, null);
			else if (text == null || text.trim().length() == 0)
				r.reply(ex, 4005, null, null);
			else {
				HashMap<String, Object> m = new HashMap<String, Object>();
				m.put("id", "m" + nextId++);
				m.put("uid", me.uid);
				m.put("companyName", me.company);
				m.put("avatarId", me.avatarId);
				m.put("exp", me.stats.containsKey("exp") ? me.stats.get("exp") : "0");
				m.put("text", text);
				m.put("ctime", String.valueOf(System.currentTimeMillis() / 1000));
				t.wall.add(0, m);
				r.reply(ex, 0, null, null);
			}
		} else if (v.equals("wallMessageDelete")) {
			boolean removed = false;
			for (Player p : players.values())
				for (Iterator<Map<String, Object>> it = p.wall.iterator(); it.hasNext(); ) {
					Map<String, Object> m = it.next();
					if (m.get("id").equals(q.get("messageId")) && (p == me || me.uid.equals(m.get("uid")))) {
						it.remove();
						removed = true;
					}
				}
			r.reply(ex, removed ? 0 : 4006, null, null);
		} else if (v.equals("wallMessageAbuse")) {
			HashMap<String, String> report = new HashMap<String, String>();
			report.put("messageId", q.get("messageId"));
			report.put("text", q.get("text"));
			report.put("from", me.uid);
			abuseReports.add(report);
			r.reply(ex, 0, null, null);
		} else if (v.equals("sendMail")) {
			String mail = q.get("mail");
			if (mail == null || mail.length() == 0)
				r.reply(ex, 2, "mail", null);
			else {
				me.mail = mail;
				r.reply(ex, 0, null, null);
			}
		} else if (v.equals("referralCodeGet")) {
			if (me.referralCode == null)
				me.referralCode = "R" + me.uid + Integer.toString(1000 + random.nextInt(9000));
			HashMap<String, Object> d = new HashMap<String, Object>();
			d.put("code", me.referralCode);
			r.reply(ex, 0, null, d);
		} else if (v.equals("referralCodeApply")) {
			Player owner = byReferralCode(q.get("code"));
			if (owner == null || owner == me || me.referredBy != null)
				r.reply(ex, 7002, null, null);
			else {
				me.referredBy = owner.uid;
				r.reply(ex, 0, null, new HashMap<String, Object>());
			}
		} else if (v.equals("redeemCodeApply")) {
			String code = q.get("code");
			if (code == null || code.length() == 0)
				r.reply(ex, 2, "code", null);
			else if (!redeemCodes.containsKey(code))
				r.reply(ex, 8001, null, null);
			else if (!me.redeemed.add(code))
				r.reply(ex, 8002, null, null);
			else {
				HashMap<String, Object> d = new HashMap<String, Object>();
				d.put("actions", redeemCodes.get(code));
				r.reply(ex, 0, null, d);
			}
		} else if (v.equals("userFullInfoSave") || v.equals("userShortInfoSave")) {
			String json = q.get("json");
			if (json == null)
				r.reply(ex, 2, "json", null);
			else {
				if (v.equals("userFullInfoSave"))
					me.fullInfo = json;
				else
					me.shortInfo = json;
				r.reply(ex, 0, null, null);
			}
		} else if (v.equals("sync")) {
			me.stats.putAll(q);
			r.reply(ex, 0, null, null);
		} else {
			r.reply(ex, 3, null, null);
		}
	}

	private static void register(HttpExchange ex, Envelope r, Player me) throws IOException {
		String nick = r.params.get("userNick");
		String company = r.params.get("companyName");
		String ref = r.params.get("referralCode");
		if (nick == null) {
			r.reply(ex, 2, "userNick", null);
			return;
		}
		if (company == null) {
			r.reply(ex, 2, "companyName", null);
			return;
		}
		for (Player p : players.values())
			if (p != me && nick.equalsIgnoreCase(p.nick)) {
				r.reply(ex, 1001, null, null);
				return;
			}
		Player owner = ref == null ? null : byReferralCode(ref);
		if (nick.trim().length() == 0)
			r.reply(ex, 1000, null, null);
		else if (company.trim().length() == 0)
			r.reply(ex, 1002, null, null);
		else if (ref != null && owner == null)
			r.reply(ex, 7002, null, null);
		else {
			if (me == null) {
				me = addPlayer(nick, nick, "0");
				me.device = r.deviceKey();
				me.referredBy = owner == null ? null : owner.uid;
			}
			me.nick = nick;
			if (!company.equals("<default>"))
				me.company = company;
			if (r.params.containsKey("avatarId"))
				me.avatarId = r.params.get("avatarId");
			me.lastActivityTime = System.currentTimeMillis() / 1000;
			HashMap<String, Object> d = new HashMap<String, Object>();
			d.put("uid", me.uid);
			r.reply(ex, 0, null, d);
		}
	}

	private static Player byReferralCode(String code) {
		for (Player p : players.values())
			if (p.referralCode != null && p.referralCode.equalsIgnoreCase(code))
				return p;
		return null;
	}

	/** A leaderboard's value: the friends count, else the synced stat of that name. */
	private static long score(Player p, String board) {
		if ("friends".equals(board))
			return Collections.frequency(p.friends.values(), Integer.valueOf(1));
		try {
			return Long.parseLong(p.stats.get(board));
		} catch (Exception e) {
			return 0;
		}
	}

	/** The player fields SocialManager.applyFields reads, numbers as text. */
	private static Map<String, Object> fields(Player p) {
		HashMap<String, Object> d = new HashMap<String, Object>();
		d.put("uid", p.uid);
		d.put("userNick", p.nick);
		d.put("companyName", p.company);
		d.put("avatarId", p.avatarId);
		d.put("exp", p.stats.containsKey("exp") ? p.stats.get("exp") : "0");
		d.put("totalMoney", p.stats.containsKey("totalMoney") ? p.stats.get("totalMoney") : "0");
		d.put("rating", String.valueOf(p.rating));
		d.put("lastActivityTime", String.valueOf(p.lastActivityTime));
		return d;
	}
}

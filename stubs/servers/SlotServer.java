package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the game's slot-machine server (https://api.example/ep.php), not the real one. It
 * holds the jackpot and answers SlotManager's slotConfig and slotRun: each spin draws three symbols
 * 1..8, grows the jackpot by jackpotDelta and pays by the reels (three 8s win the jackpot, three of
 * another kind 50 * symbol * level coins, a pair one chip back) as the actions the client credits.
 */
public final class SlotServer {
	public static final long START_JACKPOT = 100000;
	public static long jackpotSize = START_JACKPOT;
	public static int jackpotDelta = 3;
	private static final List<Map<String, Object>> spins = new ArrayList<Map<String, Object>>();
	private static final Random random = new Random();

	/** Each spin as answered: slot1..3, actions, plus the chips and level the client sent. */
	public static synchronized List<Map<String, Object>> spins() {
		return new ArrayList<Map<String, Object>>(spins);
	}

	static synchronized void clear() {
		spins.clear();
		jackpotSize = START_JACKPOT;
		jackpotDelta = 3;
	}

	static synchronized void handle(HttpExchange ex) throws IOException {
		Envelope r = new Envelope(ex);
		if (!r.signed) {
			r.reply(ex, 1, null, null);
			return;
		}
		HashMap<String, Object> d = new HashMap<String, Object>();
		if (r.verb.equals("slotConfig")) {
			d.put("jackpotSize", Long.valueOf(jackpotSize));
			d.put("jackpotDelta", Integer.valueOf(jackpotDelta));
		} else if (r.verb.equals("slotRun")) {
			int a = 1 + random.nextInt(8), b = 1 + random.nextInt(8), c = 1 + random.nextInt(8);
			int level = 1;
			try {
				level = Math.max(1, Integer.parseInt(r.params.get("level")));
			} catch (Exception e) {
			}
			jackpotSize += jackpotDelta;
			ArrayList<Object> actions = new ArrayList<Object>();
			HashMap<String, Object> win = new HashMap<String, Object>();
			if (a == b && b == c) {
				win.put("action", "addMoney");
				win.put("moneyType", Integer.valueOf(1));
				win.put("value", Long.valueOf(a == 8 ? jackpotSize : 50L * a * level));
				if (a == 8)
					jackpotSize = START_JACKPOT;
				actions.add(win);
			} else if (a == b || b == c || a == c) {
				win.put("action", "addItem");
				win.put("bonusType", "chips");
				win.put("bonusValue", "1");
				actions.add(win);
			}
			d.put("slot1", Integer.valueOf(a));
			d.put("slot2", Integer.valueOf(b));
			d.put("slot3", Integer.valueOf(c));
			d.put("actions", actions);
			HashMap<String, Object> spin = new HashMap<String, Object>(d);
			spin.put("chips", r.params.get("chips"));
			spin.put("level", r.params.get("level"));
			spins.add(spin);
		} else {
			r.reply(ex, 3, null, null);
			return;
		}
		r.reply(ex, 0, null, d);
	}
}

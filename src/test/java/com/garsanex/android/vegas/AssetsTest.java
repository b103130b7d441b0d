/*
 * Starts MainActivity and checks that its configs loaded, that the region map holds more than one
 * code, and that every map texture file opens. Then it feeds config.plist with one number changed
 * through ChecksumAssetStream and expects verifyChecksum against the shipped Adler-32 value to
 * finish the activity. read copies a stream fully into a byte array.
 */
package com.garsanex.android.vegas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.Adler32;
import java.util.zip.CheckedInputStream;
import java.util.zip.Checksum;

import com.garsanex.android.vegas.util.ChecksumAssetStream;

import org.cocos2d.utils.f;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssetsTest {
	@Test
	public void everyConfigPassesItsChecksumAndAChangedByteFinishesTheActivity() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// onCreate has read config.plist through ConfigManager for the start window.
		assertFalse(ConfigManager.getInstance().getShop().isEmpty());
		assertFalse(ConfigManager.getInstance().getRegions().isEmpty());
		assertFalse(SymbolsConfig.instance.getSymbol("admin").isEmpty());
		assertFalse(AnimationCache.getInstance().plists.isEmpty());
		RegionMap regions = new RegionMap();
		Set<Character> codes = new HashSet<Character>();
		// Scans a 75 by 75 block of cells, collecting the distinct codes.
		for (int x = 0; x < 75; x++) {
			for (int y = 0; y < 75; y++) codes.add(regions.getCell(x, y));
		}
		assertTrue(codes.size() > 1);
		for (Object texture : (ArrayList) f.a("configs/map_config.plist").get("textures")) {
			String name = (String) ((HashMap) texture).get("name");
			// open throws if an asset is missing, which fails the test; plist textures must also
			// have their textureFileName asset.
			activity.getAssets().open(name).close();
			if ("plist".equals(((HashMap) texture).get("type")))
				activity.getAssets().open((String) ((HashMap) f.a(name).get("metadata")).get("textureFileName")).close();
		}
		// The activity still running is the test's evidence that each shipped config passed its
		// check.
		assertFalse(activity.isFinishing());

		// The same check over config.plist with one byte of maxStartDate changed (1388534399 -> 1988534399).
		byte[] shipped = read(activity.getAssets().open("configs/config.plist"));
		// Expected value: Adler-32 of the unchanged bytes.
		Adler32 adler = new Adler32();
		adler.update(shipped);
		byte[] changed = new String(shipped, "UTF-8").replace("1388534399", "1988534399").getBytes("UTF-8");
		ChecksumAssetStream check = new ChecksumAssetStream("configs/config.plist");
		Field stream = ChecksumAssetStream.class.getDeclaredField("stream");
		Field checksum = ChecksumAssetStream.class.getDeclaredField("checksum");
		stream.setAccessible(true);
		checksum.setAccessible(true);
		// The new CheckedInputStream reuses the object's own checksum field, so bytes read through
		// getStream update the value that verifyChecksum compares.
		stream.set(check, new CheckedInputStream(new ByteArrayInputStream(changed), (Checksum) checksum.get(check)));
		// Reading the changed number back proves the swapped stream was consumed before the check.
		assertEquals(1988534399, f.a(check.getStream()).get("maxStartDate"));
		check.verifyChecksum(adler.getValue());
		assertTrue(activity.isFinishing());
	}

	private static byte[] read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
		in.close();
		return out.toByteArray();
	}
}

/*
 * Keeps the region layout of the 75 by 75 map and records which of 53 regions are unlocked. The
 * constructor loads the per-cell region bytes from an asset, and PathFinder reads cells with
 * getCell and checks them with isUnlocked. Unlock state changes through unlock, reset or
 * setUnlockedIds, and only unlock, which reset also calls, posts NotifyRegionUnlocked.
 */
package com.garsanex.android.vegas;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import com.garsanex.android.common.EventManager;

import org.cocos2d.g.c;
import org.cocos2d.utils.f;

public final class RegionMap {
   private ArrayList regions;
   private char[][] cells;
   /**
    * Indexed by region number, so the valid regions are 0 to 52.
    */
   private boolean[] unlocked = new boolean[53];

   public RegionMap() {
      // Each of the 75 rows gets 75 cells, matching the 5625 bytes read from the asset.
      char[][] rows = new char[75][];
      rows[0] = new char[75];
      rows[1] = new char[75];
      rows[2] = new char[75];
      rows[3] = new char[75];
      rows[4] = new char[75];
      rows[5] = new char[75];
      rows[6] = new char[75];
      rows[7] = new char[75];
      rows[8] = new char[75];
      rows[9] = new char[75];
      rows[10] = new char[75];
      rows[11] = new char[75];
      rows[12] = new char[75];
      rows[13] = new char[75];
      rows[14] = new char[75];
      rows[15] = new char[75];
      rows[16] = new char[75];
      rows[17] = new char[75];
      rows[18] = new char[75];
      rows[19] = new char[75];
      rows[20] = new char[75];
      rows[21] = new char[75];
      rows[22] = new char[75];
      rows[23] = new char[75];
      rows[24] = new char[75];
      rows[25] = new char[75];
      rows[26] = new char[75];
      rows[27] = new char[75];
      rows[28] = new char[75];
      rows[29] = new char[75];
      rows[30] = new char[75];
      rows[31] = new char[75];
      rows[32] = new char[75];
      rows[33] = new char[75];
      rows[34] = new char[75];
      rows[35] = new char[75];
      rows[36] = new char[75];
      rows[37] = new char[75];
      rows[38] = new char[75];
      rows[39] = new char[75];
      rows[40] = new char[75];
      rows[41] = new char[75];
      rows[42] = new char[75];
      rows[43] = new char[75];
      rows[44] = new char[75];
      rows[45] = new char[75];
      rows[46] = new char[75];
      rows[47] = new char[75];
      rows[48] = new char[75];
      rows[49] = new char[75];
      rows[50] = new char[75];
      rows[51] = new char[75];
      rows[52] = new char[75];
      rows[53] = new char[75];
      rows[54] = new char[75];
      rows[55] = new char[75];
      rows[56] = new char[75];
      rows[57] = new char[75];
      rows[58] = new char[75];
      rows[59] = new char[75];
      rows[60] = new char[75];
      rows[61] = new char[75];
      rows[62] = new char[75];
      rows[63] = new char[75];
      rows[64] = new char[75];
      rows[65] = new char[75];
      rows[66] = new char[75];
      rows[67] = new char[75];
      rows[68] = new char[75];
      rows[69] = new char[75];
      rows[70] = new char[75];
      rows[71] = new char[75];
      rows[72] = new char[75];
      rows[73] = new char[75];
      rows[74] = new char[75];
      this.cells = rows;
      this.regions = ConfigManager.getInstance().getRegions();
      this.loadRegions();
   }

   private void loadRegions() {
      String path = "map/regions.raw";

      try {
         c.h();
         InputStream stream = c.b().getAssets().open(path);
         // The buffer holds 5625 = 75 * 75 bytes, one byte per cell.
         byte[] data = new byte[5625];

         int pos;
         int read;
         // read may return fewer bytes than requested, so the loop keeps filling from pos until
         // the buffer is full or the stream ends.
         for(pos = 0; pos < data.length; pos += read) {
            read = stream.read(data, pos, data.length - pos);
            if(read < 0) {
               break;
            }
         }

         // A short file raises an IOException that the catch below prints, and every cell then
         // keeps its default value of 0.
         if(pos < data.length) {
            StringBuilder message = new StringBuilder();
            throw new IOException(message.append("Could not completely read file ").append(path).toString());
         }

         stream.close();
         pos = 0;
         int size = data.length;

         while(pos < size) {
            int row = pos / 75;
            // Bytes are stored row by row with row = x, so byte 151 lands in cells[2][1] and is
            // read back by getCell(2, 1). The mask turns a negative byte such as -1 into 255.
            this.cells[row][pos % 75] = (char)(data[pos] & 255);
            ++pos;
         }
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   /**
    * Each listed region depends on the flag one below it, so isAvailable(35) reads unlocked[34].
    * Every other region returns true.
    */
   public final boolean isAvailable(int region) {
      boolean available;
      switch(region) {
      case 18:
      case 19:
      case 20:
      case 34:
      case 35:
      case 36:
      case 37:
      case 38:
      case 39:
      case 40:
         available = this.unlocked[region - 1];
         break;
      default:
         available = true;
      }

      return available;
   }

   public final boolean isUnlocked(int region) {
      return this.unlocked[region];
   }

   /**
    * Some regions set two more flags as well; unlocking 32, for example, also sets 48 and 16. The
    * notification carries only the requested region.
    */
   public final void unlock(int region) {
      switch(region) {
      case 32:
         this.unlocked[48] = true;
         this.unlocked[16] = true;
         break;
      case 33:
         this.unlocked[49] = true;
         this.unlocked[17] = true;
         break;
      case 35:
         this.unlocked[50] = true;
         this.unlocked[18] = true;
         break;
      case 37:
         this.unlocked[51] = true;
         this.unlocked[19] = true;
         break;
      case 39:
         this.unlocked[52] = true;
         this.unlocked[20] = true;
      }

      this.unlocked[region] = true;
      EventManager.getInstance().postNotification("NotifyRegionUnlocked", (Object)null, new Integer(region));
   }

   public final char getCell(int x, int y) {
      return this.cells[x][y];
   }

   public final int getCellCode(int x, int y) {
      return SymbolTypes.getSymbolType(this.cells[x][y]);
   }

   private void clearUnlocks() {
      for(int region = 0; region < 53; ++region) {
         this.unlocked[region] = false;
      }

   }

   /**
    * Leaves regions 32, 48 and 16 unlocked and posts one unlock notification, for 32.
    */
   public final void reset() {
      this.clearUnlocks();
      this.unlock(32);
   }

   /**
    * Ascending indices of the set flags; setUnlockedIds accepts the same list back.
    */
   public final ArrayList getUnlockedIds() {
      ArrayList ids = new ArrayList(53);

      for(int region = 0; region < 53; ++region) {
         if(this.unlocked[region]) {
            ids.add(Integer.valueOf(region));
         }
      }

      return ids;
   }

   /**
    * Replaces all flags without posting any notification, and each id must lie within 0 to 52.
    */
   public final void setUnlockedIds(ArrayList ids) {
      this.clearUnlocks();
      Iterator iterator = ids.iterator();

      while(iterator.hasNext()) {
         Integer id = (Integer)iterator.next();
         this.unlocked[id.intValue()] = true;
      }

   }

   public final ArrayList getRegionList() {
      return this.regions;
   }

   /**
    * Returns 0 when every region from 32 to 40 is unlocked.
    */
   public final int findFirstLocked() {
      for(int region = 32; region <= 40; ++region) {
         if(!this.unlocked[region]) {
            return region;
         }
      }

      return 0;
   }

   /**
    * Replaces the list that getRegionList returns; the constructor's list came from ConfigManager
    * instead.
    */
   public final void reloadRegions() {
      this.regions = f.b("configs/regions.plist");
   }
}

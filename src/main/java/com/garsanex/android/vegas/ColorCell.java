/*
 * Draws a map tile as a colored square. Type 0, 1 or 2 picks the red, green or blue cell image.
 * The image is loaded at construction and loaded again whenever setCellType changes the type. The
 * cell adds its root node to the given parent and reports a size of 1 and a shared fixed origin.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.map.BoardItem;

public final class ColorCell extends BoardItem {
   private static org.cocos2d.m.e CELL_SIZE;
   private int cellType;

   public ColorCell(CityMapLayer mapLayer, org.cocos2d.g.r parent, int type) {
      // Any type other than 0, 1 or 2 gives a null image name.
      super(mapLayer, imageNameFor(type));
      this.cellType = type;
      parent.a((org.cocos2d.g.i)this.root);
      this.refreshImage();
      this.root.f(-499.0F);
   }

   @Override
   public final void applyDepth(org.cocos2d.m.e position) {
   }

   private static String imageNameFor(int type) {
      String imageName;
      switch(type) {
      case 0:
         imageName = "redcell.png";
         break;
      case 1:
         imageName = "greencell.png";
         break;
      case 2:
         imageName = "bluecell.png";
         break;
      default:
         imageName = null;
      }

      return imageName;
   }

   private void refreshImage() {
      org.cocos2d.g.p texture = org.cocos2d.g.q.a().a(imageNameFor(this.cellType));
      this.root.b(texture);
   }

   @Override
   public final int getSize() {
      return 1;
   }

   @Override
   public final org.cocos2d.m.e getOrigin() {
      return CELL_SIZE;
   }

   public final void setCellType(int type) {
      // The texture is not reloaded when the type is unchanged.
      if(type != this.cellType) {
         this.cellType = type;
         this.refreshImage();
      }

   }

   static {
      // One instance is shared by every cell and returned from getOrigin.
      CELL_SIZE = org.cocos2d.m.e.c(0.0F, 16.0F);
   }
}

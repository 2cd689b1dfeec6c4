/**
 * Represents one item lying in the world and holds static lookup tables for item stats and names.
 * An item keeps a map position, and updateScreenPos turns it into a screen position with the world
 * offset. tryCollect compares that screen position with the player's hit box, then moves the
 * item's type and grade into the first free inventory slot. loadItemStats and getItemName use the
 * same key, a type and a grade, and each falls back to a default (zeroed stats or a fixed name)
 * for pairs it does not list. Stats come back in one static buffer that every call overwrites.
 */
public final class ItemData {
  /**
   * Position in map space; updateScreenPos derives screenX and screenY from it.
   */
  public int mapX;
  public int mapY;
  /**
   * Screen position, stale until updateScreenPos runs after the world offset changes; tryCollect
   * tests the player against it.
   */
  public int screenX;
  public int screenY;
  /**
   * Together with itemGrade selects the row in loadItemStats and getItemName; tryCollect sets both
   * to 0 once the item is taken, and a type of 0 also marks a free inventory slot.
   */
  public int itemType;
  public int itemGrade;
  /**
   * Stored by the constructor, but updateScreenPos takes its offsets from static World calls
   * instead.
   */
  public World camera;
  /**
   * Shared five-slot result buffer: every loadItemStats call clears it, refills it and returns
   * this same array, so a caller must copy any values it needs to keep before the next call.
   */
  public static int[] itemStats = new int[5];

  /**
   * The player argument is not stored.
   */
  public ItemData(World camera, Player player) {
    this.camera = camera;
  }

  public final void updateScreenPos() {
    // Map position plus the current world offset; for mapX 300 and offsetX -120, screenX becomes
    // 180.
    this.screenX = this.mapX + World.offsetX();
    this.screenY = this.mapY + World.offsetY();
  }

  public static int[] loadItemStats(int type, int grade) {
    // All five slots are cleared first, so a pair with no case, such as type 1 grade 4 or type 11,
    // returns all zeros.
    itemStats[0] = 0;
    itemStats[1] = 0;
    itemStats[2] = 0;
    itemStats[3] = 0;
    itemStats[4] = 0;
    // Types 1 to 3 accept grades 1 to 3, types 4 to 8 accept grades 1 to 6, and types 9 and 10
    // ignore the grade.
    switch (type) {
      case 1: 
        switch (grade) {
          case 1: 
            itemStats[0] = 2000;
            itemStats[1] = 20;
            itemStats[2] = 0;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 2: 
            itemStats[0] = 5000;
            itemStats[1] = 50;
            // Slots can be negative, so a grade can lower a value; type 1 grade 2 yields 5000, 50,
            // -5, 0, 0.
            itemStats[2] = -5;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 3: 
            itemStats[0] = 10000;
            itemStats[1] = 80;
            itemStats[2] = -10;
            itemStats[3] = 0;
            itemStats[4] = 0;
        }
        // Reached after any inner case, including the last grade, which has no break but ends the
        // inner switch anyway.
        break;
      case 2: 
        switch (grade) {
          case 1: 
            itemStats[0] = 6000;
            itemStats[1] = 60;
            itemStats[2] = 0;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 2: 
            itemStats[0] = 12000;
            itemStats[1] = 120;
            itemStats[2] = -10;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 3: 
            itemStats[0] = 11000;
            itemStats[1] = 110;
            itemStats[2] = 0;
            itemStats[3] = 0;
            itemStats[4] = 0;
        }
        break;
      // Type 3 reuses other rows: grade 1 matches type 1 grade 3, and grades 2 and 3 match type 2
      // grades 2 and 3.
      case 3: 
        switch (grade) {
          case 1: 
            itemStats[0] = 10000;
            itemStats[1] = 80;
            itemStats[2] = -10;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 2: 
            itemStats[0] = 12000;
            itemStats[1] = 120;
            itemStats[2] = -10;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 3: 
            itemStats[0] = 11000;
            itemStats[1] = 110;
            itemStats[2] = 0;
            itemStats[3] = 0;
            itemStats[4] = 0;
        }
        break;
      // Types 4, 5 and 8 put their value in slot 2 and leave slot 1 at zero in every grade except
      // type 4 grade 6, which sets it to -5.
      case 4: 
        switch (grade) {
          case 1: 
            itemStats[0] = 1000;
            itemStats[1] = 0;
            itemStats[2] = 5;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 2: 
            itemStats[0] = 5000;
            itemStats[1] = 0;
            itemStats[2] = 10;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 3: 
            itemStats[0] = 8000;
            itemStats[1] = 0;
            itemStats[2] = 15;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 4: 
            itemStats[0] = 30000;
            itemStats[1] = 0;
            itemStats[2] = 20;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 5: 
            itemStats[0] = 35000;
            itemStats[1] = 0;
            itemStats[2] = 25;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 6: 
            itemStats[0] = 40000;
            itemStats[1] = -5;
            itemStats[2] = 40;
            itemStats[3] = 0;
            itemStats[4] = 0;
        }
        break;
      case 5: 
        switch (grade) {
          case 1: 
            itemStats[0] = 2000;
            itemStats[1] = 0;
            itemStats[2] = 2;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 2: 
            itemStats[0] = 5000;
            itemStats[1] = 0;
            itemStats[2] = 5;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 3: 
            itemStats[0] = 8000;
            itemStats[1] = 0;
            itemStats[2] = 8;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 4: 
            itemStats[0] = 10000;
            itemStats[1] = 0;
            itemStats[2] = 10;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 5: 
            itemStats[0] = 12000;
            itemStats[1] = 0;
            itemStats[2] = 15;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 6: 
            itemStats[0] = 15000;
            itemStats[1] = 0;
            itemStats[2] = 20;
            itemStats[3] = 0;
            itemStats[4] = 0;
        }
        break;
      // Types 6 and 7 fill both slot 1 and slot 2, and some grades trade one against the other;
      // type 6 grade 5 gives -60 in slot 1 and 70 in slot 2.
      case 6: 
        switch (grade) {
          case 1: 
            itemStats[0] = 10000;
            itemStats[1] = 10;
            itemStats[2] = 5;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 2: 
            itemStats[0] = 10000;
            itemStats[1] = 8;
            itemStats[2] = 7;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 3: 
            itemStats[0] = 15000;
            itemStats[1] = 10;
            itemStats[2] = 15;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 4: 
            itemStats[0] = 5000;
            itemStats[1] = 25;
            itemStats[2] = -10;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 5: 
            itemStats[0] = 8000;
            itemStats[1] = -60;
            itemStats[2] = 70;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 6: 
            itemStats[0] = 100000;
            itemStats[1] = 50;
            itemStats[2] = 50;
            itemStats[3] = 0;
            itemStats[4] = 0;
        }
        break;
      case 7: 
        switch (grade) {
          case 1: 
            itemStats[0] = 12000;
            itemStats[1] = 5;
            itemStats[2] = 10;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 2: 
            itemStats[0] = 10000;
            itemStats[1] = 7;
            itemStats[2] = 8;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 3: 
            itemStats[0] = 5000;
            itemStats[1] = 0;
            itemStats[2] = 15;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 4: 
            itemStats[0] = 8000;
            itemStats[1] = -10;
            itemStats[2] = 25;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 5: 
            itemStats[0] = 10000;
            itemStats[1] = 100;
            itemStats[2] = -60;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 6: 
            itemStats[0] = 15000;
            itemStats[1] = 10;
            itemStats[2] = 10;
            itemStats[3] = 0;
            itemStats[4] = 0;
        }
        break;
      case 8: 
        switch (grade) {
          case 1: 
            itemStats[0] = 1000;
            itemStats[1] = 0;
            itemStats[2] = 5;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 2: 
            itemStats[0] = 5000;
            itemStats[1] = 0;
            itemStats[2] = 10;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 3: 
            itemStats[0] = 10000;
            itemStats[1] = 0;
            itemStats[2] = 15;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 4: 
            itemStats[0] = 14000;
            itemStats[1] = 0;
            itemStats[2] = 20;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 5: 
            itemStats[0] = 10000;
            itemStats[1] = 0;
            itemStats[2] = 15;
            itemStats[3] = 0;
            itemStats[4] = 0;
            break;
          case 6: 
            itemStats[0] = 22000;
            itemStats[1] = 0;
            itemStats[2] = 30;
            itemStats[3] = 0;
            itemStats[4] = 0;
        }
        break;
      // Types 9 and 10 are the only rows that set slot 3 or slot 4, each to 30, and they do so for
      // any grade.
      case 9: 
        itemStats[0] = 200;
        itemStats[1] = 0;
        itemStats[2] = 0;
        itemStats[3] = 30;
        itemStats[4] = 0;
        break;
      case 10: 
        itemStats[0] = 500;
        itemStats[1] = 0;
        itemStats[2] = 0;
        itemStats[3] = 0;
        itemStats[4] = 30;
    }
    return itemStats;
  }

  public static String getItemName(int type, int grade) {
    // Default text returned for any type or grade with no case below.
    String name = "\u65e0";
    // Uses the same type and grade ranges as loadItemStats, so a pair that yields all-zero stats
    // also yields the default name.
    switch (type) {
      case 1: 
        switch (grade) {
          case 1: {
            name = "\u94c1\u5200";
            break;
          }
          case 2: {
            name = "\u65a9\u94c1\u5200";
            break;
          }
          case 3: {
            name = "\u5706\u6708\u5200";
          }
        }
        break;
      case 2: 
        switch (grade) {
          case 1: {
            name = "\u94dc\u5251";
            break;
          }
          case 2: {
            name = "\u5c16\u7a81\u5251";
            break;
          }
          case 3: {
            name = "\u9f99\u51e4\u5251";
          }
        }
        break;
      case 3: 
        switch (grade) {
          case 1: {
            name = "\u94a2\u68cd";
            break;
          }
          case 2: {
            name = "\u9006\u9cde\u68cd";
            break;
          }
          case 3: {
            name = "\u516b\u5366\u68cd";
          }
        }
        break;
      case 4: 
        switch (grade) {
          case 1: {
            name = "\u94dc\u7532";
            break;
          }
          case 2: {
            name = "\u94c1\u7532";
            break;
          }
          case 3: {
            name = "\u767d\u94f6\u7532";
            break;
          }
          case 4: {
            name = "\u9ec4\u91d1\u7532";
            break;
          }
          case 5: {
            name = "\u8fde\u73af\u7532";
            break;
          }
          case 6: {
            name = "\u9e92\u9e9f\u7532";
            break;
          }
        }
        break;
      case 5: 
        switch (grade) {
          case 1: {
            name = "\u94dc\u9774";
            break;
          }
          case 2: {
            name = "\u94c1\u7532\u9774";
            break;
          }
          case 3: {
            name = "\u767d\u94f6\u9774";
            break;
          }
          case 4: {
            name = "\u9ec4\u91d1\u9774";
            break;
          }
          case 5: {
            name = "\u8fde\u73af\u9774";
            break;
          }
          case 6: {
            name = "\u9e92\u9e9f\u9774";
          }
        }
        break;
      case 6: 
        switch (grade) {
          case 1: {
            name = "\u8fdc\u53e4\u73af";
            break;
          }
          case 2: {
            name = "\u706b\u9f99\u73af";
            break;
          }
          case 3: {
            name = "\u5254\u9aa8\u73af";
            break;
          }
          case 4: {
            name = "\u72fc\u7259\u73af";
            break;
          }
          case 5: {
            name = "\u795e\u5893\u73af";
            break;
          }
          case 6: {
            name = "\u6c38\u6052\u73af";
          }
        }
        break;
      case 7: 
        switch (grade) {
          case 1: {
            name = "\u864e\u9510\u94fe";
            break;
          }
          case 2: {
            name = "\u5723\u62a4\u94fe";
            break;
          }
          case 3: {
            name = "\u9b54\u5fa1\u94fe";
            break;
          }
          case 4: {
            name = "\u4ed9\u5f71\u94fe";
            break;
          }
          case 5: {
            name = "\u738b\u8005\u94fe";
            break;
          }
          case 6: {
            name = "\u6218\u795e\u94fe";
          }
        }
        break;
      case 8: 
        switch (grade) {
          case 1: {
            name = "\u94dc\u76d4";
            break;
          }
          case 2: {
            name = "\u94c1\u76d4";
            break;
          }
          case 3: {
            name = "\u767d\u94f6\u76d4";
            break;
          }
          case 4: {
            name = "\u9ec4\u91d1\u76d4";
            break;
          }
          case 5: {
            name = "\u8fde\u73af\u76d4";
            break;
          }
          case 6: {
            name = "\u9e92\u9e9f\u76d4";
          }
        }
        break;
      // The grade is ignored for types 9 and 10, matching loadItemStats.
      case 9: {
        name = "\u8840\u74f6";
        break;
      }
      case 10: {
        name = "\u9b54\u74f6";
      }
    }
    return name;
  }

  // Returns false only when the player touches the item and every inventory slot is taken.
  public final boolean tryCollect(Player player) {
    // The overlap test uses screen coordinates, so the item's updateScreenPos and the player's own
    // screen position must both be current; the item box is a fixed 20 by 20 from its screen
    // corner.
    int[] playerBox = player.getHitBox();
    // No overlap returns true, the same result as a successful pickup, so callers cannot tell the
    // two apart.
    if (player.screenX + playerBox[0] > this.screenX + 20 || player.screenX + playerBox[2] < this.screenX) return true;
    if (player.screenY + playerBox[1] > this.screenY + 20 || player.screenY + playerBox[3] < this.screenY) return true;
    // The first slot whose type entry is 0 takes the item; with slot types 3, 0 and 5, slot 1 is
    // filled.
    for (int i = 0; i < player.inventory.length; ++i) {
      if (player.inventory[i][0] != 0) continue;
      player.inventory[i][0] = this.itemType;
      player.inventory[i][1] = this.itemGrade;
      // Clearing the item's own type and grade marks it as taken; a later call on the same item
      // would store type 0 into a free slot.
      this.itemType = 0;
      this.itemGrade = 0;
      return true;
    }
    return false;
  }
}

/*
 * Checks ItemData's screen position, stat and name tables and pickup into the player's inventory.
 * setUp places a type 4, grade 3 item at map (300, 50) under a camera offset of -120, so it sits
 * at screen (180, 50).
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class ItemDataTest {
  private World world = new World();
  private Player player = new Player(100);
  private ItemData item = new ItemData(this.world, this.player);

  @Before
  public void setUp() {
    World.setOffset(-120, 0);
    this.item.mapX = 300;
    this.item.mapY = 50;
    this.item.itemType = 4;
    this.item.itemGrade = 3;
    this.item.updateScreenPos();
  }

  @Test
  public void screenPositionAddsTheOffset() {
    assertEquals(180, this.item.screenX);
    assertEquals(50, this.item.screenY);
  }

  @Test
  public void statsAndNames() {
    assertArrayEquals(new int[]{5000, 50, -5, 0, 0}, ItemData.loadItemStats(1, 2));
    assertArrayEquals(new int[]{200, 0, 0, 30, 0}, ItemData.loadItemStats(9, 5));
    // A grade that type 1 has no entry for yields five zeros.
    assertArrayEquals(new int[]{0, 0, 0, 0, 0}, ItemData.loadItemStats(1, 4));
    assertEquals("\u9b54\u74f6", ItemData.getItemName(10, 2));
    assertEquals("\u65e0", ItemData.getItemName(0, 0));
  }

  @Test
  public void collectsIntoTheFirstFreeSlot() {
    this.player.inventory[0][0] = 1;
    this.player.mapX = 290;
    this.player.update();
    // With the player at map (290, 0) the call returns true yet leaves the item and slot 1 as they
    // were; at y 40 the item goes into slot 1, since slot 0 is taken, and is cleared.
    assertTrue(this.item.tryCollect(this.player));
    assertEquals(4, this.item.itemType);
    assertEquals(0, this.player.inventory[1][0]);
    this.player.mapY = 40;
    this.player.update();
    assertTrue(this.item.tryCollect(this.player));
    assertArrayEquals(new int[]{4, 3}, this.player.inventory[1]);
    assertEquals(0, this.item.itemType);
    assertEquals(0, this.item.itemGrade);
  }

  @Test
  public void fullInventoryRefuses() {
    // Every slot holds type 1, so none is free and the item stays.
    for (int i = 0; i < this.player.inventory.length; ++i) this.player.inventory[i][0] = 1;
    this.player.mapX = 300;
    this.player.mapY = 50;
    this.player.update();
    assertFalse(this.item.tryCollect(this.player));
    assertEquals(4, this.item.itemType);
  }
}

/*
 * Checks Enemy's patrol, chase step, contact damage and animation through its public fields. Each
 * test resets the camera offset first, since World keeps it in static fields that every test
 * shares and Player.update reads.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class EnemyTest {
  private Player player = new Player(100);
  private Enemy enemy;

  @Before
  public void setUp() {
    World.setOffset(0, 0);
    // Sprite 0 is held 3 ticks, then sprite 1 for 2.
    SpriteSheet sprites = new SpriteSheet(new int[][]{{0, 0, 24, 32}, {0, 0, 24, 28}}, new int[][]{{-12, -32, 12, 0}, {-12, -28, 12, 0}}, new int[][]{{0, 3, 1, 2}});
    this.enemy = new Enemy(sprites, new World(), this.player);
  }

  private void placePlayer(int mapX, int mapY) {
    this.player.mapX = mapX;
    this.player.mapY = mapY;
    this.player.update();
  }

  @Test
  public void patrolTurnsAtRangeAndZero() {
    this.placePlayer(1000, 1000);
    World.setOffset(-120, 30);
    this.enemy.baseX = 10;
    // Each update moves 2, so 75 updates reach 150, the turning point, and 75 more return to 0,
    // where it turns again; the far player stays out of play.
    for (int i = 0; i < 75; ++i) this.enemy.update();
    assertEquals(150, this.enemy.patrolOffset);
    this.enemy.update();
    assertEquals(148, this.enemy.patrolOffset);
    for (int i = 0; i < 74; ++i) this.enemy.update();
    assertEquals(0, this.enemy.patrolOffset);
    this.enemy.update();
    assertEquals(2, this.enemy.patrolOffset);
    // baseX plus patrolOffset plus the camera x offset: 10 + 2 - 120.
    assertEquals(10 + 2 - 120, this.enemy.screenX);
    assertEquals(30, this.enemy.screenY);
  }

  @Test
  public void stepsFasterOnlyTowardAPlayerInFront() {
    this.placePlayer(60, -10);
    this.enemy.update();
    // With the player ahead at x 60 the first step is 4; behind, at x -60, it stays 2, so 4 + 2 =
    // 6.
    assertEquals(4, this.enemy.patrolOffset);
    this.placePlayer(-60, -10);
    this.enemy.update();
    assertEquals(6, this.enemy.patrolOffset);
  }

  @Test
  public void contactHurtsOnceUntilThePlayerRecovers() {
    this.placePlayer(5, -10);
    this.enemy.update();
    // Contact takes 10 hp and knocks the player right for 8 ticks; while hurt, the next update
    // does no harm, so hp stays 90.
    assertEquals(90, this.player.hp);
    assertEquals(100, Player.hpBeforeHit);
    assertTrue(this.player.hurt);
    assertTrue(this.player.knockbackRight);
    assertEquals(8, this.player.hurtTimer);
    assertEquals(11, this.player.action);
    this.enemy.update();
    assertEquals(90, this.player.hp);
    for (int i = 0; i < 8; ++i) this.player.update();
    assertFalse(this.player.hurt);
    assertEquals(Player.ACTION_STAND, this.player.action);
    // Eight knockback ticks of 5 push the player from 5 to 45.
    assertEquals(5 + 8 * Player.KNOCKBACK_STEP, this.player.mapX);
    this.placePlayer(5, -10);
    this.enemy.update();
    assertEquals(80, this.player.hp);
  }

  @Test
  public void framesAdvanceOffScreen() {
    this.enemy.baseX = 1000;
    this.enemy.update();
    assertEquals(this.enemy.screenY - 16, this.enemy.getCenterY());
    // Sprite 0 is held for 3 renders and sprite 1 for 2, then the animation wraps to frame 0.
    for (int i = 0; i < 3; ++i) this.enemy.render(null, null);
    assertEquals(1, this.enemy.frameIndex);
    assertEquals(1, this.enemy.spriteId);
    for (int i = 0; i < 2; ++i) this.enemy.render(null, null);
    assertEquals(0, this.enemy.frameIndex);
    assertEquals(0, this.enemy.spriteId);
  }
}

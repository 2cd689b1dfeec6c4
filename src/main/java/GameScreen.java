import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game: one player, two patrolling enemies and a few items on the map, drawn for a 240 by 320
 * screen. A thread ticks it and repaints; the arrow keys move the player.
 */
public final class GameScreen extends Canvas implements Runnable {
  private static final int TICK_MILLIS = 50;
  private static final int PLAYER_STEP = 3;
  // Where the player's position stands on the screen; the World offset keeps it there.
  private static final int VIEW_X = 112;
  private static final int VIEW_Y = 148;
  public volatile boolean running = true;
  private int keys;
  private Player player = new Player(100);
  private Enemy[] enemies = new Enemy[2];
  private ItemData[] items = new ItemData[4];
  // The enemy art is missing: its sprites are regions of a blank placeholder image.
  private Image enemyImage = Image.createImage(24, 32);

  public GameScreen() {
    World world = new World();
    // Two sprites of different heights, shown in turn, each held for 6 ticks.
    SpriteSheet sprites = new SpriteSheet(new int[][]{{0, 0, 24, 32}, {0, 0, 24, 28}}, new int[][]{{-12, -32, 12, 0}, {-12, -28, 12, 0}}, new int[][]{{0, 6, 1, 6}});
    int[][] enemyBases = new int[][]{{0, 100}, {60, 300}};
    for (int i = 0; i < this.enemies.length; ++i) {
      this.enemies[i] = new Enemy(sprites, world, this.player);
      this.enemies[i].baseX = enemyBases[i][0];
      this.enemies[i].baseY = enemyBases[i][1];
    }
    // Each item: map x, map y, type, grade.
    int[][] drops = new int[][]{{20, 180, 1, 2}, {180, 200, 4, 3}, {100, 240, 9, 1}, {200, 40, 6, 5}};
    for (int i = 0; i < this.items.length; ++i) {
      this.items[i] = new ItemData(world, this.player);
      this.items[i].mapX = drops[i][0];
      this.items[i].mapY = drops[i][1];
      this.items[i].itemType = drops[i][2];
      this.items[i].itemGrade = drops[i][3];
    }
    this.player.mapX = VIEW_X;
    this.player.mapY = VIEW_Y;
    // The whole 240 by 320 display, with no room kept for soft keys.
    this.setFullScreenMode(true);
  }

  protected final void keyPressed(int keyCode) {
    this.keys |= 1 << this.getGameAction(keyCode);
  }

  protected final void keyReleased(int keyCode) {
    this.keys &= ~(1 << this.getGameAction(keyCode));
  }

  private boolean isHeld(int gameAction) {
    return (this.keys & 1 << gameAction) != 0;
  }

  public final void run() {
    while (this.running) {
      this.tick();
      this.repaint();
      try {
        Thread.sleep(TICK_MILLIS);
      }
      catch (InterruptedException exception) {
        return;
      }
    }
  }

  private void tick() {
    if (this.isHeld(LEFT)) this.player.mapX -= PLAYER_STEP;
    if (this.isHeld(RIGHT)) this.player.mapX += PLAYER_STEP;
    if (this.isHeld(UP)) this.player.mapY -= PLAYER_STEP;
    if (this.isHeld(DOWN)) this.player.mapY += PLAYER_STEP;
    World.setOffset(VIEW_X - this.player.mapX, VIEW_Y - this.player.mapY);
    this.player.update();
    for (int i = 0; i < this.enemies.length; ++i) {
      this.enemies[i].update();
    }
    for (int i = 0; i < this.items.length; ++i) {
      this.items[i].updateScreenPos();
      this.items[i].tryCollect(this.player);
    }
  }

  protected final void paint(Graphics graphics) {
    graphics.setColor(0x202030);
    graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
    for (int i = 0; i < this.enemies.length; ++i) {
      this.enemies[i].render(graphics, this.enemyImage);
    }
    graphics.setColor(0xE0C040);
    for (int i = 0; i < this.items.length; ++i) {
      if (this.items[i].itemType != 0) {
        graphics.fillRect(this.items[i].screenX, this.items[i].screenY, 20, 20);
      }
    }
    int[] box = this.player.getHitBox();
    graphics.setColor(0x40C040);
    graphics.fillRect(this.player.screenX + box[0], this.player.screenY + box[1], box[2] - box[0], box[3] - box[1]);
    graphics.setColor(0xFFFFFF);
    int lineHeight = Font.getDefaultFont().getHeight();
    int y = 2;
    graphics.drawString("HP " + this.player.hp, 2, y, Graphics.TOP | Graphics.LEFT);
    for (int i = 0; i < this.player.inventory.length; ++i) {
      int[] slot = this.player.inventory[i];
      if (slot[0] == 0) continue;
      StringBuffer line = new StringBuffer(ItemData.getItemName(slot[0], slot[1]));
      int[] stats = ItemData.loadItemStats(slot[0], slot[1]);
      for (int j = 0; j < stats.length; ++j) {
        line.append(' ').append(stats[j]);
      }
      y += lineHeight;
      graphics.drawString(line.toString(), 2, y, Graphics.TOP | Graphics.LEFT);
    }
  }
}

/*
 * Drives one patrolling enemy that walks back and forth along a horizontal span, hurts the player
 * on contact, and draws and animates its current sprite frame. update moves the enemy in map space
 * and turns that into screen coordinates with the world offset. render then culls against those
 * screen coordinates before drawing, and it always advances the animation. Each overlap check
 * refreshes the shared bounds field from the current sprite, and getCenterY reads that field.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Enemy {
  public int screenX;
  public int screenY;
  private SpriteSheet sprites;
  private Player player;
  private World world;
  private boolean facingRight = true;
  /**
   * Distance from baseX along the patrol, normally kept between 0 and patrolRange; it can
   * overshoot an end by up to moveSpeed before the direction flips.
   */
  public int patrolOffset;
  public int patrolRange = 150;
  private int aggroRadius = 80;
  public int baseX;
  public int baseY;
  public int patrolSpeed = 6;
  private int moveSpeed;
  public int sightRange = 50;
  public int hitCooldown = 5;
  public int animSet;
  public int frameIndex;
  public byte frameTick;
  public int spriteId;
  private boolean mirrored;
  public boolean visible;
  public boolean active;
  public int state = 0;
  public int[] frameDelays = new int[]{15, 15, 15, 15, 15, 15, 15, 15, 15, 15};
  public int contactDamage = 10;
  public int dropCount = 5;
  /**
   * Sprite box as left, top, right and bottom offsets; each overlap check refreshes it and
   * getCenterY reads it, and it stays null until one of those checks runs.
   */
  public int[] bounds;

  public Enemy(SpriteSheet sprites, World world, Player player) {
    this.sprites = sprites;
    this.world = world;
    this.player = player;
  }

  public final void render(Graphics graphics, Image image) {
    if (this.isOnScreen()) {
      this.drawSprite(graphics, image);
    }
    // Runs even when the sprite is culled, so off-screen enemies keep their animation timing.
    this.advanceFrame();
  }

  private boolean isOnScreen() {
    int[] spriteBounds = this.getBounds();
    // Culls against a 240-by-320 area from 0,0, using the sprite box offsets added to the screen
    // position.
    if (this.screenX + spriteBounds[0] > 240 || this.screenX + spriteBounds[2] < 0) return false;
    if (this.screenY + spriteBounds[1] > 320 || this.screenY + spriteBounds[3] < 0) return false;
    return true;
  }

  private void drawSprite(Graphics graphics, Image image) {
    try {
      this.sprites.draw(graphics, image, this.screenX, this.screenY, this.facingRight, this.mirrored, this.spriteId);
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  private void advanceFrame() {
    ++this.frameTick;
    // frameData holds two values per frame, and the odd slot is the tick limit; for frameIndex 2
    // the limit comes from slot 5.
    if (this.frameTick < this.sprites.frameData[this.animSet][(this.frameIndex << 1) + 1]) return;
    ++this.frameIndex;
    // Wraps to 0 after the last frame; with 4 frames, index 4 goes back to 0.
    if (this.frameIndex > this.sprites.frameCounts[this.animSet] - 1) {
      this.frameIndex = 0;
    }
    this.spriteId = this.sprites.getFrameSprite(this.animSet, this.frameIndex);
    this.frameTick = 0;
  }

  public final void update() {
    // Moves faster while the player is within aggro range in the facing direction.
    this.moveSpeed = this.isInAggroRange() ? (this.facingRight && this.screenX < this.player.screenX || !this.facingRight && this.screenX >= this.player.screenX ? 4 : 2) : 2;
    // Contact is only tested while the player is inside the whole patrol span and not already
    // hurt; setting hurt below keeps later frames out of this block until it is cleared.
    if (this.isPlayerNearby() && !this.player.hurt) {
      if (this.isTouchingPlayer()) {
        Player.hpBeforeHit = this.player.hp;
        this.player.hurt = true;
        this.player.knockbackRight = this.screenX <= this.player.screenX;
        this.player.takeDamage(this.contactDamage);
        this.player.hurtTimer = 8;
        this.player.setAction(11);
      }
      if (this.facingRight) {
        this.patrolOffset += this.moveSpeed;
        // Direction flips at the ends; with range 150, offset 148 and speed 4 the offset reaches
        // 152, flips, then comes back to 148.
        if (this.patrolOffset >= this.patrolRange) {
          this.facingRight = !this.facingRight;
        }
      } else {
        this.patrolOffset -= this.moveSpeed;
        if (this.patrolOffset <= 0) {
          this.facingRight = !this.facingRight;
        }
      }
    } else if (this.facingRight) {
      this.patrolOffset += this.moveSpeed;
      if (this.patrolOffset >= this.patrolRange) {
        this.facingRight = !this.facingRight;
      }
    } else {
      this.patrolOffset -= this.moveSpeed;
      if (this.patrolOffset <= 0) {
        this.facingRight = !this.facingRight;
      }
    }
    // baseX plus patrolOffset is the map position, and the world offset turns it into the screen
    // position used for culling and drawing.
    this.screenX = this.baseX + this.patrolOffset + World.offsetX();
    this.screenY = this.baseY + World.offsetY();
  }

  private boolean isInAggroRange() {
    int[] playerBox = this.player.getHitBox();
    this.bounds = this.sprites.getSpriteBounds(this.spriteId);
    // The boxes must overlap vertically with no margin, while horizontally the enemy box at its
    // current patrol position is widened by aggroRadius on each side.
    if (this.player.mapY + playerBox[3] < this.bounds[1] + this.baseY || this.player.mapY + playerBox[1] > this.bounds[3] + this.baseY) return false;
    if (this.player.mapX + playerBox[2] < this.bounds[0] + this.baseX + this.patrolOffset - this.aggroRadius) return false;
    if (this.player.mapX + playerBox[0] > this.bounds[2] + this.baseX + this.patrolOffset + this.aggroRadius) return false;
    return true;
  }

  private boolean isTouchingPlayer() {
    int[] playerBox = this.player.getHitBox();
    this.bounds = this.sprites.getSpriteBounds(this.spriteId);
    if (this.player.mapX + playerBox[2] < this.bounds[0] + this.baseX + this.patrolOffset) return false;
    if (this.player.mapX + playerBox[0] > this.bounds[2] + this.baseX + this.patrolOffset) return false;
    if (this.player.mapY + playerBox[3] < this.bounds[1] + this.baseY) return false;
    if (this.player.mapY + playerBox[1] > this.bounds[3] + this.baseY) return false;
    return true;
  }

  private boolean isPlayerNearby() {
    int[] playerBox = this.player.getHitBox();
    this.bounds = this.sprites.getSpriteBounds(this.spriteId);
    // This horizontal test spans the whole patrol path from baseX to baseX plus patrolRange, not
    // just the current position.
    if (this.player.mapX + playerBox[2] < this.bounds[0] + this.baseX) return false;
    if (this.player.mapX + playerBox[0] > this.bounds[2] + this.baseX + this.patrolRange) return false;
    if (this.player.mapY + playerBox[3] < this.bounds[1] + this.baseY) return false;
    if (this.player.mapY + playerBox[1] > this.bounds[3] + this.baseY) return false;
    return true;
  }

  public final int[] getBounds() {
    return this.sprites.getSpriteBounds(this.spriteId);
  }

  public final int getCenterY() {
    // Reads the bounds cached by the last overlap check, so update must have run first; adds half
    // the top offset to the screen Y.
    return this.screenY + this.bounds[1] / 2;
  }
}

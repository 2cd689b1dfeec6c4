/**
 * The player: map and screen position, hp, the hurt state that Enemy sets on contact, and an
 * inventory of slots, each {itemType, itemGrade}, where type 0 is a free slot.
 */
public final class Player {
  public static final int ACTION_STAND = 0;
  // How far the player is pushed each tick while hurt.
  public static final int KNOCKBACK_STEP = 5;
  public static int hpBeforeHit;
  public int mapX;
  public int mapY;
  public int screenX;
  public int screenY;
  public int hp;
  public boolean hurt;
  public int hurtTimer;
  public boolean knockbackRight;
  public int action = ACTION_STAND;
  public int[][] inventory = new int[6][2];
  // Left, top, right and bottom, relative to the player's position.
  private int[] hitBox = new int[]{0, 0, 16, 24};

  public Player(int hp) {
    this.hp = hp;
  }

  public final int[] getHitBox() {
    return this.hitBox;
  }

  public final void takeDamage(int damage) {
    this.hp -= damage;
  }

  public final void setAction(int action) {
    this.action = action;
  }

  /**
   * Runs once a tick. While hurt, the player is pushed in the knockback direction until hurtTimer
   * runs out; then hurt clears and the player stands again, so the next contact hurts.
   */
  public final void update() {
    if (this.hurt) {
      this.mapX += this.knockbackRight ? KNOCKBACK_STEP : -KNOCKBACK_STEP;
      if (--this.hurtTimer <= 0) {
        this.hurt = false;
        this.setAction(ACTION_STAND);
      }
    }
    this.screenX = this.mapX + World.offsetX();
    this.screenY = this.mapY + World.offsetY();
  }
}

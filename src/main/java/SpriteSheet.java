import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Sprites cut from one image, and the animation sets that show them. Each sprite has a region of
 * the image, {x, y, width, height}, and bounds, {left, top, right, bottom} relative to the draw
 * position. frameData[animSet] holds two entries a frame: the frame's sprite id and the ticks it is
 * held.
 */
public final class SpriteSheet {
  public int[][] frameData;
  public int[] frameCounts;
  private int[][] regions;
  private int[][] bounds;

  public SpriteSheet(int[][] regions, int[][] bounds, int[][] frameData) {
    this.regions = regions;
    this.bounds = bounds;
    this.frameData = frameData;
    this.frameCounts = new int[frameData.length];
    for (int i = 0; i < frameData.length; ++i) {
      this.frameCounts[i] = frameData[i].length >> 1;
    }
  }

  public final int getFrameSprite(int animSet, int frame) {
    return this.frameData[animSet][frame << 1];
  }

  public final int[] getSpriteBounds(int spriteId) {
    return this.bounds[spriteId];
  }

  /**
   * The art faces right; it is flipped when the sprite faces left, and flipped once more when it is
   * mirrored.
   */
  public final void draw(Graphics graphics, Image image, int x, int y, boolean facingRight, boolean mirrored, int spriteId) {
    int[] region = this.regions[spriteId];
    int transform = facingRight != mirrored ? Sprite.TRANS_NONE : Sprite.TRANS_MIRROR;
    graphics.drawRegion(image, region[0], region[1], region[2], region[3], transform, x + this.bounds[spriteId][0], y + this.bounds[spriteId][1], Graphics.TOP | Graphics.LEFT);
  }
}

/**
 * The camera: the offset that turns a map position into a screen position. The game loop moves it
 * so that the view follows the player.
 */
public final class World {
  private static int cameraX;
  private static int cameraY;

  public static int offsetX() {
    return cameraX;
  }

  public static int offsetY() {
    return cameraY;
  }

  public static void setOffset(int offsetX, int offsetY) {
    cameraX = offsetX;
    cameraY = offsetY;
  }
}

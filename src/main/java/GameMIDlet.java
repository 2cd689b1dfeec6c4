import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that the host loads: it shows the game screen and starts its loop.
 */
public final class GameMIDlet extends MIDlet {
  private GameScreen screen;

  protected final void startApp() {
    if (this.screen == null) {
      this.screen = new GameScreen();
      new Thread(this.screen).start();
    }
    Display.getDisplay(this).setCurrent(this.screen);
  }

  protected final void pauseApp() {
  }

  protected final void destroyApp(boolean unconditional) {
    if (this.screen != null) {
      this.screen.running = false;
    }
  }
}

/*
 * Entry point for the game: the constructor stores the MIDlet in instance, startApp builds and
 * starts one GameCanvas, and pauseApp suspends play only while the canvas is in state 11.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class BarbarianSnake extends MIDlet
{
  public BarbarianSnake ()
  {
    instance = this;
  }

  public static BarbarianSnake instance = null;
  public static GameCanvas canvas = null;
  public static Menu menu = null;

  protected void destroyApp( boolean unconditional )
  {
    // stub implementation required by superclass
  }

  protected void startApp( )
  {
    // startApp can be called again on each resume, so the canvas is created only once.
    if ( canvas == null )
    {
      canvas = new GameCanvas(instance,Display.getDisplay( this ));
      canvas.start();
    }
  }
  
  protected void pauseApp()
  {
    if ( GameCanvas.state == 11 && canvas != null)
    {
      if ( GameCanvas.screen != null)
        GameCanvas.screen.pause();
      SoundManager.stop();
      GameCanvas.setState(17);
    }
  }
}

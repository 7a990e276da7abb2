/*
 * The game's canvas and state: 11 in play, 14 the score table, 17 paused. It paints the state,
 * turns keys into moves and keeps the score table, read from the record store when it is built.
 */
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class GameCanvas extends Canvas
{
  /**
   * Starts at 0, which paint draws nothing for; only 11, 14 and 17 are painted.
   */
  public static int state = 0;
  /**
   * Stays null until the first setState(11), yet paint in states 11 and 17, keyPressed in state 11
   * and currentScore all read it.
   */
  public static GameScreen screen = null;
  public static Display display = null;
  public static Vector scores;
  public static final String store = "scores";
  public MIDlet midlet;

  GameCanvas ( MIDlet midlet, Display display )
  {
    this.midlet = midlet;
    GameCanvas.display = display;
    // The table lives in this Vector from here on, and addScore changes only this in-memory copy.
    scores = Resources.load( store );
  }

  public void start()
  {
    BarbarianSnake.menu = new Menu();
    display.setCurrent( BarbarianSnake.menu );
  }

  public static void setState( int newState )
  {
    // Entering play from any state but 17 builds a fresh GameScreen; from 17 the same screen
    // resumes, and start gives it a new thread.
    if ( newState == 11 )
    {
      // A new game, unless play resumes from the pause.
      if ( state != 17 )
        screen = new GameScreen();
      screen.start();
      SoundManager.play();
    }
    state = newState;
    // Goes through BarbarianSnake.canvas, so that canvas must already exist when the state
    // changes.
    BarbarianSnake.canvas.repaint();
  }

  public static int currentScore()
  {
    return screen.score;
  }

  public static void addScore( int points, String name, int type )
  {
    int i = 0;
    for ( ; i < scores.size(); i++ )
    {
      String entry = (String) scores.elementAt( i );
      // Each entry is "points name", so the number is the text before the first space: "9 Al"
      // gives 9.
      int other = Integer.parseInt( entry.substring( 0, entry.indexOf( ' ' ) ) );
      // Insertion goes before the first entry that the new score beats, so a tie lands after the
      // equal entries; adding 7 with type 0 to [9 Al, 2 Bo] stops at i = 1.
      if ( type == 0 ? points > other : points < other )
        break;
    }
    scores.insertElementAt( points + " " + name, i );
    // Each call adds one entry and removes at most one, so a table of five stays at five and the
    // sixth place is dropped, even when it is the new entry.
    if ( scores.size() > 5 )
      scores.removeElementAt( 5 );
  }

  public void showNotify()
  {
    repaint();
  }

  protected void paint( Graphics g )
  {
    if ( state == 14 )
    {
      g.setColor( 0 );
      g.fillRect( 0, 0, getWidth(), getHeight() );
      g.setColor( 0xFFFFFF );
      g.drawString( Text.get( 4 ), 0, 0, Graphics.TOP | Graphics.LEFT );
      for ( int i = 0; i < scores.size(); i++ )
        g.drawString( (String) scores.elementAt( i ), 0, 20 + 20 * i, Graphics.TOP | Graphics.LEFT );
    }
    else if ( state == 11 || state == 17 )
    {
      screen.draw( g );
      if ( state == 17 )
        g.drawString( Text.get( 7 ), getWidth() / 2, getHeight() / 2, Graphics.TOP | Graphics.HCENTER );
    }
  }

  protected void keyPressed( int keyCode )
  {
    // In the table any key goes back to the menu; in the pause any key resumes play.
    if ( state == 14 )
      display.setCurrent( BarbarianSnake.menu );
    else if ( state == 17 )
      setState( 11 );
    else if ( state == 11 )
    {
      // The direction passed on is the action's index here: 0 up, 1 down, 2 right, 3 left.
      int[] actions = { UP, DOWN, RIGHT, LEFT };
      for ( int i = 0; i < 4; i++ )
        if ( getGameAction( keyCode ) == actions[i] )
          screen.player.setDirection( i );
    }
  }
}

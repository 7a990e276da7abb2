/*
 * Starts the MIDlet in MicroEmulator once and drives its jobs: the menu, play, pause and scores.
 */
import static org.junit.Assert.*;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.media.Player;
import org.junit.BeforeClass;
import org.junit.Test;

public class GameTest
{
  static GameCanvas canvas;
  static Graphics g;
  static Object first;

  @BeforeClass
  public static void start() throws Exception
  {
    // Runs the emulator headless with an in-memory record store and the system class loader, so
    // these tests share the MIDlet's static fields.
    org.microemu.app.Headless.main( new String[] { "--rms", "memory", "--appclassloader", "system", "BarbarianSnake" } );
    canvas = BarbarianSnake.canvas;
    // Keeps the first screen shown after startup for startShowsMenuOnce.
    first = shown( Menu.class );
    g = Image.createImage( 208, 208 ).getGraphics();
  }

  static GameScreen play( boolean paused ) throws Exception
  {
    // Passing through state 14 makes the next setState(11) build a new GameScreen instead of
    // resuming one left paused at 17.
    GameCanvas.setState( 14 );
    BarbarianSnake.menu.setSelectedIndex( 0, true );
    BarbarianSnake.menu.commandAction( List.SELECT_COMMAND, BarbarianSnake.menu );
    assertEquals( 11, GameCanvas.state );
    // A paused screen's thread stops, so the test drives update itself.
    if ( paused )
      GameCanvas.screen.pause();
    assertSame( canvas, shown( GameCanvas.class ) );
    return GameCanvas.screen;
  }

  // Display.setCurrent takes effect on the emulator's event thread.
  static Object shown( Class kind ) throws Exception
  {
    // Polls up to 100 times at 50 ms, about 5 s, then returns whatever is current so the caller's
    // assertion fails.
    for ( int i = 0; i < 100 && !kind.isInstance( GameCanvas.display.getCurrent() ); i++ )
      Thread.sleep( 50 );
    return GameCanvas.display.getCurrent();
  }

  static void press( int action )
  {
    canvas.keyPressed( canvas.getKeyCode( action ) );
  }

  @Test
  public void startShowsMenuOnce()
  {
    assertSame( BarbarianSnake.menu, first );
    // A second startApp must keep the same canvas.
    BarbarianSnake.instance.startApp();
    assertSame( canvas, BarbarianSnake.canvas );
  }

  @Test
  public void playSteersPatrolsScoresAndEnds() throws Exception
  {
    GameScreen s = play( true );
    Sprite p = s.player;
    for ( int i = 0; i < 3; i++ )
      s.patrols[i] = new PatrolSprite( i, Bounds.minX, Bounds.minY );
    s.score = 0;
    // RIGHT is index 2, and each update moves the player by one.
    press( Canvas.RIGHT );
    int x = p.x;
    s.update();
    assertEquals( x + 1, p.x );

    PatrolSprite patrol = s.patrols[2];
    patrol.setPatrol( 2, 2 );
    patrol.x = Bounds.maxX - 1;
    patrol.y = 40;
    s.update();
    assertEquals( 3, patrol.state );
    assertEquals( 42, patrol.y );
    s.update();
    assertEquals( Bounds.maxX - 1, patrol.x );

    // An offset of 15 is under the 16-pixel reach; the patrol has type 2, so the score gains 1 + 2
    // = 3.
    patrol.x = p.x + 15;
    patrol.y = p.y;
    s.update();
    assertTrue( patrol.stopped );
    assertEquals( 3, s.score );
    // Drawing is expected to finish the stopped patrol, after which update replaces it with a new
    // one.
    for ( int i = 0; i < 6; i++ )
      s.draw( g );
    s.update();
    assertNotSame( patrol, s.patrols[2] );

    // At maxX the next move lands on maxX + 1, beyond the field.
    p.x = Bounds.maxX;
    s.update();
    assertTrue( p.stopped );
    while ( !p.finished )
      s.draw( g );
    s.update();
    assertTrue( shown( NameEntryForm.class ) instanceof NameEntryForm );
  }

  @Test
  public void pauseStopsPlayAndMusicUntilAKey() throws Exception
  {
    Sprite p = play( false ).player;
    assertEquals( Player.STARTED, SoundManager.player.getState() );
    BarbarianSnake.instance.pauseApp();
    assertEquals( 17, GameCanvas.state );
    // The 150 ms lets any update already under way finish before y is sampled.
    Thread.sleep( 150 );
    int y = p.y;
    Thread.sleep( 300 );
    assertEquals( y, p.y );
    assertEquals( Player.PREFETCHED, SoundManager.player.getState() );
    press( Canvas.FIRE );
    assertEquals( 11, GameCanvas.state );
    Thread.sleep( 300 );
    // After FIRE the thread runs again and the player, left to its start direction, moves up.
    assertTrue( p.y < y );
    GameCanvas.screen.pause();
    GameCanvas.setState( 14 );
    // A pause outside play is expected to leave state 14 unchanged.
    BarbarianSnake.instance.pauseApp();
    assertEquals( 14, GameCanvas.state );
  }

  @Test
  public void nameIsRecordedInItsPlace() throws Exception
  {
    play( true ).score = 7;
    GameCanvas.scores.removeAllElements();
    GameCanvas.addScore( 9, "Al", 0 );
    GameCanvas.addScore( 2, "Bo", 0 );
    NameEntryForm form = new NameEntryForm( Text.get( 9 ) );
    form.nameField.setString( " " );
    // A blank name with OK is expected to keep the state at 11.
    form.nameField.notifyStateChanged();
    assertNotNull( form.okCommand );
    form.commandAction( form.okCommand, form );
    assertEquals( 11, GameCanvas.state );
    form.commandAction( form.deleteCommand, form );
    assertNull( form.deleteCommand );
    form.nameField.setString( "Cy" );
    form.nameField.notifyStateChanged();
    form.commandAction( form.okCommand, form );
    // 7 beats 2 but not 9, so Cy goes between them.
    assertEquals( "[9 Al, 7 Cy, 2 Bo]", GameCanvas.scores.toString() );
    assertEquals( GameCanvas.scores, Resources.load( GameCanvas.store ) );
    assertEquals( 14, GameCanvas.state );
    assertSame( canvas, shown( GameCanvas.class ) );
  }

  @Test
  public void tableKeepsFiveInEitherOrder()
  {
    GameCanvas.scores.removeAllElements();
    // With type 1 each larger score goes last, so the sixth, 6, is dropped.
    for ( int i = 1; i <= 6; i++ )
      GameCanvas.addScore( i, "N", 1 );
    assertEquals( "[1 N, 2 N, 3 N, 4 N, 5 N]", GameCanvas.scores.toString() );
  }
}

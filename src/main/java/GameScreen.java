/*
 * The game in play: the player's Sprite, three PatrolSprites and the score. Its thread updates
 * them and repaints the canvas about every 100 ms until the player has left the field and died.
 */
import java.util.Random;
import javax.microedition.lcdui.Graphics;

public class GameScreen implements Runnable
{
  public Sprite player;
  public PatrolSprite[] patrols = new PatrolSprite[3];
  public int score = 0;
  Thread thread = null;
  Random random = new Random();

  GameScreen ()
  {
    player = new Sprite( 0, ( Bounds.minX + Bounds.maxX ) / 2, ( Bounds.minY + Bounds.maxY ) / 2 );
    for ( int i = 0; i < 3; i++ )
      patrols[i] = newPatrol( i );
  }

  PatrolSprite newPatrol( int type )
  {
    PatrolSprite patrol = new PatrolSprite( type, Bounds.minX + random.nextInt( Bounds.maxX - Bounds.minX ),
      Bounds.minY + random.nextInt( Bounds.maxY - Bounds.minY ) );
    patrol.setPatrol( random.nextInt( 4 ), 2 + random.nextInt( 2 ) );
    return patrol;
  }

  public void start()
  {
    thread = new Thread( this );
    thread.start();
  }

  public void pause()
  {
    thread = null;
  }

  public void run()
  {
    while ( thread == Thread.currentThread() )
    {
      update();
      BarbarianSnake.canvas.repaint();
      try { Thread.sleep( 100 ); } catch ( Exception e ) {}
    }
  }

  public void update()
  {
    player.move();
    if ( player.x < Bounds.minX || player.x > Bounds.maxX || player.y < Bounds.minY || player.y > Bounds.maxY )
      player.stopped = true;
    for ( int i = 0; i < 3; i++ )
    {
      PatrolSprite patrol = patrols[i];
      patrol.update();
      if ( !patrol.stopped && Math.abs( patrol.x - player.x ) < 16 && Math.abs( patrol.y - player.y ) < 16 )
      {
        patrol.stopped = true;
        score += 1 + patrol.type;
      }
      if ( patrol.finished )
        patrols[i] = newPatrol( patrol.type );
    }
    if ( player.finished )
    {
      // The game is over: the thread ends, the music stops and the name is asked for.
      thread = null;
      SoundManager.stop();
      GameCanvas.display.setCurrent( new NameEntryForm( Text.get( 9 ) ) );
    }
  }

  public void draw( Graphics g )
  {
    g.setColor( 0 );
    g.fillRect( 0, 0, 208, 208 );
    for ( int i = 0; i < 3; i++ )
      patrols[i].draw( g );
    player.draw( g );
    g.setColor( 0xFFFFFF );
    g.drawString( Text.get( 6 ) + score, 0, 0, Graphics.TOP | Graphics.LEFT );
  }
}

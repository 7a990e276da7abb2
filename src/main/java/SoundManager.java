/*
 * The game's music: entry 1 of the pack, played in a loop through one Player made on first use.
 */
import java.io.ByteArrayInputStream;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

class SoundManager
{
  static Player player = null;

  static void play()
  {
    try
    {
      if ( player == null )
      {
        Resources.prepare();
        Resources.open( "/1" );
        byte[] data = Resources.readBytes( 1 );
        Resources.prepare();
        player = Manager.createPlayer( new ByteArrayInputStream( data ), "audio/midi" );
        player.setLoopCount( -1 );
      }
      player.start();
    }
    catch ( Exception e ) {}
  }

  static void stop()
  {
    try
    {
      if ( player != null )
        player.stop();
    }
    catch ( Exception e ) {}
  }
}

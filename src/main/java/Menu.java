/*
 * Title menu: Play starts a game, High scores shows the table and Exit ends the MIDlet.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

class Menu extends List implements CommandListener
{
  Menu ()
  {
    super( Text.get( 0 ), IMPLICIT );
    append( Text.get( 3 ), null );
    append( Text.get( 4 ), null );
    append( Text.get( 5 ), null );
    setCommandListener( this );
  }

  public void commandAction( Command c, Displayable d )
  {
    if ( getSelectedIndex() == 2 )
    {
      BarbarianSnake.canvas.midlet.notifyDestroyed();
      return;
    }
    GameCanvas.setState( getSelectedIndex() == 0 ? 11 : 14 );
    GameCanvas.display.setCurrent( BarbarianSnake.canvas );
  }
}

/*
 * Text-entry form that records a score under the typed name. itemStateChanged adds OK and delete
 * commands once the field holds text and drops delete again when it is empty. commandAction either
 * saves the score and returns to the canvas, or removes the last character.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.TextField;

class NameEntryForm extends Form implements CommandListener, ItemStateListener
{
  private GameCanvas game;
  public TextField nameField;
  public Command okCommand, deleteCommand;
  
  NameEntryForm ( String title )
  {
    super( title );
    game = BarbarianSnake.canvas;
    nameField = new TextField( Text.get( 8 ), "", 12, TextField.ANY );
    append( nameField );
    setCommandListener( this );
    setItemStateListener( this );
  }

  public void commandAction( Command c, Displayable d )
  {
    if ( c == okCommand && nameField.getString().trim().length() > 0 )
    {
      // OK is acted on only when the trimmed name is not blank; the score is added and the scores
      // are saved to the store before the state changes to 14.
      GameCanvas.addScore( GameCanvas.currentScore(), nameField.getString(), Bounds.scoreType );

      Resources.save(GameCanvas.scores, GameCanvas.store);
      
      try { Thread.sleep(1000); } catch(Exception e) {}
      GameCanvas.setState( 14 );
      game.showNotify();
      GameCanvas.display.setCurrent(BarbarianSnake.canvas);
    }
    else if ( c == deleteCommand )
    {
      nameField.setString(nameField.getString().substring(0, nameField.getString().length()-1));
      // Reporting the change lets a registered ItemStateListener remove the delete command once
      // the last character is gone.
      nameField.notifyStateChanged();
    }
  }

  public void itemStateChanged( Item i )
  {
    if ( i == nameField )
    {
      if ( nameField.getString().length() > 0 && ( okCommand == null || deleteCommand == null  ) )
      {
        if ( okCommand != null )
          removeCommand( okCommand );
        if ( deleteCommand != null )
          removeCommand( deleteCommand );

        okCommand = new Command( Text.get( 2 ), Command.OK, 1 );
        deleteCommand = new Command( Text.get( 1 ), Command.CANCEL, 1 );
        addCommand( okCommand );
        addCommand( deleteCommand );
      }
      else if ( nameField.getString().length() <= 0 && deleteCommand != null )
      {
        removeCommand( deleteCommand );
        deleteCommand = null;
      }        
    }
  }
}

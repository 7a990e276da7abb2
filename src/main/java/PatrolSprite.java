/*
 * Sprite that patrols inside the Bounds limits. update moves it back and forth along a main axis
 * set by state, reversing at the edges, and along the other axis according to subState, while draw
 * loops the animation for its type. The sheet is read once from a resource and shared by every
 * instance, and setPatrol chooses both directions. Once stopped is set, the sprite stops moving and
 * draw plays sequence 3, raising finished when that sequence ends.
 */
import javax.microedition.lcdui.Graphics;

public class PatrolSprite
{
  public int x;
  public int y;
  public int type;
  public int frame = 0;
  public int turn = 0;
  public boolean finished;
  public boolean stopped;
  public int state;
  public int subState;
  public int step;
  int phase = 0;
  
  /**
   * TINY gives 208/240 = 0, clamped to 1, SMALL gives 208/120 = 1 and
   * MEDIUM gives 208/80 = 2, so a type 2 sprite moves two units per update.
   */
  public static final int TINY_SCALE = Math.max(208/240,1);
  public static final int SMALL_SCALE = Math.max(208/120,1);
  public static final int MEDIUM_SCALE = Math.max(208/80,1);

  static SpriteSheet sheet = null;

  public static final int typeIndex[] = { 0, 1, 2 };
  
  PatrolSprite ()
  {
    this(0,0,0);
  }

  PatrolSprite(  int type, int x, int y )
  {
    if ( sheet == null )
    {
      Resources.prepare( );
      Resources.open( "/1" );

      byte[] data = Resources.readBytes( 5 );
      Resources.prepare();
      sheet = new SpriteSheet();
      sheet.load(data, 0);

      sheet.addSequence(0, 0, 5, 0);
    }

    this.type = type;
    this.x = x;
    this.y = y;

    switch ( this.type )
    {
      case 0:
        step = TINY_SCALE;
        break;
      case 1:
        step = SMALL_SCALE;
        break;
      case 2:
        step = MEDIUM_SCALE;
        break;
    }
    
    finished = false;
    stopped = false;
  }

  public void draw( Graphics g )
  {
    if (stopped)
    {
      g.setClip(0,0,208,208);
      sheet.paintFrame(g, 3, frame, x, y, 0);
      frame++;
      if ( frame == sheet.frameCount(3) ) 
        finished = true;
      frame%=sheet.frameCount(3);
      return;
    }
    
    g.setClip(0,0,208,208);
    sheet.paintFrame(g, typeIndex[type], frame, x, y, 0);
    frame++;
    frame%=sheet.frameCount(typeIndex[type]);
  }

  public void update( )
  {
    if ( stopped )
      return;
    
    switch ( state )
    {
      case 0: /* up */
        y-= step;
        if ( y < Bounds.minY )
          state = 1;
        break;
      case 1: /* down */
        y+= step;
        if ( y >= Bounds.maxY )
          state = 0;
        break;
      case 2: /* right */
        x+= step;
        if ( x >= Bounds.maxX )
          state = 3;
        break;
      case 3: /* left */
        x-= step;
        if ( x < Bounds.minX )
          state = 2;
        break;
    }

    // Vertical main motion pairs with horizontal sub motion and the reverse; a subState other than
    // 2 or 3 leaves the cross axis still. The far limits here are subMaxX and subMaxY, not maxX
    // and maxY.
    if ( state == 1 || state == 0 )
    {
      if ( subState == 3 )
      {
        x-= step;
        if ( x < Bounds.minX )
          subState = 2;
      }
      else if ( subState == 2 )
      {
        x+= step;
        if ( x >= Bounds.subMaxX )
          subState = 3;
      }
    }
    else
    {
      if ( subState == 3 )
      {
        y-= step;
        if ( y < Bounds.minY )
          subState = 2;
      }
      else if ( subState == 2 )
      {
        y+= step;
        if ( y >= Bounds.subMaxY )
          subState = 3;
      }
    }
  }

  public void setPatrol( int direction, int mode )
  {
    state = direction;
    subState = mode;
  }
}

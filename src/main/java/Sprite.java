/*
 * Animated sprite that moves in one of four directions, drawn from a sprite sheet that is read
 * from a resource on first construction and shared by every instance. setDirection picks the
 * animation row, move shifts the position by speed, and draw paints the current frame and then
 * advances it. Once stopped is set, move does nothing and draw plays sequence 0 instead, raising
 * finished after its last frame.
 */
import javax.microedition.lcdui.Graphics;

public class Sprite
{
  public int x;
  public int y;
  public int kind;
  public int pose;
  public int baseFrame;
  public int frame;
  public int direction;
  public boolean finished;
  public boolean stopped;
  public int speed;

  static SpriteSheet sheet = null;

  /**
   * 208/120 gives 1, so scale is 1; it becomes the default speed of every sprite.
   */
  public static final int scale = Math.max(208/120,1);

  Sprite ()
  {
    this(0,0,0);
  }
  
  Sprite (  int type, int x, int y )
  {
    
    if ( sheet == null )
    {
      Resources.prepare( );
      Resources.open( "/1" );

      byte[] data = Resources.readBytes( 0 );
      Resources.prepare();
      sheet = new SpriteSheet();
      sheet.load(data, 0);

      sheet.addSequence(0, 0, -1, 0);
    }

    kind = type;
    this.x = x;
    this.y = y;
    
    switch ( kind )
    {
      case 0:
        baseFrame = 0;
        pose = 0;
        break;
    }

    frame = 0;
    finished = false;
    stopped = false;
    speed = scale;
  }

  public void setDirection( int direction )
  {
    this.direction = direction;
    pose = baseFrame + this.direction;
  }

  public void draw( Graphics g )
  {
    if (stopped)
    {
      g.setClip(0,0,208,208);
      sheet.paintFrame(g, 0, frame, x, y, 0);
      frame++;
      if ( frame == sheet.frameCount(0) ) 
        finished = true;
      frame%=sheet.frameCount(0);
      return;
    }
    
    switch (kind)
    {
      case 0:
      case 1:
      case 2:
        g.setClip(0,0,208,208);
        // Each kind owns four consecutive sequences after sequence 0, one per direction; for kind
        // 1 facing right (2) the index is 1+4+2 = 7.
        sheet.paintFrame(g, 1+4*kind+direction, frame, x, y, 0);
        frame++;
        frame%=sheet.frameCount(1+4*kind+direction);
        break;
    }
  }

  public void move( )
  {
    if ( stopped )
      return;
    switch ( kind )
    {
      case 0:
      case 1:
      case 2:
        switch ( direction )
        {
          case 0: /* up */
            y-= speed;
            break;
          case 1: /* down */
            y+= speed;
            break;
          case 2: /* right */
            x+= speed;
            break;
          case 3: /* left */
            x-= speed;
            break;
        }
    }
  }
}

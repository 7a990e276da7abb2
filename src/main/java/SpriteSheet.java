/*
 * Frames of one size in a PNG strip, grouped in sequences of first frame, frame count and
 * transform. The data holds the frame width and height, the number of sequences and three bytes
 * for each, then the PNG.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class SpriteSheet
{
  int width, height;
  int[] first = new int[16], count = new int[16], transform = new int[16];
  Image image;

  void load( byte[] data, int offset )
  {
    width = data[offset];
    height = data[offset + 1];
    int start = offset + 3 + 3 * data[offset + 2];
    image = Image.createImage( data, start, data.length - start );
    for ( int i = offset + 3; i < start; i += 3 )
      addSequence( ( i - offset ) / 3 - 1, data[i], data[i + 1], data[i + 2] );
  }

  void addSequence( int index, int firstFrame, int frames, int transform )
  {
    first[index] = firstFrame;
    count[index] = frames < 0 ? image.getWidth() / width - firstFrame : frames;
    this.transform[index] = transform;
  }

  int frameCount( int index )
  {
    return count[index];
  }

  void paintFrame( Graphics g, int index, int frame, int x, int y, int anchor )
  {
    g.drawRegion( image, ( first[index] + frame ) * width, 0, width, height, transform[index], x, y,
      anchor );
  }
}

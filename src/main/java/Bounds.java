/*
 * The playing field, below a line for the score: patrols turn back on their main axis outside
 * minX..maxX and minY..maxY and on their cross axis at subMaxX and subMaxY. scoreType is the order
 * of the score table: 0 puts higher points first, 1 lower.
 */
class Bounds
{
  public static int minX = 0;
  public static int minY = 18;
  public static int maxX = 158;
  public static int maxY = 158;
  public static int subMaxX = 158;
  public static int subMaxY = 158;
  public static int scoreType = 0;
}

/*
 * The strings the game shows, by number.
 */
class Text
{
  static final String[] strings = { "Barbarian Snake", "Delete", "OK", "Play", "High scores",
    "Exit", "Score ", "Paused", "Name", "Game over" };

  static String get( int index )
  {
    return strings[index];
  }
}

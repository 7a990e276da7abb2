/*
 * Reads entries of a resource pack, a row of int lengths each followed by its bytes, and keeps the
 * score table in the record store, a record a line.
 */
import java.io.DataInputStream;
import java.util.Vector;
import javax.microedition.rms.RecordStore;

class Resources
{
  /**
   * Holds the resource name that readBytes opens; prepare resets it to null.
   */
  static String pack = null;

  static void prepare()
  {
    pack = null;
  }

  static void open( String name )
  {
    pack = name;
  }

  static byte[] readBytes( int index )
  {
    try
    {
      DataInputStream in = new DataInputStream( Resources.class.getResourceAsStream( pack ) );
      byte[] data = null;
      // Entries are read in sequence from the start, each time replacing data, so index 1 returns
      // the second entry; any exception, such as a missing resource or short data, gives null.
      for ( int i = 0; i <= index; i++ )
      {
        data = new byte[in.readInt()];
        in.readFully( data );
      }
      in.close();
      return data;
    }
    catch ( Exception e )
    {
      return null;
    }
  }

  static void save( Vector scores, String store )
  {
    try
    {
      // Deleting first makes record ids start again at 1, which load relies on; the failure when
      // no store exists is ignored.
      try { RecordStore.deleteRecordStore( store ); } catch ( Exception e ) {}
      RecordStore rs = RecordStore.openRecordStore( store, true );
      for ( int i = 0; i < scores.size(); i++ )
      {
        byte[] line = ( (String) scores.elementAt( i ) ).getBytes();
        rs.addRecord( line, 0, line.length );
      }
      rs.closeRecordStore();
    }
    catch ( Exception e ) {}
  }

  static Vector load( String store )
  {
    Vector scores = new Vector();
    try
    {
      RecordStore rs = RecordStore.openRecordStore( store, true );
      // Ids are read from 1 to the record count; an error partway returns the lines read so far.
      for ( int id = 1; id <= rs.getNumRecords(); id++ )
        scores.addElement( new String( rs.getRecord( id ) ) );
      rs.closeRecordStore();
    }
    catch ( Exception e ) {}
    return scores;
  }
}

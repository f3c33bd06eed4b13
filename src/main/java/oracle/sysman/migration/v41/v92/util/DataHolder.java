package oracle.sysman.migration.v41.v92.util;

/* ----===============//// D A T A H O L D E R //\\\\================----
    Holds the data that Crypt enciphers or deciphers and hands it out
    one 8-byte set at a time; each processed set is put back in its place.
    The data length is a multiple of 8 (Crypt pads it).
    ----===================================================---- */
public class DataHolder {

  private byte[] data;
  private int    getPos = 0;
  private int    putPos = 0;

  public DataHolder( byte[] data ) {
    this.data = data.clone();
  }

  /* Returns a copy of the next 8 bytes */
  public byte[] getSet() {
    byte[] set = new byte[8];
    System.arraycopy( data, getPos, set, 0, 8 );
    getPos += 8;
    return set;
  }

  /* Stores the 8 processed bytes in the place of the next set */
  public void putSet( byte[] set ) {
    System.arraycopy( set, 0, data, putPos, 8 );
    putPos += 8;
  }

  /* Returns all the data, processed sets included */
  public byte[] getResult() {
    return data;
  }
}

package oracle.sysman.migration.v41.v92.util;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/* ----===============//// D E S //\\\\================----
    The DES block cipher engine used by Crypt, handed on to the JDK's
    DES in ECB mode with no padding: setKeys takes the 8-byte key, each
    call enciphers or deciphers whole 8-byte blocks in place, and
    nullKeys forgets the key.
    ----===================================================---- */
public class DES {

  private SecretKeySpec key = null;

  public DES() {
    super();
  }

  public void setKeys( byte[] keyBytes ) {
    this.key = new SecretKeySpec( keyBytes, 0, 8, "DES" );
  }

  public void nullKeys() {
    this.key = null;
  }

  /* Enciphers the first 'blocks' 8-byte blocks of data in place */
  public void desEncryption( byte[] data, int blocks ) throws CryptException {
    run( Cipher.ENCRYPT_MODE, data, blocks );
  }

  /* Deciphers the first 'blocks' 8-byte blocks of data in place */
  public void desDecryption( byte[] data, int blocks ) throws CryptException {
    run( Cipher.DECRYPT_MODE, data, blocks );
  }

  private void run( int mode, byte[] data, int blocks ) throws CryptException {
    if( this.key == null ) {
      throw new CryptException( "No DES key set" );
    }
    int length = blocks * 8;
    if( blocks < 1 || data == null || data.length < length ) {
      throw new CryptException( "Data does not hold " + blocks + " 8-byte blocks" );
    }
    try {
      Cipher cipher = Cipher.getInstance( "DES/ECB/NoPadding" );
      cipher.init( mode, this.key );
      cipher.doFinal( data, 0, length, data, 0 );
    } catch( GeneralSecurityException e ) {
      throw new CryptException( e.toString() );
    }
  }
}

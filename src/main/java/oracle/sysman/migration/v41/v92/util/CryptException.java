package oracle.sysman.migration.v41.v92.util;

/* ----===============//// C R Y P T E X C E P T I O N //\\\\=========----
    Thrown by the DES engine when a block cannot be enciphered or
    deciphered (no key set, or a block of the wrong size).
    ----===================================================---- */
public class CryptException extends Exception {

  public CryptException( String message ) {
    super( message );
  }
}

package oracle.sysman.migration.v41.v92.util;

/* ----===============//// C R Y P T //\\\\================----
    ----===================================================---- */
public class Crypt {

  private   DES desEngine;
  
  /* ----===============-----------------------------------------------
    *  Crypt
    *    Crypt():Void
    *  Description: Constructor
    * ---============== ----------------------------------------------- */                  
  public Crypt() {
    super();
    this.desEngine = new DES();
  }

  /* ----===============-----------------------------------------------
    *  encrypt
    *    encrypt(String,String):String
    *  Description: 
    *  Accepts an ASCII string representing the text to be encrypted and 
    *  an ASCII string containing the password for the encypting key.
    *  Encrypt this data and return the result as an ASCII string of hex
    *  numbers using the ASCII to/from method 
    * ---============== ----------------------------------------------- */                  
  public String encrypt( String data, String password ) {
    byte byteArr[];
    String retVal;   
    if( data.length()<=0 ) {
      return data;
    }
    byteArr = encryptAsByteArray( data, password );
    retVal = byteArrayToAsciiString( byteArr );
    return retVal;
  }
  
  /* ----===============-----------------------------------------------
    *  encryptAsByteArray
    *    encryptAsByteArray(String,String):byte[]
    *  Description: 
    *  Accepts an ASCII string representing the text to be encrypted and 
    *  an ASCII string containing the password for the encypting key.
    *  Encrypt this data and return the result as a byte stream
    * ---============== ----------------------------------------------- */                  
  public byte[] encryptAsByteArray( String data, String password ) {

    if( data.length()<=0 ) {
      return data.getBytes();
    }
    data = padString( data );
    password = padString( password );      
    return encryptAsByteArray( data.getBytes(), password.getBytes() );
  }

  /* ----===============-----------------------------------------------
    *  encryptAsByteArray
    *    encryptAsByteArray(byte[],byte[]):byte[]
    *  Description: 
    *  Accepts a byte stream array representing the text to be encrypted 
    *  and another array representing the password for the encypting key.
    *  Encrypt this data and return the result as a byte array.
    *  To decrypt the data you must know whether to use ASCII to/from  
    *  convertors.
    * ---============== ----------------------------------------------- */                  
  synchronized public byte[] encryptAsByteArray( byte[] databytes, byte[] passwordbytes ) {
    byte   passwordSize[];
    int    datalength;
    DataHolder dataHolder = null;
    if( databytes.length<=0 ) {
      return databytes;
    }
    databytes = padBytes( databytes );
    passwordbytes = padBytes( passwordbytes );      
    datalength = databytes.length;
    passwordSize = new byte[8];
    for( int i=0; i<8; ++i ) {
      passwordSize[i] = passwordbytes[i];
    }
    this.desEngine.setKeys( passwordSize );
    dataHolder = new DataHolder( databytes );

    for( int i=0; i<datalength; i+=8 ) {
      byte[] encryptedData;
      encryptedData = dataHolder.getSet();
      try {
        this.desEngine.desEncryption( encryptedData, 1 );
      } catch(CryptException c ) {
        System.out.println( "Caught cryptException" );
      }
      dataHolder.putSet( encryptedData );
    }
    this.desEngine.nullKeys();
    return dataHolder.getResult();
  }

  /* ----===============-----------------------------------------------
    *  decrypt
    *    decrypt(String,String):String
    *  Description: 
    *  Accepts a String object representing the ASCII text that is to be
    *  decrypted and a string containing the password to use for decryption
    *  keys.  Return a string containing the decrypted data.
    *  WARNING - since this is an ASCII stream the resulting string will
    *  have trailing blanks stripped off. 
    * ---============== ----------------------------------------------- */                  
  synchronized public String decrypt( String data, String password ) {
    byte   bytArr[];
    String decryptedString = null;
    if( data.length()<=0 ) {
      return data;
    }
    bytArr = asciiStringToByteArray( data );
    decryptedString = new String( decryptAsByteArray( bytArr, password.getBytes() ) );
    return decryptedString.trim();
  }
  
  /* ----===============-----------------------------------------------
    *  decryptAsByteArray
    *    decryptAsByteArray(byte[],byte[]):byte[]
    *  Description: 
    *  Accepts a byte array representing the data to be decrypted and 
    *  a byte array containing the password for the decypting key.
    *  Decrypt this data and return the result as a byte array.
    * ---============== ----------------------------------------------- */                  
  synchronized public byte[] decryptAsByteArray( byte[] databytes, byte[] passwordbytes ) {
    byte   passwordSize[];
    int    datalength;
    DataHolder dataHolder = null;
    if( databytes.length<=0 ) {
      return databytes;
    }
    passwordbytes = padBytes( passwordbytes );
    datalength = databytes.length;
    passwordSize = new byte[8];
    for( int i=0; i<8; ++i ) {
      passwordSize[i] = passwordbytes[i];
    }      
    this.desEngine.setKeys( passwordSize );
    dataHolder = new DataHolder( databytes );
    for( int i=0; i<datalength; i+=8 ) {
      byte[] decryptedData;
      decryptedData = dataHolder.getSet();
      try {
        this.desEngine.desDecryption( decryptedData, 1 );
      } catch(CryptException c ) {
        System.out.println( "Caught cryptException" );
      }
      dataHolder.putSet( decryptedData );
    }
    this.desEngine.nullKeys();
    return this.stripSpaceBytes( dataHolder.getResult() );
  }

  /* ----===============-----------------------------------------------
    *  close
    *    close():void
    *  Description: 
    *  garbage collection assistance routine
    * ---============== ----------------------------------------------- */                  
  public void close() {
    this.desEngine.nullKeys();
    this.desEngine = null;
  }

  /* ----===============-----------------------------------------------
    *  stripSpaceBytes
    *    stripSpaceBytes( byte[] ):byte[]
    *  Description: 
    *  Deletes any trailing spaces from the passed byte array and returns
    *  a byte array
    * ---============== ----------------------------------------------- */     
  private byte[] stripSpaceBytes( byte[] inputBytes ) {
    int i;
    int endOfArray;
    endOfArray = 0;
    for( i=inputBytes.length-1; i>=0; --i ) {
      if( inputBytes[i] !=(byte)32 ) {
        endOfArray = i+1;
        i = -1;
      }
    }
    byte  rArray[];    
    if( endOfArray == 0 ) {
      rArray = new byte[endOfArray];
    } else {
      rArray = new byte[endOfArray];
      System.arraycopy( inputBytes, 0, rArray, 0, endOfArray );
    }
    return rArray;
  }

  /* ----===============-----------------------------------------------
    *  padBytes
    *    padBytes( byte[] ):byte[]
    *  Description: 
    *  Checks the length of the passed byte[].  If the length is 
    *  lesser than the mod value, it pads the passed byte array with 
    *  space bytes and returns the new byte array
    * ---============== ----------------------------------------------- */     
  private byte[] padBytes( byte[] inputBytes ) {
    int pad, padlength, modulo, datalength, mod, totallength;
    padlength=0;
    modulo=0;
    datalength = inputBytes.length;
    mod        = 8;
    // Deal with case of small array size
    if( datalength < mod ) {
      padlength = mod-datalength;
    } else {
      modulo = datalength%mod;
      if( modulo > 0 ) {
        padlength = mod-modulo;
      }
    }
    if( padlength == 0 ) {
      return inputBytes;
    }
    byte[] byteArr;
    byte   spaceByte = (byte)32;
    byteArr = new byte[datalength + padlength];
    for( pad=0; pad<datalength; ++pad ) {
      byteArr[pad] = inputBytes[pad];
    }
    totallength = datalength+padlength;
    for( pad=datalength; pad<totallength; ++pad ) {
      byteArr[pad] = spaceByte;
    }     
    return byteArr;
  }

  /* ----===============-----------------------------------------------
    *  padString
    *    padString( string ):string
    *  Description: 
    *  Checks the length of the passed string.  If the length is 
    *  lesser than the mod value, it pads the passed string with 
    *  space bytes and returns the new string
    * ---============== ----------------------------------------------- */     
  private String padString( String inputString ) {
    String padString = null;
    char   pad[];
    int    idx;
    int    padlength, modulo, datalength, mod;
    padlength=0;
    modulo=0;
    datalength = inputString.length();
    mod        = 8;
    // Deal with case of small string size
    if( datalength < mod ) {
      padlength = mod-datalength;
    } else {
      modulo = datalength%mod;
      if( modulo > 0 ) {
        padlength = mod-modulo;
      }
    }
    if( padlength != 0 ) {
      pad = new char[padlength];
      for( idx=0; idx<padlength; ++idx ) {
        pad[idx] = (char)32;
      }
      padString = new String( pad );
      inputString = inputString.concat( padString );
    }
    return inputString;
  }

  /* ----===============-----------------------------------------------
    *  ASCII to/from hex convertors
    * ---============== ----------------------------------------------- */     
    // Convert the low / high nibble of a byte to a hex digit character
  private static char byteToAsciiLN( byte b ) {
    return Character.forDigit( b & 0x0F, 16 );
  }
  private static char byteToAsciiHN( byte b ) {
    return Character.forDigit( (b >>> 4) & 0x0F, 16 );
  }
  // Combine two hex digit characters into a byte
  private static byte nibblesToByte(char highNibble, char lowNibble) {
    byte returnVal;
    returnVal = (byte)((( (byte)Character.digit( highNibble, 16 )) << 4) | 
              (byte)Character.digit( lowNibble, 16 ) & 0x0F);
    return returnVal;
  }

  // Convert a string of hex digits into a byte array
  public static byte[] asciiStringToByteArray( String asciiString ) {
    // if there is an odd number of digits then 
    // hi-Order byte has to be 0x0N
    if( (asciiString.length()%2) != 0 ) {
      asciiString = "0"+asciiString;
    }
    byte byteArray[];
    int  i, lengthByHalf;
    char asciiCharArray[];
    int  length = asciiString.length();
    lengthByHalf = length/2;
    byteArray = new byte[lengthByHalf];
    asciiCharArray = new char[length];
    asciiString.getChars( 0, length, asciiCharArray, 0 );
    for( i=0; i<lengthByHalf; ++i ) {
      byteArray[i] = nibblesToByte( asciiCharArray[i*2], asciiCharArray[i*2+1] );
    }
    return byteArray;
  }
  // Convert a byte array into a string of hex
  public static String byteArrayToAsciiString( byte[] byteArray ) {
    StringBuffer sb = new StringBuffer( byteArray.length * 2 );
    for( int i=0; i < byteArray.length; ++i ) {
      sb.append( byteToAsciiHN( byteArray[i] ));
      sb.append( byteToAsciiLN( byteArray[i] ));
    }
    return sb.toString();
  }
}

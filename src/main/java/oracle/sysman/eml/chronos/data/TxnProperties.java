/*
 * Holds a fixed, ordered registry of property keys for HTTP and ping transactions and steps, and
 * answers lookups against it. Each PropertyKey records a name, an nlsid, a value type code, an
 * encrypted flag, the transaction, step and stepgroup type numbers it applies to, and whether it
 * varies by beacon. A static block fills the shared proplist once the key constants exist. Every
 * lookup walks that list in insertion order, filters keys by the applicability arrays and the
 * beacon flag, and copies the matches into a new array. PropertyKey.validate checks a value's Java
 * class against the key's type code, and main prints the filtered lists for one type number.
 */
package oracle.sysman.eml.chronos.data;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

/* 
 * property name, nlsid, type, encrypted flag, 
 * list of txn types where valid, list of step types where valid,
 * list of stepgroup types where valid, 
 * property varies by beacon?
 */

public class TxnProperties {

  /**
   * Registry walked by every lookup. Its insertion order in the static block sets the order of
   * returned arrays and decides which key getPropertyKey finds first. Within the code shown it is
   * written only during class initialization.
   */
  private static Vector proplist = new Vector();
  /**
   * Applicability sets passed into several keys: txn_types_0 marks keys valid for both transaction
   * types 1 and 2, and the other arrays hold a single type. Keys keep the array itself, so
   * changing an element would change every key holding that array.
   */
  private static int txn_types_0[] = {1, 2};
  private static int txn_types_1[] = {1};
  private static int txn_types_2[] = {2};
  /**
   * Keys whose constants start with PING use step type 2. The keys given a step list that are not
   * PING keys use step type 1.
   */
  private static int step_types_1[] = {1};
  private static int step_types_2[] = {2};

  /**
   * Each constant passes, in order, name, nlsid, type code, encrypted flag, txn types, step types,
   * stepgroup types and variesByBeacon. A null types array makes the key invalid for every type of
   * that kind, so url is valid only for txn type 1 and step type 1.
   */
  public static final PropertyKey HTTP_URL =
    new PropertyKey( "url", 0, PropertyKey.STRING_TYPE, false,
                     txn_types_1, step_types_1,
                     null, true );

  /**
   * Typed CHAR_TYPE, so validate accepts only a Character value for this key; a String such as
   * "GET" is rejected.
   */
  public static final PropertyKey HTTP_METHOD =
    new PropertyKey( "http_method", 0, PropertyKey.CHAR_TYPE, false,
                     txn_types_1, step_types_1,
                     null, true );

  public static final PropertyKey HTTP_HEADERS =
    new PropertyKey( "headers", 0, PropertyKey.STRING_TYPE, false,
                     null, step_types_1,
                     null, false );

  /**
   * post_data and authpwd are the only keys built with the encrypted flag set.
   */
  public static final PropertyKey HTTP_POST_DATA =
    new PropertyKey( "post_data", 0, PropertyKey.STRING_TYPE, true,
                     null, step_types_1,
                     null, false );

  public static final PropertyKey HTTP_REQUEST_MODE =
    new PropertyKey( "req_mode", 0, PropertyKey.NUM_TYPE, false,
                     null, step_types_1,
                     null, false );

  /**
   * Valid for both transaction types but for no step type, and marked as varying by beacon.
   */
  public static final PropertyKey INTERVAL =
    new PropertyKey( "Collection Interval", 0, PropertyKey.NUM_TYPE, false,
                     txn_types_0, null,
                     null, true );

  public static final PropertyKey HTTP_SUCCESS_STRINGS =
    new PropertyKey( "SuccessString", 0, PropertyKey.STRING_TYPE, false,
                     txn_types_1, step_types_1,
                     null, false );

  public static final PropertyKey HTTP_FAILURE_STRINGS =
    new PropertyKey( "FailureString", 0, PropertyKey.STRING_TYPE, false,
                     txn_types_1, step_types_1,
                     null, false );

  public static final PropertyKey HTTP_AUTH_REALM =
    new PropertyKey( "authrealm", 0, PropertyKey.STRING_TYPE, false,
                     txn_types_1, step_types_1,
                     null, false );

  public static final PropertyKey HTTP_AUTH_USER =
    new PropertyKey( "authuser", 0, PropertyKey.STRING_TYPE, false,
                     txn_types_1, step_types_1,
                     null, false );

  public static final PropertyKey HTTP_AUTH_PASSWD =
    new PropertyKey( "authpwd", 0, PropertyKey.STRING_TYPE, true,
                     txn_types_1, step_types_1,
                     null, false );

  public static final PropertyKey HTTP_ANCHOR_HINT =
    new PropertyKey( "anchor_hint", 0, PropertyKey.CHAR_TYPE, false,
                     null, step_types_1,
                     null, false );

  public static final PropertyKey HTTP_HIDDEN_INPUT_HINT =
    new PropertyKey( "hidden_input_hint", 0, PropertyKey.STRING_TYPE, false,
                     null, step_types_1,
                     null, false );

  public static final PropertyKey HTTP_TIMEOUT =
    new PropertyKey( "timeout", 0, PropertyKey.NUM_TYPE, false,
                     txn_types_1, null,
                     null, true );

  public static final PropertyKey HTTP_CONN_TIMEOUT =
    new PropertyKey( "connection_timeout", 0, PropertyKey.NUM_TYPE, false,
                     txn_types_1, null,
                     null, true );

  public static final PropertyKey HTTP_READ_TIMEOUT =
    new PropertyKey( "read_timeout", 0, PropertyKey.NUM_TYPE, false,
                     txn_types_1, null,
                     null, true );

  public static final PropertyKey HTTP_RETRIES =
    new PropertyKey( "retries", 0, PropertyKey.NUM_TYPE, false,
                     txn_types_1, null,
                     null, true );

  public static final PropertyKey HTTP_RETRY_INTERVAL =
    new PropertyKey( "retry_interval", 0, PropertyKey.NUM_TYPE, false,
                     txn_types_1, null,
                     null, true );

  public static final PropertyKey HTTP_GRANULARITY =
    new PropertyKey( "granularity", 0, PropertyKey.STRING_TYPE, false,
                     txn_types_1, null,
                     null, true );

  public static final PropertyKey HTTP_MATCH_STR_IN_HDR =
    new PropertyKey( "MatchStringsInHeader", 0, PropertyKey.BOOLEAN_TYPE, false,
                     txn_types_1, step_types_1,
                     null, false );

  public static final PropertyKey HTTP_PAGE_DATA_ON_FAIL =
    new PropertyKey( "pageDataOnFailure", 0, PropertyKey.BOOLEAN_TYPE, false,
                     txn_types_1, null,
                     null, true );

  public static final PropertyKey HTTP_CHARSET =
    new PropertyKey( "charset", 0, PropertyKey.STRING_TYPE, false,
                     txn_types_1, step_types_1,
                     null, false );

  public static final PropertyKey HTTP_USE_CACHE =
    new PropertyKey( "useCache", 0, PropertyKey.BOOLEAN_TYPE, false,
                     txn_types_1, null,
                     null, false );

  public static final PropertyKey TIME_ZONE =
    new PropertyKey( "Time Zone", 0, PropertyKey.NUM_TYPE, false,
                     txn_types_0, null,
                     null, false );

  public static final PropertyKey TIME_ZONE_REGION =
    new PropertyKey( "Time Zone Region", 0, PropertyKey.STRING_TYPE, false,
                     txn_types_0, null,
                     null, false );

  public static final PropertyKey HTTP_NUM_THREADS =
    new PropertyKey( "numThreads", 0, PropertyKey.NUM_TYPE, false,
                     txn_types_1, null,
                     null, false );

  public static final PropertyKey HTTP_TARGET_FRAME =
    new PropertyKey( "target_frame", 0, PropertyKey.STRING_TYPE, false,
                     null, step_types_1,
                     null, false );

  public static final PropertyKey PING_HOST_NAME =
    new PropertyKey( "targetHost", 0, PropertyKey.STRING_TYPE, false,
                     null, step_types_2,
                     null, false );

  public static final PropertyKey PING_MODE =
    new PropertyKey( "mode", 0, PropertyKey.NUM_TYPE, false,
                     null, step_types_2,
                     null, false );

  public static final PropertyKey PING_NUM_PACKETS =
    new PropertyKey( "numpackets", 0, PropertyKey.NUM_TYPE, false,
                     null, step_types_2,
                     null, false );

  public static final PropertyKey PING_MAX_TTL =
    new PropertyKey( "maxttl", 0, PropertyKey.NUM_TYPE, false,
                     null, step_types_2,
                     null, false );

  public static final PropertyKey PING_TIMEOUT =
    new PropertyKey( "maxtime", 0, PropertyKey.NUM_TYPE, false,
                     null, step_types_2,
                     null, true );

  /**
   * Must follow the key declarations, because static initializers run in textual order and the
   * constants have to exist before they are added. All 32 constants are registered exactly once,
   * HTTP keys first and ping keys last.
   */
  static
  {
      proplist.addElement( HTTP_URL );
      proplist.addElement( HTTP_METHOD );
      proplist.addElement( INTERVAL );
      proplist.addElement( TIME_ZONE );
      proplist.addElement( TIME_ZONE_REGION );
      proplist.addElement( HTTP_SUCCESS_STRINGS );
      proplist.addElement( HTTP_FAILURE_STRINGS );
      proplist.addElement( HTTP_MATCH_STR_IN_HDR );
      proplist.addElement( HTTP_CHARSET );
      proplist.addElement( HTTP_USE_CACHE );
      proplist.addElement( HTTP_TIMEOUT );
      proplist.addElement( HTTP_READ_TIMEOUT );
      proplist.addElement( HTTP_CONN_TIMEOUT );
      proplist.addElement( HTTP_RETRY_INTERVAL );
      proplist.addElement( HTTP_RETRIES );
      proplist.addElement( HTTP_AUTH_REALM );
      proplist.addElement( HTTP_AUTH_USER );
      proplist.addElement( HTTP_AUTH_PASSWD );
      proplist.addElement( HTTP_POST_DATA );
      proplist.addElement( HTTP_ANCHOR_HINT );
      proplist.addElement( HTTP_HIDDEN_INPUT_HINT );
      proplist.addElement( HTTP_HEADERS );
      proplist.addElement( HTTP_TARGET_FRAME );
      proplist.addElement( HTTP_REQUEST_MODE );
      proplist.addElement( HTTP_NUM_THREADS );
      proplist.addElement( HTTP_GRANULARITY );
      proplist.addElement( HTTP_PAGE_DATA_ON_FAIL );

      proplist.addElement( PING_HOST_NAME );
      proplist.addElement( PING_MODE );
      proplist.addElement( PING_NUM_PACKETS );
      proplist.addElement( PING_MAX_TTL );
      proplist.addElement( PING_TIMEOUT );
  }

  /**
   * Linear scan for the first key whose name equals the argument exactly, case included, so "URL"
   * finds nothing. Returns null when no key matches, which includes a null name.
   */
  public static PropertyKey getPropertyKey( String name )
  {
      PropertyKey prop = null;

      for( Enumeration e = proplist.elements(); e.hasMoreElements(); )
      {
          prop = (PropertyKey) e.nextElement();
          if( prop.getName().equals( name ) )
              return prop;
      }
      return null;
  }

  /**
   * Keeps keys whose txn_types contain txn_type, in registry order. For type 2 only INTERVAL,
   * TIME_ZONE and TIME_ZONE_REGION match, since only txn_types_0 includes 2. An unknown type
   * yields an empty array, not null.
   */
  public static PropertyKey[] getTxnPropertyKeys( int txn_type )
  {
      ArrayList list = new ArrayList();
      PropertyKey key = null;

      for( Enumeration e = proplist.elements(); e.hasMoreElements(); )
      {
          key = (PropertyKey) e.nextElement();
          if( key.isValidTxnProp( txn_type ) )
              list.add( key );
      }
      return getPropertyKeys( list );
  }

  /**
   * Same filter plus an exact match on the beacon flag. For type 2 with true the result is just
   * INTERVAL; with false it is TIME_ZONE and TIME_ZONE_REGION.
   */
  public static PropertyKey[] getTxnPropertyKeys( int txn_type, boolean variesByBeacon )
  {
      ArrayList list = new ArrayList();
      PropertyKey key = null;

      for( Enumeration e = proplist.elements(); e.hasMoreElements(); )
      {
          key = (PropertyKey) e.nextElement();
          if( key.isValidTxnProp( txn_type ) && key.variesByBeacon() == variesByBeacon  )
              list.add( key );
      }
      return getPropertyKeys( list );
  }

  /**
   * Step type 2 returns the five ping keys, and step type 1 returns every key built with
   * step_types_1.
   */
  public static PropertyKey[] getStepPropertyKeys( int step_type )
  {
      ArrayList list = new ArrayList();
      PropertyKey key = null;

      for( Enumeration e = proplist.elements(); e.hasMoreElements(); )
      {
          key = (PropertyKey) e.nextElement();
          if( key.isValidStepProp( step_type ) )
              list.add( key );
      }
      return getPropertyKeys( list );
  }

  /**
   * With step type 2 and true, only PING_TIMEOUT, named maxtime, remains.
   */
  public static PropertyKey[] getStepPropertyKeys( int step_type, boolean variesByBeacon )
  {
      ArrayList list = new ArrayList();
      PropertyKey key = null;

      for( Enumeration e = proplist.elements(); e.hasMoreElements(); )
      {
          key = (PropertyKey) e.nextElement();
          if( key.isValidStepProp( step_type ) && key.variesByBeacon() == variesByBeacon  )
              list.add( key );
      }
      return getPropertyKeys( list );
  }

  /**
   * No registered key sets stepgroup types, so isValidStepgroupProp is false for each of them and
   * this returns an empty array for every input.
   */
  public static PropertyKey[] getStepgroupPropertyKeys( int stepgroup_type )
  {
      ArrayList list = new ArrayList();
      PropertyKey key = null;

      for( Enumeration e = proplist.elements(); e.hasMoreElements(); )
      {
          key = (PropertyKey) e.nextElement();
          if( key.isValidStepgroupProp( stepgroup_type ) )
              list.add( key );
      }
      return getPropertyKeys( list );
  }

  /**
   * Returns an empty array for every input as well, because the stepgroup test fails before the
   * beacon flag is compared.
   */
  public static PropertyKey[] getStepgroupPropertyKeys( int stepgroup_type, boolean variesByBeacon )
  {
      ArrayList list = new ArrayList();
      PropertyKey key = null;

      for( Enumeration e = proplist.elements(); e.hasMoreElements(); )
      {
          key = (PropertyKey) e.nextElement();
          if( key.isValidStepgroupProp( stepgroup_type ) && key.variesByBeacon() == variesByBeacon  )
              list.add( key );
      }
      return getPropertyKeys( list );
  }

  /**
   * Copies the filtered list into an array of exactly its size, keeping order. A null list gives
   * null. An element that is not a PropertyKey would leave a null slot, but the builders above add
   * only PropertyKey values.
   */
  private static PropertyKey[] getPropertyKeys( ArrayList list )
  {
      if( list == null )
          return null;

      PropertyKey[] ret = new PropertyKey[list.size()];
      for( int i=0; i<ret.length; i++ )
      {
          if( list.get(i) instanceof PropertyKey )
              ret[i] = (PropertyKey) list.get(i);
      }
      return ret;
  }

  /**
   * Prints the header with the count, then one name per line indented four spaces. A null array
   * prints nothing, while an empty one prints the header with a count of 0.
   */
  private static void printPropertyKeys( String header, PropertyKey[] keys )
  {
      if( keys == null )
          return;

      System.out.println( header + ": " + keys.length );
      for( int i=0; i<keys.length; i++ )
      {
          System.out.println( "    " + keys[i].getName() );
      }
  }

  /**
   * Marker for an explicitly absent value. validate accepts the shared NULLVALUE instance, or any
   * other NullValue, for every type code.
   */
  public static class NullValue
  {
    public static NullValue NULLVALUE = new NullValue();
    
    public boolean equals( NullValue nv )
    {
      return true;
    }
  }

  public static class PropertyKey
  {
      /**
       * Fields are package-private and are set only by the constructor in the code shown.
       */
      String name;
      int nlsid;
      int type;
      boolean encrypted;
      int txn_types[];
      int step_types[];
      int stepgroup_types[];
      boolean variesByBeacon;

      /**
       * Codes compared against the type field by validate. DATE_TYPE is not used by any key
       * registered here.
       */
      public static int STRING_TYPE  = 1;
      public static int NUM_TYPE     = 2;
      public static int DATE_TYPE    = 3;
      public static int CHAR_TYPE    = 4;
      public static int BOOLEAN_TYPE = 5;

      /**
       * Stores the arrays by reference without copying, which is how the shared applicability
       * arrays end up in many keys.
       */
      public PropertyKey( String name, int nlsid, int type, boolean encrypted, int txn_types[], int step_types[], int stepgroup_types[], boolean variesByBeacon )
      {
          this.name = name;
          this.nlsid = nlsid;
          this.type = type;
          this.encrypted = encrypted;
          this.txn_types = txn_types;
          this.step_types = step_types;
          this.stepgroup_types = stepgroup_types;
          this.variesByBeacon = variesByBeacon;
      }

      public String getName() { return name; }
      public int getNlsid() { return nlsid; }
      public int getType() { return type; }
      public boolean getEncrypted() { return encrypted; }

      /**
       * Equality compares only the name and the type code. nlsid, encryption, applicability and
       * the beacon flag are ignored, so two keys that differ only in those count as equal.
       */
      public boolean equals( Object obj )
      {
          if( obj == null )
              return false;
          if( this == obj )
              return true;
          if( !(obj instanceof PropertyKey) )
              return false;
          PropertyKey key = (PropertyKey) obj;
          return( name.equals( key.getName() ) && type == key.getType() );
      }

      /**
       * A null array means the key is valid for no transaction type. Otherwise a linear scan looks
       * for an exact match, so url with txn type 2 gives false.
       */
      public boolean isValidTxnProp( int txn_type )
      {
          if( txn_types == null )
              return false;
          for( int i=0; i<txn_types.length; i++ )
          {
              if( txn_types[i] == txn_type )
                  return true;
          }
          return false;
      }

      /**
       * Same rule for step types. For example, PING_MODE with step type 1 gives false because its
       * list holds only 2.
       */
      public boolean isValidStepProp( int step_type )
      {
          if( step_types == null )
              return false;
          for( int i=0; i<step_types.length; i++ )
          {
              if( step_types[i] == step_type )
                  return true;
          }
          return false;
      }

      /**
       * Every key registered here passes null stepgroup types, so this returns false for all of
       * them.
       */
      public boolean isValidStepgroupProp( int stepgroup_type )
      {
          if( stepgroup_types == null )
              return false;
          for( int i=0; i<stepgroup_types.length; i++ )
          {
              if( stepgroup_types[i] == stepgroup_type )
                  return true;
          }
          return false;
      }

      public boolean variesByBeacon()
      {
          return variesByBeacon;
      }

      /**
       * Checks only the Java class of the value against the type code. null passes for any key,
       * NUM_TYPE takes any Number such as Integer or Double, and DATE_TYPE takes any String
       * without parsing it. A type code outside 1 to 5 rejects every value other than null and
       * NullValue.
       */
      public boolean validate( Object obj )
      {
          if( obj == null )
              return true;
          /* A NullValue placeholder is accepted for any property type. */
          else if( obj instanceof NullValue)
              return true;
          else if( type == STRING_TYPE && obj instanceof String )
              return true;
          else if( type == NUM_TYPE && obj instanceof Number )
              return true;
          else if( type == DATE_TYPE && obj instanceof String )
              return true;
          else if( type == CHAR_TYPE && obj instanceof Character )
              return true;
          else if( type == BOOLEAN_TYPE && obj instanceof Boolean )
              return true;
          return false;
      }
  }

    /**
     * Uses the first argument as the transaction, step and stepgroup type alike, printing each
     * full list and its beacon-varying subset. With argument 2 it prints 3 transaction keys (1
     * varying), 5 step keys (1 varying) and two stepgroup lists with a count of 0. With no
     * argument it throws ArrayIndexOutOfBoundsException, and with a non-numeric one
     * NumberFormatException, before anything is printed.
     */
    public final static void main( String args[] )
    {
        int type = Integer.parseInt(args[0]);

        printPropertyKeys( "\nType "+type+" Txn properties", getTxnPropertyKeys( type ) );
        printPropertyKeys( "Type "+type+" Txn properties, vary by beacon", getTxnPropertyKeys( type, true ) );

        printPropertyKeys( "\nType "+type+" Step properties", getStepPropertyKeys( type ) );
        printPropertyKeys( "Type "+type+" Step properties, vary by beacon", getStepPropertyKeys( type, true ) );

        printPropertyKeys( "\nType "+type+" Stepgroup properties", getStepgroupPropertyKeys( type ) );
        printPropertyKeys( "Type "+type+" Stepgroup properties, vary by beacon", getStepgroupPropertyKeys( type, true ) );
    }
}

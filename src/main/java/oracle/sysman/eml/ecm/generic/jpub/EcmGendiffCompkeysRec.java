/*
 * Maps a two-attribute database object type (a key name and a key value, both read and written as
 * String) to a Java object backed by a MutableStruct. The constructor or setters write values into
 * the struct by attribute position, and toDatum packs them under _SQL_NAME to send to the
 * database. In the other direction, the shared factory's create wraps a STRUCT read from the
 * database in a new instance. EcmGendiffCompkeysTable uses that factory to build its elements.
 */
package oracle.sysman.eml.ecm.generic.jpub;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleTypes;
import oracle.jpub.runtime.MutableStruct;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;

public class EcmGendiffCompkeysRec implements ORAData, ORADataFactory {
  // This class maps to SQL Type of struct SYSMAN.ECM_GENDIFF_COMPKEYS_REC

  public static final String _SQL_NAME = "SYSMAN.ECM_GENDIFF_COMPKEYS_REC";
  public static final int _SQL_TYPECODE = OracleTypes.STRUCT;

  protected MutableStruct _struct;

  /**
   * One SQL type code per attribute, in the same positions that getAttribute and setAttribute use;
   * any new attribute needs a matching entry here and a slot in _factory.
   */
  private static int[] _sqlType = { 12, 12 };
  /**
   * Both slots stay null because neither attribute is a custom type that needs a nested factory to
   * convert it.
   */
  private static ORADataFactory[] _factory = new ORADataFactory[2];

  /**
   * Single shared instance handed out by getORADataFactory and used only to call create.
   */
  protected static final EcmGendiffCompkeysRec _EcmGendiffCompkeysRecFactory =
      new EcmGendiffCompkeysRec();

  public static ORADataFactory getORADataFactory() {
    return _EcmGendiffCompkeysRecFactory;
  }

  /* constructors */
  protected void _init_struct(boolean init) {
    if (init) {
      // Starts the struct with two empty slots, one for each attribute listed in _sqlType.
      _struct = new MutableStruct(new Object[2], _sqlType, _factory);
    }
  }

  public EcmGendiffCompkeysRec() {
    _init_struct(true);
  }

  public EcmGendiffCompkeysRec(String keyname, String keyval) throws SQLException {
    _init_struct(true);
    setKeyname(keyname);
    setKeyval(keyval);
  }

  /* ORAData interface */
  @Override
  public Datum toDatum(Connection c) throws SQLException {
    return _struct.toDatum(c, _SQL_NAME);
  }

  /* ORADataFactory interface */
  @Override
  public ORAData create(Datum d, int sqlType) throws SQLException {
    // Passes no target object, so the overload below always builds a new instance.
    return create(null, d, sqlType);
  }

  protected ORAData create(EcmGendiffCompkeysRec o, Datum d, int sqlType) throws SQLException {
    // A null datum returns null, so a SQL NULL stays null in Java instead of becoming an empty
    // record.
    if (d == null)
      return null;
    if (o == null)
      o = new EcmGendiffCompkeysRec();
    // Replaces the target's struct with one wrapping the database STRUCT; the cast throws
    // ClassCastException if d is any other Datum.
    o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
    return o;
  }

  /* accessor methods */
  public String getKeyname() throws SQLException {
    // Position 0 holds the key name, and position 1 holds the key value; both casts assume the
    // struct stores a String.
    return (String) _struct.getAttribute(0);
  }

  public void setKeyname(String keyname) throws SQLException {
    _struct.setAttribute(0, keyname);
  }

  public String getKeyval() throws SQLException {
    return (String) _struct.getAttribute(1);
  }

  public void setKeyval(String keyval) throws SQLException {
    _struct.setAttribute(1, keyval);
  }
}

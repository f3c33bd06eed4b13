/*
 * Maps a database object type that pairs a key name string with a nested EcmGendiffKeyvalueArray
 * collection, backed by a MutableStruct. Setters and the two-argument constructor write the struct
 * by attribute position, and toDatum packs it under _SQL_NAME. The shared factory's create wraps a
 * STRUCT read from the database. In that struct, attribute 1 is converted through the
 * EcmGendiffKeyvalueArray factory registered at class load. EcmGendiffKeysTable uses this factory
 * to build its elements.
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

public class EcmGendiffKeyvaluesRec implements ORAData, ORADataFactory {
  // This class maps to SQL Type of struct SYSMAN.ECM_GENDIFF_KEYVALUES_REC

  public static final String _SQL_NAME = "SYSMAN.ECM_GENDIFF_KEYVALUES_REC";
  public static final int _SQL_TYPECODE = OracleTypes.STRUCT;

  protected MutableStruct _struct;

  /**
   * Codes line up with attribute positions; the second differs from the first because attribute 1
   * holds the nested value array, not a string.
   */
  private static int[] _sqlType = { 12, 2003 };
  private static ORADataFactory[] _factory = new ORADataFactory[2];
  static {
    // Registers the nested factory only for position 1 so MutableStruct can produce an
    // EcmGendiffKeyvalueArray there. This static block runs before the shared instance below is
    // created, because static initializers run in source order.
    _factory[1] = EcmGendiffKeyvalueArray.getORADataFactory();
  }

  protected static final EcmGendiffKeyvaluesRec _EcmGendiffKeyvaluesRecFactory =
      new EcmGendiffKeyvaluesRec();

  public static ORADataFactory getORADataFactory() {
    return _EcmGendiffKeyvaluesRecFactory;
  }

  /* constructors */
  protected void _init_struct(boolean init) {
    if (init) {
      // Starts with two empty slots, matching _sqlType and _factory.
      _struct = new MutableStruct(new Object[2], _sqlType, _factory);
    }
  }

  public EcmGendiffKeyvaluesRec() {
    _init_struct(true);
  }

  public EcmGendiffKeyvaluesRec(String keyname, EcmGendiffKeyvalueArray vals) throws SQLException {
    _init_struct(true);
    setKeyname(keyname);
    setVals(vals);
  }

  /* ORAData interface */
  @Override
  public Datum toDatum(Connection c) throws SQLException {
    return _struct.toDatum(c, _SQL_NAME);
  }

  /* ORADataFactory interface */
  @Override
  public ORAData create(Datum d, int sqlType) throws SQLException {
    // Passes no target, so a new instance is always made.
    return create(null, d, sqlType);
  }

  protected ORAData create(EcmGendiffKeyvaluesRec o, Datum d, int sqlType) throws SQLException {
    // A null datum yields null rather than an empty record.
    if (d == null)
      return null;
    if (o == null)
      o = new EcmGendiffKeyvaluesRec();
    // The STRUCT cast throws ClassCastException for any other Datum; the nested array is converted
    // using _factory.
    o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
    return o;
  }

  /* accessor methods */
  public String getKeyname() throws SQLException {
    return (String) _struct.getAttribute(0);
  }

  public void setKeyname(String keyname) throws SQLException {
    _struct.setAttribute(0, keyname);
  }

  public EcmGendiffKeyvalueArray getVals() throws SQLException {
    // The cast relies on the factory registered for position 1 having produced an
    // EcmGendiffKeyvalueArray.
    return (EcmGendiffKeyvalueArray) _struct.getAttribute(1);
  }

  public void setVals(EcmGendiffKeyvalueArray vals) throws SQLException {
    _struct.setAttribute(1, vals);
  }
}

/*
 * Maps a two-attribute database object type to a Java object backed by a MutableStruct. The first
 * attribute is a table name handled as String, and the second is a count handled as Integer. The
 * constructor and setters write the struct by attribute position, and toDatum packs it under
 * _SQL_NAME. The shared factory's create wraps a STRUCT read from the database.
 * EcmGendiffRowcountsTable uses that factory for its elements.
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

public class EcmGendiffRowcountRec implements ORAData, ORADataFactory {
  // This class maps to SQL Type of struct SYSMAN.ECM_GENDIFF_ROWCOUNT_REC

  public static final String _SQL_NAME = "SYSMAN.ECM_GENDIFF_ROWCOUNT_REC";
  public static final int _SQL_TYPECODE = OracleTypes.STRUCT;

  protected MutableStruct _struct;

  /**
   * One code per attribute position; the second differs from the first because the count is read
   * and written as an Integer, not a String.
   */
  private static int[] _sqlType = { 12, 4 };
  /**
   * Both entries stay null since neither attribute is a custom type needing its own factory.
   */
  private static ORADataFactory[] _factory = new ORADataFactory[2];

  protected static final EcmGendiffRowcountRec _EcmGendiffRowcountRecFactory =
      new EcmGendiffRowcountRec();

  public static ORADataFactory getORADataFactory() {
    return _EcmGendiffRowcountRecFactory;
  }

  /* constructors */
  protected void _init_struct(boolean init) {
    if (init) {
      // Two empty slots, one for each attribute.
      _struct = new MutableStruct(new Object[2], _sqlType, _factory);
    }
  }

  public EcmGendiffRowcountRec() {
    _init_struct(true);
  }

  public EcmGendiffRowcountRec(String tableName, Integer count) throws SQLException {
    _init_struct(true);
    setTableName(tableName);
    // The count is an Integer, so null can be passed to leave it empty.
    setCount(count);
  }

  /* ORAData interface */
  @Override
  public Datum toDatum(Connection c) throws SQLException {
    return _struct.toDatum(c, _SQL_NAME);
  }

  /* ORADataFactory interface */
  @Override
  public ORAData create(Datum d, int sqlType) throws SQLException {
    // Passes no target, so a new instance is always built.
    return create(null, d, sqlType);
  }

  protected ORAData create(EcmGendiffRowcountRec o, Datum d, int sqlType) throws SQLException {
    // A null datum returns null, keeping SQL NULL as null.
    if (d == null)
      return null;
    if (o == null)
      o = new EcmGendiffRowcountRec();
    // The cast throws ClassCastException if d is not a STRUCT.
    o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
    return o;
  }

  /* accessor methods */
  public String getTableName() throws SQLException {
    return (String) _struct.getAttribute(0);
  }

  public void setTableName(String tableName) throws SQLException {
    _struct.setAttribute(0, tableName);
  }

  public Integer getCount() throws SQLException {
    // The cast assumes MutableStruct yields an Integer for position 1.
    return (Integer) _struct.getAttribute(1);
  }

  public void setCount(Integer count) throws SQLException {
    _struct.setAttribute(1, count);
  }
}

/*
 * Wraps a database collection type whose elements are EcmGendiffCompkeysRec records, backed by a
 * MutableArray. A caller can build one from a Java array of records and call toDatum to pass it to
 * the database under _SQL_NAME. When an ARRAY is read from the database, the shared factory's
 * create wraps it instead. Elements are converted in both directions through
 * EcmGendiffCompkeysRec's factory. Every accessor delegates straight to the MutableArray, so
 * indexing and bounds behave as MutableArray defines them.
 */
package oracle.sysman.eml.ecm.generic.jpub;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleTypes;
import oracle.jpub.runtime.MutableArray;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

public class EcmGendiffCompkeysTable implements ORAData, ORADataFactory {
  // This class maps to SQL Type of table SYSMAN.ECM_GENDIFF_COMPKEYS_TABLE

  public static final String _SQL_NAME = "SYSMAN.ECM_GENDIFF_COMPKEYS_TABLE";
  public static final int _SQL_TYPECODE = OracleTypes.ARRAY;
  /**
   * Package-private and not final so that create can swap in an array wrapping a database value.
   */
  MutableArray _array;

  private static final EcmGendiffCompkeysTable _EcmGendiffCompkeysTableFactory =
      new EcmGendiffCompkeysTable();

  public static ORADataFactory getORADataFactory() {
    return _EcmGendiffCompkeysTableFactory;
  }

  /* constructors */
  public EcmGendiffCompkeysTable() {
    // The cast selects the array constructor rather than being ambiguous; no elements are
    // supplied.
    this((EcmGendiffCompkeysRec[])null);
  }

  public EcmGendiffCompkeysTable(EcmGendiffCompkeysRec[] a) {
    // The element factory is what lets MutableArray turn each database element into an
    // EcmGendiffCompkeysRec and back.
    _array = new MutableArray(2002, a, EcmGendiffCompkeysRec.getORADataFactory());
  }

  /* ORAData interface */
  @Override
  public Datum toDatum(Connection c) throws SQLException {
    return _array.toDatum(c, _SQL_NAME);
  }

  /* ORADataFactory interface */
  @Override
  public ORAData create(Datum d, int sqlType) throws SQLException {
    if (d == null)
      return null;
    // A shell built with the no-arg constructor; its array is replaced on the next line.
    EcmGendiffCompkeysTable a = new EcmGendiffCompkeysTable();
    // The cast throws ClassCastException if d is not an ARRAY.
    a._array = new MutableArray(2002, (ARRAY)d, EcmGendiffCompkeysRec.getORADataFactory());
    return a;
  }

  public int length() throws SQLException {
    return _array.length();
  }

  public int getBaseType() throws SQLException {
    return _array.getBaseType();
  }

  public String getBaseTypeName() throws SQLException {
    return _array.getBaseTypeName();
  }

  public ArrayDescriptor getDescriptor() throws SQLException {
    return _array.getDescriptor();
  }

  /* array accessor methods */
  public EcmGendiffCompkeysRec[] getArray() throws SQLException {
    // Allocates a typed result of exactly length() slots for MutableArray to fill, so the cast on
    // the returned array holds.
    return (EcmGendiffCompkeysRec[]) _array.getObjectArray(new EcmGendiffCompkeysRec[_array.length()]);
  }

  public EcmGendiffCompkeysRec[] getArray(long index, int count) throws SQLException {
    // sliceLength(index, count) sizes the typed buffer for the requested slice, which
    // getObjectArray then fills starting at index.
    return (EcmGendiffCompkeysRec[]) _array.getObjectArray(index, new EcmGendiffCompkeysRec[_array
        .sliceLength(index, count)]);
  }

  public void setArray(EcmGendiffCompkeysRec[] a) throws SQLException {
    _array.setObjectArray(a);
  }

  public void setArray(EcmGendiffCompkeysRec[] a, long index) throws SQLException {
    // Writes the elements of a into the collection starting at position index, not at the
    // beginning.
    _array.setObjectArray(a, index);
  }

  public EcmGendiffCompkeysRec getElement(long index) throws SQLException {
    return (EcmGendiffCompkeysRec) _array.getObjectElement(index);
  }

  public void setElement(EcmGendiffCompkeysRec a, long index) throws SQLException {
    _array.setObjectElement(a, index);
  }
}

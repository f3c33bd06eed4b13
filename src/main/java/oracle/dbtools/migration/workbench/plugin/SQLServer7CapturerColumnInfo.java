/*
 * Holds one captured column's native name and type, length, precision, scale, status, position,
 * default text, compliant name and description. Every setter simply assigns its field, except the
 * default-text setter, which ignores null.
 */
package oracle.dbtools.migration.workbench.plugin;

public class SQLServer7CapturerColumnInfo {
	final public void setNativeColumnLength(Integer i) {
		_nativeColumnLength = i;
	}
	final public void setNativeColumnPrecision(Integer i) {
		_nativeColumnPrecision = i;
	}
	final public void setNativeColumnScale(Integer scale) {
		_nativeColumnScale = scale;
	}
	final public void setStatus(int status) {
		_status = status;
	}
	final public void setColumnOrder(int i) {
		_columnOrder = i;
	}    
	/**
	 * Because the field starts as "" and null is rejected here, getColumnDefaultText never returns
	 * null.
	 */
	final public void setColumnDefaultText(String text) {
		if (text == null)
			// keep the initial empty default
			return;
		_colDefaultText = text;
	}
	final public void setNativeColumnName(String colName) {
		_nativeColName = colName;
	}
	final public void setNativeColumnType(String newval) {
		_nativeColType = newval;
	}
	/**
	 * Package-private, as is its getter, so only code in this package can set or read the
	 * compliant name.
	 */
	final void setCompliantColumnName(String name) {
		_oracleCompliantColName = name;
	}
	public void setColumnDescription(final String description) {
		_colDescription = description;
	}    
	public final Integer getNativeColumnLength() {
		return _nativeColumnLength;
	}
	public final Integer getNativeColumnPrecision() {
		return _nativeColumnPrecision;
	}
	public final Integer getNativeColumnScale() {
		return _nativeColumnScale;
	}
	public final int getStatus() {
		return _status;
	}
	public final int getColumnOrder() {
		return _columnOrder;
	}
	public final String getColumnDefaultText() {
		return _colDefaultText;
	}
	public final String getNativeColumnName() {
		return _nativeColName;
	}
	public final String getNativeColumnType() {
		return _nativeColType;
	}
	final String getCompliantColumnName() {
		return _oracleCompliantColName;
	}
	public final String getColumnDescription() {
		return _colDescription;
	}    
	
	private String  _colDefaultText = "";
	private String  _nativeColName;
	private String  _nativeColType;
	/**
	 * Boxed Integer fields stay null until set, so a missing length, precision or scale is
	 * distinct from zero.
	 */
	private Integer  _nativeColumnLength;
	private Integer  _nativeColumnPrecision;
	private Integer  _nativeColumnScale;
	/**
	 * The int fields default to 0 until set.
	 */
	private int             _columnOrder;
	private String  _oracleCompliantColName;
	private String  _colDescription = "";
	private int _status;
}

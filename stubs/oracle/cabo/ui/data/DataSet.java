// Stand-in for the web UI framework's DataSet: a data object that is also a list of rows.
package oracle.cabo.ui.data;

public interface DataSet extends DataObject, DataObjectList
{
}

package oracle.sysman.eml.ecm.util.table;

/**
 * 
 * UIXDataSourceRow This class represents on row in the UIXDataSource
 * 
 * 
 * 
 */
public class UIXDataSourceRow
{
	protected UIXDataSourceCell[] m_cells = null;
	protected Boolean m_selected = Boolean.FALSE;

	public UIXDataSourceRow(int colCount)
	{
		m_cells = new UIXDataSourceCell[colCount];
		// The loop index is an int, so every column up to colCount gets a cell.
		for (int j = 0; j < colCount; j++)
		{
			m_cells[j] = new UIXDataSourceCell();
		}
	}

	public UIXDataSourceCell[] getCells()
	{
		return m_cells;
	}

	/**
	 * An index outside 0 to colCount - 1 throws ArrayIndexOutOfBoundsException.
	 */
	public UIXDataSourceCell getCell(int columnIndex)
	{
		return m_cells[columnIndex];
	}

	public Boolean getSelected()
	{
		return m_selected;
	}

	public void setSelected(Boolean selected)
	{
		m_selected = selected;
	}

}

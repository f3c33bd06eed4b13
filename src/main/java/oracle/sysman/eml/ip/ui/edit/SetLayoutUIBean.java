package oracle.sysman.eml.ip.ui.edit;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ip.render.reg.IPElement;
import oracle.sysman.eml.ip.ui.IPPageNavBean;
import oracle.sysman.resources.eml.ip.IPMsg;

/**
 Represents report layout definiton page navigation bar object.
 It extends the class IPPageNavBean which implements
 common functionality.
 */
public class SetLayoutUIBean extends IPPageNavBean
{

	public SetLayoutUIBean(
		String p_sourceLinkText,
		String p_beanID,
		String p_destPage,
		ResourceBundle p_rb)
	{
		// The bundle is read for the link text before m_rb is assigned, because the super call has
		// to come first.
		super(
			p_sourceLinkText,
			p_rb.getString("LAYOUT"),
			p_beanID,
			p_destPage);
			m_rb = p_rb;
	}

	/**
	Set element data
	 */
	protected void setElements(ArrayList p_elemData)
	{
		// Renumbering must happen before the tree is built, because initTreeData starts a new row
		// whenever the row number changes.
		cleanListRows(p_elemData);
		initTreeData(p_elemData);		
	}

	private static void cleanListRows(ArrayList p_elemData)
	{
		// Make sure row numbers are incremented by 1 and are in order
		int tempRow = -1;
		int prevRow = -1;
		int currRow = 0;
		for (int i = 0; i < p_elemData.size(); i++)
		{
			HashMap elem = (HashMap) p_elemData.get(i);
			try
			{
				// A missing or non-Integer row value is caught here and treated as -1.
				tempRow = ((Integer) elem.get("elementRow")).intValue();
			}
			catch (Exception e)
			{
				tempRow = -1;		// row was not an integer 
			}

			// Each change in row value starts a new consecutive row, and so does every negative or
			// invalid value. For example, row values 5,5,9,-1,-1 become 1,1,2,3,4.
			if (tempRow != prevRow || tempRow  < 0)
			{
				// New row 
				currRow++;
			}
			elem.put("elementRow", new Integer(currRow));

			// Set previous
			prevRow = tempRow;
		}
	}

	private void initTreeData(ArrayList p_elemData)
	{
		int currRow = 0;
		m_treeData = createNode(m_rb.getString("LAYOUT"));
		m_treeData.put("disabled", Boolean.TRUE);
		HashMap rowNode = null;
		for (int i = 0; i < p_elemData.size(); i++)
		{
			HashMap elem = (HashMap) p_elemData.get(i);
			String elemName = (String) elem.get("elementDisplayName");
			String elemHeader = (String) elem.get("elementHeader");

			// Create new rows if needed
			Integer tempRow = (Integer) elem.get("elementRow");
			// Relies on the consecutive 1-based numbering from cleanListRows. The i == 0 test
			// guarantees that rowNode is never null for the first element.
			if (tempRow.intValue() != currRow || i == 0)
			{
				// Create a row node...
				currRow++;

				// Row labels are numbered from 1 in the order rows are created.
				String rowName = MessageFormat.format(m_rb.getString("SET_LAYOUT_ROW_LABEL"), currRow + "");
				rowNode = createNode(rowName);

				// ...and add it to the list
				addChildToParent(m_treeData, rowNode);
			}
			
			// Create an element node...
			elem.put("expandable", "no");

			// ...and add it to the row node list
			addChildToParent(rowNode, elem);
		}
		// Assigns tree indexes, element order and row numbers once the tree has been rebuilt.
		updateTreeIndexValues();
	}


	private HashMap createNode(String p_nodeName)
	{
		// Create an element node...
		HashMap node = new HashMap();

		node.put("elementDisplayName", p_nodeName);
		node.put("expandable", "expanded");
		return node;
	}


	private void addChildToParent(HashMap p_parentNode, HashMap p_childNode)
	{
		ArrayList childList = (ArrayList) p_parentNode.get("nodes");
		if (childList == null)
		{
			childList = new ArrayList();
			p_parentNode.put("nodes", childList);
		}
		childList.add(p_childNode);
	}


	public void addRow()
	{
		// Adding a row does nothing until the tree has at least one row.
		ArrayList rowList = (ArrayList) m_treeData.get("nodes");
		if (rowList == null || rowList.size() == 0)
			return;

		// The new row is labelled with the next number after the existing rows and starts with an
		// empty element list.
		String rowName = MessageFormat.format(m_rb.getString("SET_LAYOUT_ROW_LABEL"), (rowList.size() + 1) + "");
		HashMap rowNode = createNode(rowName);
		ArrayList childList = new ArrayList();
		rowNode.put("nodes", childList);

		// ...and add it to top node list
		addChildToParent(m_treeData, rowNode);
		updateTreeIndexValues();
	}


	public void moveNode(String p_treeIndex, boolean p_bUp)
	{
		ArrayList rowList = (ArrayList) m_treeData.get("nodes");
		if (rowList == null || rowList.size() == 0)
			return;
		String nodeIndex;
		// Search for selected node
		for (int iRow = 0; iRow < rowList.size(); iRow++)
		{
			HashMap rowNode = (HashMap) rowList.get(iRow);
			nodeIndex = (String) rowNode.get(NODE_TREE_INDEX);

			// Row node selected?
			if (p_treeIndex.equals(nodeIndex))
			{
				// Don't do anything at beginning or end
				if (p_bUp && iRow == 0)
					return;
				if (p_bUp == false && iRow == (rowList.size() - 1))
					return;
				
				// Row node go up or down one element
				HashMap rowNodeTo = null;
				if (p_bUp)
					rowNodeTo = (HashMap) rowList.get(iRow - 1);
				else
					rowNodeTo = (HashMap) rowList.get(iRow + 1);
				ArrayList elemListFrom = (ArrayList) rowNode.get("nodes");
				ArrayList elemListTo = (ArrayList) rowNodeTo.get("nodes");
				// Moving a row swaps the element lists of the two rows and leaves the row nodes in
				// place, so the row labels keep their positions while the contents move.
				rowNode.put("nodes", elemListTo);
				rowNodeTo.put("nodes", elemListFrom);
				// The selection marks the destination row, so the moved content stays selected
				// once updateTreeIndexValues renumbers the tree.
				rowNodeTo.put(NODE_TREE_SELECTION, "true");
				updateTreeIndexValues();
				return;
			}

			// Search this rows element nodes
			ArrayList elemList = (ArrayList) rowNode.get("nodes");
			if (elemList != null)
			{
				for (int iElem = 0; iElem < elemList.size(); iElem++)
				{
					HashMap elemNode = (HashMap) elemList.get(iElem);
					nodeIndex = (String) elemNode.get(NODE_TREE_INDEX);
					if (p_treeIndex.equals(nodeIndex))
					{
						elemNode.put(NODE_TREE_SELECTION, "true");
						// Element selected
						if (p_bUp && iElem == 0)
						{
							// Are we already at top?
							if (iRow == 0)
								return;

							// Previous row is selected
							HashMap rowNodeTo = (HashMap) rowList.get(iRow - 1);
							ArrayList elemListTo = (ArrayList) rowNodeTo.get("nodes");
							// An element moved up from the front of a row goes to the end of the
							// previous row. An element moved down from the end of a row goes to
							// the front of the next row.
							elemList.remove(elemNode);
							elemListTo.add(elemNode); 			// Add last
						}
						else if (p_bUp == false && iElem == (elemList.size() - 1))
						{
							// Are we at the bottom?
							if ((iRow == (rowList.size() - 1)))
								return;

							// Next row is selected
							HashMap rowNodeTo = (HashMap) rowList.get(iRow + 1);
							ArrayList elemListTo = (ArrayList) rowNodeTo.get("nodes");
							elemList.remove(elemNode);
							elemListTo.add(0, elemNode); 		// Add first
						}
						else
						{
							// Just change element in row list
							elemList.remove(elemNode);
							// After the remove, the list is one shorter. Moving down from iElem
							// therefore inserts at iElem + 1, or appends when that index would be
							// the new end.
							if (p_bUp)
								elemList.add(iElem - 1, elemNode);
							else
								if (iElem == (elemList.size() - 1))
									elemList.add(elemNode);
								else
									elemList.add(iElem + 1, elemNode);
						}
						updateTreeIndexValues();
						return;
					}
				}
			}
		}

		return;
	}


	private void updateTreeIndexValues()
	{
		ArrayList rowList = (ArrayList) m_treeData.get("nodes");
		if (rowList == null || rowList.size() == 0)
			return;

		// (this is every one of our models in the list, NOT elements type)
		int treeIndex = 1;	// 1 based tree index
		int elemIndex = 1;	// 1 based element index

		for (int iRow = 0; iRow < rowList.size(); iRow++)
		{
			HashMap rowNode = (HashMap) rowList.get(iRow);
			rowNode.put(NODE_TREE_INDEX, "" + treeIndex);
			if (rowNode.get(NODE_TREE_SELECTION) != null)						// Marks this as selected
				setSelectedIndex(treeIndex);
			// The selection mark is consumed here, so it affects only one renumbering pass.
			rowNode.put(NODE_TREE_SELECTION, null);								// Clear the selection mark
			treeIndex++;

			ArrayList elemList = (ArrayList) rowNode.get("nodes");
			if (elemList != null)
			{
				for (int iElem = 0; iElem < elemList.size(); iElem++)
				{
					HashMap elemNode = (HashMap) elemList.get(iElem);
					elemNode.put(NODE_TREE_INDEX, "" + treeIndex);
					if (elemNode.get(NODE_TREE_SELECTION) != null)				// Marks this as selected
						setSelectedIndex(treeIndex);
					elemNode.put(NODE_TREE_SELECTION, null);					// Clear the selection mark
					treeIndex++;
					
					// 1 based index values
					elemNode.put("elementOrder", new Integer(elemIndex));	
					elemIndex++;

					// 1 based index values
					elemNode.put("elementRow", new Integer(iRow + 1));	
				}
			}
		}
	}


	public Integer getSelectedIndex()
	{
		return new Integer(m_selectedIndex);
	}


	
	public void setSelectedIndex(int p_selectedIndex)
	{
		m_selectedIndex = p_selectedIndex;
	}


	public void setSelectedIndex(String p_selectedIndex)
	{
		try 
		{
			// Input that does not parse leaves the previous index unchanged.
			setSelectedIndex(Integer.parseInt(p_selectedIndex));
		} 
		catch (NumberFormatException e)
		{
			// ignore errors since this is called every time the index changes
		}
	}

	
	public HashMap getTreeData()
	{
		return this.m_treeData;
	}

	public IPElement[] getElements()
	{
		ArrayList retList = new ArrayList();
		ArrayList rowList = (ArrayList) m_treeData.get("nodes");
		// Returns null, not an empty array, when there are no rows.
		if (rowList == null || rowList.size() == 0)
			return null;
		
		// Step through all row nodes and grab element nodes 
		// and reorder global order, row number
		for (int iRow = 0; iRow < rowList.size(); iRow++)
		{
			HashMap rowNode = (HashMap) rowList.get(iRow);
			ArrayList elemList = (ArrayList) rowNode.get("nodes");
			if (elemList != null)
			{
				for (int iElem = 0; iElem < elemList.size(); iElem++)
				{
					// Add element to return list
					HashMap elemNode = (HashMap) elemList.get(iElem);
					IPElement elem = new IPElement();
					// Each IPElement is given the node map itself, so the elements and the tree
					// share the same data.
					elem.setValues(elemNode);			// WE ARE SHARING INFO HERE
					retList.add(elem);
				}
			}
		}

		// Convert return arrayList to array
		IPElement[] elems = new IPElement[retList.size()];
		for (int i = 0; i < elems.length; i++)
		{
			elems[i] = (IPElement) retList.get(i);
		}
		return elems;
	}


	public Link[] getBreadCrumbs(PageInfo p_pageInfo)
	{
		HttpServletRequest p_request = p_pageInfo.getServletRequest();
		ResourceBundle rb = NLSUtil.getBundle(IPMsg.class.getName(), p_request);
		
		Link[] breadCrumbs = new Link[2];
		
		//
		// First breadCrumb is same as parent title, Edit Reports Def But has different text
		//
		int iPathIndex = 3;
		// Nav path entries 3 and 4 must exist. Entry 3 is the parent edit page, and entry 4 is
		// this page, shown without a destination.
		breadCrumbs[0] = new Link();
		breadCrumbs[0].setText(getNavPath()[iPathIndex].getText());
		breadCrumbs[0].setDestination(getNavPath()[iPathIndex].getDestination());
		
		//
		// Second breadCrumb is this page
		//
		iPathIndex++;
		breadCrumbs[1] = new Link();
		breadCrumbs[1].setText(getNavPath()[iPathIndex].getText());

		return breadCrumbs;		
	}


	private ArrayList m_columnFormatsData = null; 						// element render table formatting data
	private ArrayList m_rowData = new ArrayList();						// table data
	private ResourceBundle m_rb;										// NLS resource bundle 
	private HashMap m_treeData;											// tree info data
	private int m_selectedIndex = 1;									// currently selected tree index

	// ELEM constants
	private static final String NODE_TREE_INDEX = "nodeTreeIndex";		// these are not publicly visible outside of this class
	private static final String NODE_TREE_SELECTION = "nodeTreeSelection";	
}

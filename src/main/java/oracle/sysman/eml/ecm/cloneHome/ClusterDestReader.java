package oracle.sysman.eml.ecm.cloneHome;

import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.ecm.util.TableDOL;

/**
 * Logic to extract info from RAC Table Data Object Parsed string from the RAC Host network widget
 */
class ClusterDestReader
		extends DestinationReader
{
  // List of host/node entries
  private String hn_list = "";
  
  /**
   * Holds the comma-separated new nodes, in the order of the table rows.
   */
  private String addNodeList = "";
  
  // Comma seperated list of node:pvtIC:vip entries
  private String tableList = "";
  
  private String hostNameList = "";
  
  private String pvtNodeList = "";
  
  private String vipList = "";


  protected TableDOL tableDOLHomes = new TableDOL();

  protected TableDOL tableDOLGeneric = new TableDOL();
  // Constructor
	ClusterDestReader(ResourceBundle rb)
	{
		super(rb);
	}

	protected int parseRow(String oneRow, DictionaryData rowData, CloneHomeObject cho)
	{

		// Tokens are split on ';'. Each ';' moves the index, so a blank field keeps its position
		// and the later values stay in their columns.
		StringTokenizer rowTokenizer = new StringTokenizer(oneRow, ";", true);

		int index = 0;
		String host 	= "";
		String node 	= "";
		String pvtIC 	= "";
		String vip 		= "";
		String workdir  = "";
		String home     = "";
		String loc      = "";
		
		if (cho.getIsClustered()) {
			loc = cho.getCloneToLoc();
			home = cho.getCloneToHome();
		}
		
		while (rowTokenizer.hasMoreTokens())
		{
			String value = rowTokenizer.nextToken().trim();

			if (value.equals(";"))
			{
				index++;
				continue;
			}
			if (value.length() == 0)
				continue;

			switch (index)
			{

			case 0: // host
				host = value;
				break;

			case 1: // node
				node = value;
				break;

			case 2: //workdir
				workdir = value;
				break;

			case 3: // pvt ic
				pvtIC = value;
				break;

			case 4: // virtual ip
				vip = value;
				break;

			default: // too many fields
				// Return code 2 means the row had a non-empty field after the fifth; the row is not
				// added.
				return 2;
			}
		}

		rowData.put("host", host);
		rowData.put("node", node);
		rowData.put("workingDir", workdir);
		rowData.put("pvtIC", pvtIC);
		rowData.put("vip", vip);

		// The same rowData object is added to both tables. Putting "directory" and "home" after
		// the first add also changes the entry held by tableDOLHomes.
		tableDOLHomes.addItem(rowData);
		rowData.put("directory", loc.trim());
		rowData.put("home", home.trim());
		tableDOLGeneric.addItem(rowData);

		// hn_list
		if (host.trim().length() > 0 && node.trim().length() > 0)
		{
			Object[] args =
			{ host.trim(), node.trim() };

			String msg = m_rb.getString("NAME_HOSTNODE");

			hn_list += (MessageFormat.format(msg, args) + ";");

			if (addNodeList.length() == 0)
				addNodeList = node.trim();
			else
				addNodeList = addNodeList + ","+ node.trim();

			// tableList
			if (pvtIC.trim().length() != 0 && vip.trim().length() != 0)
			{
				Object[] arg =
				{ node.trim(), pvtIC.trim(), vip.trim() };

				String tableListEntry = MessageFormat
						.format("{0}:{1}:{2}:N:Y", arg);

				tableList += (tableList.length() == 0 ? tableListEntry :
														("," + tableListEntry));
                
				pvtNodeList += (pvtNodeList.length() == 0 ? pvtIC : ("," + pvtIC));
				
				hostNameList += (hostNameList.length() == 0 ? host : ("," + host));
        
				vipList += (vipList.length() == 0 ? vip : ("," + vip));
			}

		}
		
		return 0;
	}

	protected void saveToCloneObject(CloneHomeObject cho)
	{
		cho.setRacDestList(hn_list);
		cho.setTableList(tableList);
		if (cho.getRacMode() == 1)
			cho.setClusterNodes(addNodeList);
		if (cho.getRacMode() == 2)
		{
			String quotedSrcList = "";
			String sourceNodes = cho.getSourceNodes();
			cho.setPvtNodes(pvtNodeList);
			cho.setHostNameList(hostNameList);
			cho.setVipList(vipList);
			// The != "" test compares object references, not content. An empty string that is a
			// different object still reaches the tokenizer, which then yields nothing.
			if(sourceNodes != null && sourceNodes != ""){
				StringTokenizer tokenizer = new StringTokenizer(sourceNodes,",");
				while(tokenizer.hasMoreElements())
				{
					quotedSrcList = quotedSrcList + (quotedSrcList.length() == 0 ? tokenizer.nextToken() :("," + tokenizer.nextToken()));
				}
			}
			
			// The comma is added only when both parts are non-empty. For example, "a,b" plus "c"
			// gives "a,b,c".
			if ((quotedSrcList.trim().length() > 0) && (addNodeList.trim().length() > 0))
				quotedSrcList = quotedSrcList + ",";
			
			cho.setClusterNodes(quotedSrcList + addNodeList);
		}
		// the added nodes do not depend on the source nodes
		cho.setAddNodes(addNodeList);
        // This runs again for every mode, so mode 1 also stores the host list.
        cho.setHostNameList(hostNameList);
        cho.setRacCloneDestTableDOL(tableDOLHomes);
        cho.setRacCloneDestRowCount(m_count);
		cho.setCloneDestTableDOL(tableDOLGeneric);
		cho.setCloneDestRowCount(m_count);
	}
}

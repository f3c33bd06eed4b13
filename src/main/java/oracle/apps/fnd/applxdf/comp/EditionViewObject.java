package oracle.apps.fnd.applxdf.comp;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.NodeList;

/**
 * Schema object handled through create-or-replace DDL; most comparison hooks of DBObject are empty
 * here, and DDL is produced from one of two stylesheets.
 */
public class EditionViewObject extends DBObject
{
	private static final String NAME="NAME";
	private static final String COL_LIST_ITEM="COL_LIST_ITEM";
	// Define the basic parameter
	public EditionViewObject(Parameters theParam,XDFLogger theLogger)
	{
		param = theParam;
		logger = theLogger;
	}
	
	// Doing nothing
	protected String getRemapXSLFile()
	{
		return "";
	}
	
	//Doing Nothing
	protected void getDataFromTargetDB(ResultSet rset)
	{
		//do nothing
	}
	
	//Doing nothing	
	protected String prepareObjectQuery(ArrayList arguments)
	{
		String szRes = "";
		return szRes;
	}
		
	//Doing nothing
	protected void getDataFromSXML(XMLElement inXmlDoc)
	{
		// do nothing
	}
	
	//doing nothing
	protected Hashtable getRemapParameters()
	{
		return null;
	}
	
	// Doing nothing
	protected String getCreateDDLXSLFile()
	{
		return null;
	}
	
	// Return the location of the XSL file
	protected String getCreateDDLXSLFile(int ddlNum)
	{
		String ddlXSLFile;
		// The first stylesheet is the default for any ddlNum other than 2, so 0, 1 or 3 all yield
		// the v1 file.
		ddlXSLFile=param.getXSLPath()+"kustabev1.xsl";
		if (ddlNum==2)
			ddlXSLFile=param.getXSLPath()+"kustabev2.xsl";
		return ddlXSLFile;
	}
	
	//No parameter
	protected Hashtable getCreateDDLParameters()
	{
		Hashtable createDDLParms = new Hashtable();
		return createDDLParms;
	}
		
	// Return the owner
	protected Hashtable getCreateDDLParameters0()
	{
		Hashtable createDDLParms = new Hashtable();
		// The owner schema is handed to the stylesheet under the name SCHEMA, so generated DDL is
		// qualified with the schema user.
		createDDLParms.put("SCHEMA",param.getSchemaUserName());
		return createDDLParms;
	}
	
	protected String getAlterXMLXSLFile()
	{
		String szRes = "";
		return szRes;
	}
	
	protected Hashtable getAlterXMLParameters()
	{
		return null;
	}
		
	//Nothing
	public XMLDocumentFragment validateDDL(XMLDocumentFragment alterXML)
	{
		return alterXML;
	}

	//Do nothing
	protected HashMap getClauseTypeNotToEmit()
	{
		return null;
	}

	//Generate create or replace ddl
	public String getCreateDDLToExecute(XMLElement inXMLElem,int strNum)
	{
		XMLDocumentFragment ddlDoc = null;
		// Load the parameters
		Hashtable createDDLParams = getCreateDDLParameters0();
		// Load the XSL file
		String szXSL = getCreateDDLXSLFile(strNum);
		// Transform
		ddlDoc = XMLUtil.transformXML(inXMLElem,szXSL,createDDLParams);
		return ddlDoc.getText();
	}

	// TRY to remove Obsolete COlumns from the XMLELement
	public XMLElement processObsoleteCols(XMLElement inXML,HashMap obsoleteMap) 
	{
		try{
			// An empty map means nothing can match, so the document is returned untouched without
			// scanning.
			if (obsoleteMap.size()==0)
				return inXML;
			NodeList colItemList = inXML.getElementsByTagName(COL_LIST_ITEM);
			if (colItemList.getLength()>0) {
				// The list is walked from the end; if the node list is live, removing an item
				// shifts only items already visited.
				for(int j=colItemList.getLength()-1;j>=0;j--) {
					XMLElement colItemElm = (XMLElement)colItemList.item(j);
					String nameStr = XMLUtil.
								getTagNameValue(colItemElm,NAME);
					if ((nameStr != null) &&
					    (obsoleteMap.containsKey(nameStr))) {
					    colItemElm.getParentNode().
					    	removeChild(colItemElm);
					}
				}
			} //if colitemlist.length>0
		} catch (Exception e)  {
			logger.log("Error","Exception thrown in EditionViewObject:processObsoleteCols(...)");
			logger.log("Error","The error is: "+e.getMessage());
			param.setExitCode(1);
		}
		return inXML;
	}
}

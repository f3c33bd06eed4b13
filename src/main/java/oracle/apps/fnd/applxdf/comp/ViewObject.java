/*
 * Provides the view-specific hooks that DBObject and ViewComparison call. It extracts the name,
 * schema and subquery from SXML, builds the existence query, names the XSL stylesheets and the
 * schema remap, and detects a subquery change in the alter XML. Errors are logged and reported by
 * setting the exit code on the shared Parameters, which the caller checks after each step. Several
 * hooks return null, or return their input unchanged.
 */
package oracle.apps.fnd.applxdf.comp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.NodeList;

public class ViewObject extends DBObject {

    private String schemaName;
    private String viewText;

    public ViewObject() {
        super();
    }

    public void setViewName(String viewName) {
        this.objectName = viewName;
    }

    public ViewObject(Parameters theParam, XDFLogger theLogger) {
        this.param = theParam;
        logger = theLogger;
    }

    /**
     * Reads the static aolMetaData shared through DBObject, and only outside standalone mode. Only
     * the first VIEW element is used, and a blank OBJECTOWNER leaves the current application short
     * name unchanged.
     */
    protected void getDataFromSXML(XMLElement xmlElm) {
        objectName = XMLUtil.getTagNameValue(xmlElm, "NAME");
        schemaName = XMLUtil.getTagNameValue(xmlElm, "SCHEMA");
        viewText = XMLUtil.getTagNameValue(xmlElm, "SUBQUERY");
        /*
         * Get the application short name from the AOL metadata.
         */
        if (DBObject.aolMetaData != null && !param.getStandalone()) {
            String appShortName = null;
            try {
                NodeList tabList = aolMetaData.getElementsByTagName("VIEW");
                if (tabList.getLength() != 0) {
                    appShortName =
                            XMLUtil.getTagNameValue((XMLElement)tabList.item(0),
                                                    new String("OBJECTOWNER"));
                    if (appShortName != null && !appShortName.trim().equals(""))
                        param.setAppShortName(appShortName);
                }
            } catch (Exception e) {
                logger.log("Error",
                           "Exception happened in getting the apps short name.");
                logger.log("Error", "The error message is" + e.getMessage());
                param.setExitCode(1);
            }
        }
    }


    /**
     * Bind values are added to arguments in placeholder order: the view name for :1, then the
     * target schema user for :2. Standalone mode queries ALL_VIEWS, otherwise DBA_VIEWS. The owner
     * matched is the target schema, not the schema named in the SXML.
     */
    protected String prepareObjectQuery(ArrayList arguments) {
        StringBuilder qry = new StringBuilder("SELECT OWNER from ");
        if (param.getStandalone())
            qry.append(" ALL_VIEWS ");
        else
            qry.append(" DBA_VIEWS ");                        
        qry.append(" where view_name = :1 and owner = :2");
        arguments.add(objectName);
        arguments.add(param.getSchemaUserName());
        return qry.toString();
    }


    protected void getDataFromTargetDB(ResultSet rset) {

    }


    protected String getRemapXSLFile() {

        return(param.getXSLPath() + "kurmview.xsl");
    }


    /**
     * Maps the schema read from the SXML to the target schema user, so the remapped XML is diffed
     * and created under the target owner.
     */
    protected Hashtable getRemapParameters() {
        Hashtable remapParms = new Hashtable();
        RemapParameters remapPar =
            new RemapParameters(schemaName, param.getSchemaUserName());
        remapParms.put("REMAP_SCHEMA-1", remapPar);
        return(remapParms);
    }


    protected String getCreateDDLXSLFile() {
        String ddlXSLFile = param.getXSLPath() + "kusviewd.xsl";
        return(ddlXSLFile);

    }


    protected Hashtable getCreateDDLParameters() {
        return(null);
    }


    protected String getAlterXMLXSLFile() {
        String ddlXSLFile = param.getXSLPath() + "kuaview.xsl";
        return(ddlXSLFile);
    }


    protected Hashtable getAlterXMLParameters() {
        Hashtable alterDDLParms = super.getAlterXMLParameters();


        return(alterDDLParms);
    }


    /**
     * Views need no DDL validation, so the alter fragment passes through unchanged.
     */
    public XMLDocumentFragment validateDDL(XMLDocumentFragment alterXML) {
        return(alterXML);
    }


    protected HashMap getClauseTypeNotToEmit() {
        return(null);
    }


    public void dropView() throws Exception {

        // Built from the schema read from the SXML, not from the target schema user name.
        String dropQry = "Drop view " + schemaName + "." + objectName;
        Connection conn = param.getAppsConnection();
        PreparedStatement stmt = null;
        try {
            stmt = conn.prepareStatement(dropQry);
            stmt.execute();
            logger.log("Info",
                       "Droppped the view " + schemaName + "." + objectName);
        } catch (Exception e) {
            logger.log("Error",
                       "Error while droppping view " + schemaName + "." +
                       objectName);
            param.setExitCode(1);
        } finally {
            if (stmt != null) {
                stmt.close();
            }
        }
    }


    public String getViewText() {
        return viewText;
    }
    
    /**
     * Scans every PARSE_LIST_ITEM and stops at the first one whose ITEM is NOT_ALTERABLE and whose
     * VALUE is SUBQUERY, ignoring case. For example, an item with ITEM "not_alterable" and VALUE
     * "Subquery" returns true. On an exception, such as a null fragment, it sets exit code 1 and
     * returns false.
     */
    public boolean isSubQueryDifferent(XMLDocumentFragment inXMLFrmt)
    {
        boolean isDiff = false;
        try
        {
            NodeList parseListItem = inXMLFrmt.getElementsByTagName("PARSE_LIST_ITEM");
            String itemName = null;
            String valueName = null;
            for(int i=0;i<parseListItem.getLength();i++)
            {
                itemName = XMLUtil.getTagNameValue((XMLElement) parseListItem.item(i),"ITEM");
                valueName = XMLUtil.getTagNameValue((XMLElement) parseListItem.item(i),"VALUE");
                if( (itemName != null && valueName != null) && itemName.equalsIgnoreCase("NOT_ALTERABLE") &&
                    valueName.equalsIgnoreCase("SUBQUERY"))
                {
                    isDiff = true;
                    break;
                }
            }
        }
        catch(Exception e)
        {
            logger.log("Error","Exception thrown in checking whether the sub query is different.");
            logger.log("Error","Error message is: " + e.getMessage());
            param.setExitCode(1);
        }
        return isDiff;
    }
}

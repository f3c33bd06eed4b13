package oracle.apps.fnd.applxdf.comp;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/* This class is derived from DBObject and contains the aq_queue_table 
   object specific information.
*/

public class QTableObject extends DBObject
{

    private String schemaName;
    private String queuePayloadTypeSchemaName;
    private String tablespaceName;

    public QTableObject()
    {
    }
    
    public QTableObject(Parameters theParam, XDFLogger theLogger)
    {
        param = theParam;
        logger = theLogger;
    }    
    
    /**
     * The payload type schema is set only when a QUEUE_PAYLOAD_TYPE element exists; otherwise it
     * stays null. The tablespace is read only outside standalone mode, from the text of the first
     * TABLESPACE element.
     */
    protected void getDataFromSXML(XMLElement xmlElm)
    {
        objectName = XMLUtil.getTagNameValue(xmlElm, "NAME");
        schemaName = XMLUtil.getTagNameValue(xmlElm, "SCHEMA");
        NodeList qptListItem = xmlElm.getElementsByTagName("QUEUE_PAYLOAD_TYPE");
        if (qptListItem.getLength() > 0)
            queuePayloadTypeSchemaName = XMLUtil.getTagNameValue((XMLElement)qptListItem.item(0), "SCHEMA");
        // If we are not in standalone mode then get the tablespace       
        if (!param.getStandalone()) {  
            NodeList tsNodeList = xmlElm.getElementsByTagName("TABLESPACE");
            if (tsNodeList.getLength() > 0)
            {
                Node tsElm = (tsNodeList.item(0)).getFirstChild();
                tablespaceName = tsElm.getNodeValue();
                logger.log("Info", "Table Space is: " + tablespaceName);             
            }
        } 
    }


    protected String prepareObjectQuery(ArrayList arguments)
    {
        StringBuilder qry = new StringBuilder("SELECT owner from ");        
            
        // Standalone mode uses all_queue_tables, which needs no DBA views. Otherwise it uses
        // dba_queue_tables. The binds follow the order :1, :2.
        if (param.getStandalone()) 
            qry.append(" all_queue_tables ");
        else 
            qry.append(" dba_queue_tables ");
        
        qry.append(" WHERE queue_table = :1 and owner = :2 ");
        
        arguments.add(objectName);        
        arguments.add(param.getSchemaUserName());  
        
        return qry.toString();
    }   

    protected void getDataFromTargetDB(ResultSet rset)
    {
        //dummy that does nothing.
    }

    protected String getRemapXSLFile()
    {
        return param.getXSLPath() + "kurmqtable.xsl";
    }
    

    protected Hashtable getRemapParameters()
    {
        Hashtable remapParms = new Hashtable();
        
        // The schema remap is always added, even when the source and target schemas are the same.
        RemapParameters remapPar1 = 
                           new RemapParameters(schemaName,  
                                             param.getSchemaUserName());
        remapParms.put("REMAP_SCHEMA-1", remapPar1);
    
        if (!(queuePayloadTypeSchemaName == null || queuePayloadTypeSchemaName.equals(""))) 
        {
            RemapParameters remapPar2 = 
                           new RemapParameters(queuePayloadTypeSchemaName,  
                                             param.getSchemaUserName());
            remapParms.put("REMAP_QPT_SCHEMA-1", remapPar2);        
        }
        // If we are not in standalone mode then get the tables_space       
        if (!param.getStandalone()) 
        { 
            DataCollect dataCollect = new DataCollect(logger);
            
            String repTableSpace = dataCollect.getTableSpace(param, objectName, "AQ_TABLE", null);
            if (param.getExitCode() == 1)
            {
                return null;
            } 
                        
            RemapParameters remapPar3 = 
                             new RemapParameters(tablespaceName,
                                                 repTableSpace);

            remapParms.put("REMAP_TABLESPACE-1", remapPar3);
        }  
        return remapParms;
    }    

    protected String getCreateDDLXSLFile()
    {
        String ddlXSLFile = param.getXSLPath() + "kusqtabd.xsl";

        return ddlXSLFile;
    }

    protected Hashtable getCreateDDLParameters()
    {
        return null;
    }

    protected String getAlterXMLXSLFile()
        {
        String ddlXSLFile = param.getXSLPath() + "kuaqtab.xsl";

        return ddlXSLFile;
    }

    protected Hashtable getAlterXMLParameters()
    {
        Hashtable alterDDLParms = super.getAlterXMLParameters();
       
        return alterDDLParms;
    }

    /** Modifies the given alterXML. The given alterXML is analyzed 
        and processed for additional processing to ensure that the 
        alter DDL derived from the transformation of this alterXML 
        is valid. Depending on the type of object, this procedure 
        may make a copy of the given alterXML and modify the copy. 
        In other cases, this method may simply return the given 
        alterXML
        
        @param alterXML The alterXML to be validated for processing.
        @returns the XMLDocumentFragment representing either a copy of 
                 the given alterXML that has been modified, or 
                 the given alterXML itself.
    */
    public XMLDocumentFragment validateDDL(XMLDocumentFragment alterXML)
    {
        //no validations are required.
        return alterXML;
    }

    protected HashMap getClauseTypeNotToEmit()
    {
        return null;
    }
    
}

package oracle.apps.fnd.applxdf.comp;

import java.util.ArrayList;

import oracle.sql.CLOB;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.NodeList;

/**
 * Compares each INDEX found under ROW elements of the source XML with the target database,
 * creating, altering or recreating it.
 */
public class IndexComparison extends DBObjectComparison
{
  
    public IndexComparison()
    {
    }
    
    public IndexComparison(Parameters theParam,XDFLogger theLogger)
    {
        this.param = theParam;
        this.logger = theLogger;
    }
    
    //////////////////////////////////////////////////////////////////
    //  Compares each Index object of the source XML against the    //
    //  target database.                                            //
    //////////////////////////////////////////////////////////////////
    
    public int doObjectCmp(DBObject dbObj) {
        int retVal = 0;
        try 
        {
            //Read in source XML file and put in DOM structure
            XMLDocument xmlDoc = dbObj.readInputSXML();
            // Callees report failure through the shared exit code rather than by throwing, so it
            // is checked after each step.
            if (param.getExitCode() == 1) 
                    return 1;
            ArrayList indexXMLArray = getIndexXMLArray((XMLElement)xmlDoc.getDocumentElement());

            // A source file with no INDEX rows is treated as a failure, not as nothing to do.
            if(indexXMLArray.size()==0) 
              return 1;
                
            for (int i=0; i<indexXMLArray.size(); i++)
		{
              // Get data from source XML document //
                  dbObj.getDataFromSXML((XMLElement)indexXMLArray.get(i));
                  if (param.getExitCode() == 1) 
                  	return 1;
                  String indexDeferredStr = ((IndexObject)dbObj).getIndexDeferred();
    	          // Deferred indexes are skipped only when the index is flagged Y and the
    	          // deferred-index option is on.
    	          if( indexDeferredStr != null && indexDeferredStr.equalsIgnoreCase("Y") && param.getDfrindex())
    	      	  {
    	      	  	logger.log("Info","Skip the index comparison for Index name: "+ dbObj.getObjectName());
    	      	  }else
    	      	  {

          		    //////////////////////////////////////////////////
         		    // See if object exists in target data base     //
        	        //////////////////////////////////////////////////
                  	boolean objExists = dbObj.checkTargetDBObjectExists();
                  	//Get out if causing an error
                  	if (param.getExitCode() == 1) 
                   		return 1;
                   
                  //////////////////////////////////////////////////////
                  // Remap if necessary the source phase 1 XML input/ //
                  // The return is an XML fragment type ...         ///
                  ///////////////////////////////////////////////////// 
              	XMLDocumentFragment remapXML=dbObj.remapSXML((XMLElement)indexXMLArray.get(i));
                    // Column names in the remapped XML are rewritten only for edition views,
                    // before it is used for either diff or create.
                    if (param.isEditionView()) {
                        ((IndexObject)dbObj).remapColumnNames(remapXML);
                    }
                  if (objExists)
                  {
                    logger.log("Info",param.getObjectType()+ " Object: "+
                               dbObj.getObjectName()+" exists in the target db");
                    
                     // Convert XMLElement to a CLOB //
                      CLOB remapCLOB = XMLUtil.XMLElementToCLOB(remapXML);
                    if (param.getExitCode() == 1) 
                    	return 1;
        
                      // Perform getdiff like on the source XML and the //
                      // target XML document                            //
    		            CLOB diffCLOB=dbObj.getDiffDocument(remapCLOB);
                    
                    // Now free the temporary clobes //
    		          remapCLOB.freeTemporary();
                    if (param.getExitCode() == 1) 
                    	return 1;
                    
                    // Now tranform diff clob to XMLDocument //
    		            XMLDocument xmlDiffDoc = XMLUtil.CLOBToXMLDocument(diffCLOB);
                    
                    // Now get the alter XML doc            //
   	  	           XMLDocumentFragment alterXML = dbObj.getAlterXML(xmlDiffDoc);
    	               if (param.getExitCode() == 1) 
                    	return 1;
                    // Final stage, validate the DDL changes //
                    XMLDocumentFragment validatedAlterXML = dbObj.validateDDL(alterXML);                    

    	          ////////////////////////////////////////////////////////////////////////////////////////
    	          //            Check if the index column(s) is changed      
    	          ///////////////////////////////////////////////////////////////////////////////////////
    	          boolean bIsNotAlterColIdx = ((IndexObject)dbObj).checkNotAlterColIdx(validatedAlterXML);
    	          // When key columns changed, ALTER cannot express it, so the index is dropped and
    	          // created again.
    	          if(bIsNotAlterColIdx)
    	          {
    	          		//Drop Current Index
    	          		logger.log("Info","Index column(s) changed; Recreate Index...");
    				((IndexObject)dbObj).dropCurrentIndex();
            	      // A failed drop is logged by the callee but cleared here, and recreation is
            	      // skipped; the loop continues with the next index.
            	      if (param.getExitCode() == 1) 
    	            		param.setExitCode(0);
                  			else		
    	          		{
    	          			//Re-create the index
    					int nRes = createIndexProcess(dbObj,remapXML);
    					// A failed recreate also resets the exit code, so one bad index does not
    					// fail the whole run.
    					if(nRes == 1)
    					{
    						param.setExitCode(0);
    					}
    					
                  			}
    	          		
    	          }else
    	          {            
    		            int k = 0;
    		            //Check to see if there are tags in validated XML
    		            ArrayList alterDDLArray = 
    		           		dbObj.getAlterDDLArrayToExecute(validatedAlterXML);
    		           			
    	               if (param.getExitCode() == 1) 
    	               	return 1;
    		            if (alterDDLArray.size()==0)
    		            {
                   		logger.log("Info",
    							 param.getObjectType()+" object: "
    							 +dbObj.getObjectName()+
    							 " is the same as the one in the target DB.");
    						} 
    		            else
    		            {
                        for (k=0;k<alterDDLArray.size();k++)
                   		{
                      	logger.log("Info","Alter DDL: "+alterDDLArray.get(k));
                      	// Alter DDL is always logged; it runs only when changes to the database
                      	// are enabled.
                      	if (param.getChangeDb())
                      	{
    								logger.log("Info","Modifying "
    									+param.getObjectType()+
    									" object: "
    									+dbObj.getObjectName()+
    									" in the target DB ..." );
    									
        							//Execute the Alter statement now that
        							//the change in database switch if on
            						dbObj.executeDDLStmt(param,(
    											(String)alterDDLArray.get(k)).trim());
                     			if (param.getExitCode() == 1) 
                      				return 1;
    							 }
                      	}  //end of for loop
    		              }
    	              }
                  }
                  else
                  {
							logger.log("Info",param.getObjectType()+
    								" Object: "+dbObj.getObjectName()+
    							    " does not exist in the target db");
    		            // Unlike recreation after a drop, a failed create of a missing index ends
    		            // the whole comparison with 1.
    		            int nRes = createIndexProcess(dbObj,remapXML);
    		            if(nRes == 1)
    		            {
    		            	return 1;
    		            }
    	          }	
    	      }                        //End of else not deferred
            } //end of for loop
	} catch (Exception e) {
	      logger.log("Error","Exception thrown in comparing Index objects.");
	      logger.log("Error","Error message is "+e.getMessage());
	      retVal = 1;
	}
		return retVal;
    }
	/**
	 * The object element of each ROW is its first child, or the second when the first is
	 * whitespace; a ROW holding only whitespace throws a NullPointerException, caught by the caller.
	 */
	private ArrayList getIndexXMLArray(XMLElement rootElm) 
	{
		ArrayList indexXmlAry = new ArrayList();
		NodeList rowList = rootElm.getElementsByTagName("ROW");
		for (int j = 0; j< rowList.getLength(); j++) 
		{
			XMLElement rowListElm = (XMLElement)rowList.item(j);
            XMLNode ignoreNode = (XMLNode)rowListElm.getFirstChild();
            XMLNode siblingNode = ignoreNode.getNodeType() == XMLNode.ELEMENT_NODE ? ignoreNode : (XMLNode)ignoreNode.getNextSibling();
            String nodeTag = siblingNode.getNodeName();
    		if( nodeTag != null && nodeTag.equals("INDEX"))
    		{
    			indexXmlAry.add(siblingNode);
    		}
		}
		return indexXmlAry;
	}
	
	/**
	 * Returns 1 on any failure and 0 otherwise, including when changes to the database are
	 * disabled and the DDL is only logged.
	 */
	private int createIndexProcess(DBObject dbObj, XMLDocumentFragment remapXML)
	{
		// Generate the CREATE INDEX DDL
		String createDDLStr = dbObj.getCreateDDLToExecute(remapXML);
		if(param.getExitCode()==1)
			return 1;
		logger.log("Info",createDDLStr);
		if (param.getChangeDb())
		{
			logger.log("Info","Creating "+param.getObjectType()+
					" object: "+dbObj.getObjectName()+" ..." );
			//Create the index
			((IndexObject)dbObj).executeDDLStmt(param,createDDLStr.trim(),remapXML);				    
			if (param.getExitCode() == 1) 
				return 1;
		}
		return 0;
	}

}   //End of Index Comparison class

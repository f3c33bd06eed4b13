package oracle.sysman.eml.ecm.track.cc.data.persistence;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This is the main class which is responsible for reading the input XML document and inserting it 
 * into the ECM schema. 
 */
public class InsertComponent
{
   
      /**
       * Manual test entry point; it uses a fixed test connection and a local file, and passes an
       * empty GMT map, so no GMT offset is available for date conversion.
       */
      public static void main(String[] args) throws Exception
      {
         OracleConnection connection = PersistenceUtil.getTestingConnection("testdb.example:1521:orcl9i");
         RAW snapshotID = DBOperations.getTestingSnapshotID(connection);
       
         DOMParser parser = new DOMParser();   
         parser.parse(XMLUtil.createURL("D:\\tmp\\hw.xml"));
       
         XMLDocument doc = parser.getDocument();

         insertXMLDocIntoSchema(connection,doc,snapshotID,new HashMap(3));
      
      }
      
/**
 * Inserts the input XML document into the ECM schema.
 * 
 * @param connection is a valid jdbc connection.
 * @param inputDoc is input XML document whose root element is a component.
 * 
 * @param snapshotID is the snapshotID of the collection element 
 * @param GMTinfo is the map containing the GMT offset.
 * @throws InsertFailureException
 */      
      public static void insertXMLDocIntoSchema(OracleConnection connection, XMLDocument inputDoc,
                                                RAW snapshotID, HashMap GMTinfo)
                    throws InsertFailureException
      {
         // A fresh relationship map is used for each document, so nothing is shared between
         // separate calls.
         Hashtable relationshipMappingInfo = new Hashtable();

         Node componentNode = inputDoc.getDocumentElement();      
         insertComponentIntoSchema(connection, componentNode, snapshotID,
                                   relationshipMappingInfo, GMTinfo);
      }
      
      
      /**
       * Parses every known subcomponent of the component into insert statements first and only
       * then executes them all, so no row is written if any statement fails to build. The
       * relationship map is shared by all statements built here.
       */
      static void insertComponentIntoSchema(
                       OracleConnection connection,
                       Node             componentNode,
                       RAW              snapshotID,   // snapshotID of 'collection_elements'
                       Hashtable        relationshipMappingInfo,
                       HashMap          GMTInfo)
                       throws InsertFailureException
      {
          try
          {
              // Column metadata must be loaded before any statement is built, because default
              // values and VARCHAR2 maximum lengths are looked up from it while appending and
              // binding.
              PersistenceUtil.setMetaDataForAllTableColumns(connection);
          }
          catch (SQLException e)
          {
              String msg = CommonUtility.getHCResourceBundle(null).getString("ERROR_SETTING_COL_METADATA");
              throw new InsertFailureException(msg, e);
          }

          // this list contains all the insert statements for all the target
          // tables (including all foreign keys for master-detail relationships
          // which have been established).
          InsertStatementListForAComponent insertStmtList = new InsertStatementListForAComponent(GMTInfo);
          // Children of the component are treated as grouping nodes; only their own children are
          // subcomponents, so subcomponents placed directly under the component are not inserted.
          NodeList subcomponentIndicatorNodes = componentNode.getChildNodes();

          // Iterate over the list of all subcomponents
          for (int j = 0; j < subcomponentIndicatorNodes.getLength(); j++)
          {
            Node subcomponentIndicatorNode = subcomponentIndicatorNodes.item(j);

            // for each <subcomponent-indicator>node, iterate overs its children
            NodeList listOfSubcomponents = subcomponentIndicatorNode.getChildNodes();

            for (int l = 0; l < listOfSubcomponents.getLength(); l++)
            {
              Node node = listOfSubcomponents.item(l);

              // this node should represent either or more of:
              // security-settings, communications, schedules, etc.
              String subcomponentName = node.getNodeName();

              // Children with unknown names, including whitespace text nodes, are skipped silently
              // rather than rejected.
              if (SchemaMapping.isKnownSubcomponent(subcomponentName))
              {
                  try
                  {
                      _appendInsertStmtsForSubcomponent(connection, snapshotID, node,
                                           insertStmtList, relationshipMappingInfo);
                  }
                  catch (InsertStatementCreationException e)
                  {
                      String msg = CommonUtility.getHCResourceBundle(null).getString("ERROR_CREATING_INSERT_STMT");
                      throw new InsertFailureException(msg, e);
                  }
              }
            }
          }
          // execute the list of insert statements
          DBOperations.carryOutInsertOperations(connection, insertStmtList.getInsertStatements());
      }

     /**
      * Builds one insert statement for a single subcomponent node; tags without a known mapping
      * are ignored.
      */
     private static void _appendInsertStmtsForSubcomponent(
                          OracleConnection connection,
                          RAW              snapshotID,
                          Node             subcomponentNode,
                          InsertStatementListForAComponent insertStmtList,
                          Hashtable        relationshipMappingInfo)
                          throws InsertStatementCreationException
     {
         // this hashtable contains tag names and their respective values
         Hashtable tagNameAndValueList = new Hashtable();
         // these are the tags
         NodeList listOfTags = subcomponentNode.getChildNodes();
         // Stays null when the subcomponent has no child nodes, and the null name is then passed
         // on to statement creation.
         String subcomponentName = null;

         // iterate over tags of each subcomponent to extract the tag values
         // from the xml document into the key-value pairs stored in
         // tagNameAndValueList variable
         for (int k = 0; k < listOfTags.getLength(); k++)
         {
             Node tagNode = listOfTags.item(k);
             subcomponentName = subcomponentNode.getNodeName();

             // Tags are keyed as "subcomponent.tag", the same composite form the schema mapping
             // and the ordered tag list use.
             String tagName = subcomponentName + "." + tagNode.getNodeName();
             if (SchemaMapping.isKnownTag(tagName))
             {
                 String tagValue = null;

                 try {
                   tagValue = _getNodeValue(tagNode);
                 }
                 catch (XMLNodeToStringConversionException e)
                 {
                     String msgArg[] = new String[1];
                     msgArg[0] = tagNode == null ? "null" : tagNode.getNodeName();
                     String msg = CommonUtility.getHCResourceBundle(null).getString("ERROR_GETTING_NODE_VALUE");
                     msg = EcmUtil.formatMessage(msg, msgArg);
                     throw new InsertStatementCreationException(msg, e);
                 }

                 // if the tag value is not null, it has got some data which has to be persisted into the schema
                 if (tagName != null && tagValue != null)
                     tagNameAndValueList.put(tagName, tagValue);
             }
         }

         insertStmtList.createInsertStatement(connection, snapshotID, subcomponentName,
                                              tagNameAndValueList, relationshipMappingInfo);
     }

     /**
      * Returns the text of a simple element, or the serialized XML of the whole node when its
      * first child has children of its own. Returns null for an empty element, which leaves the
      * tag out of the value map.
      */
     private static String _getNodeValue(Node node) throws XMLNodeToStringConversionException
     {
         String value = null;
         Node firstChild = node.getFirstChild();

         if (firstChild != null)
         {
             int numOfChildren = firstChild.getChildNodes().getLength();
             // Only the first child is examined, so mixed content whose first child is text yields
             // only that leading text.
             if (numOfChildren == 0)
                 value = firstChild.getNodeValue();
             else
                 value = XMLUtil.convertToString((XMLNode)node);
         }
         return value;
     }

}

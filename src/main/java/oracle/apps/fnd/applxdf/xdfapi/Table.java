package oracle.apps.fnd.applxdf.xdfapi;

import java.util.ArrayList;
import java.util.logging.Logger;

import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.NodeList;

/**
 * 1.This Table class represents oracle table in xdf file.
 * 2.It holds for single Table in xdf and its corresponding indexes, columns, user defined properties etc.
 */
public class Table extends XdfObject 
{
  //Instances
  private  ArrayList  mColumnList;  //array list of enclosed column objects 
  /**
   * Null until extractPK runs; stays null when the document has no primary key list item, so
   * callers must check for null.
   */
  private  PKConstraint  mPK; //primary key constraint of the Table
  private  ArrayList  mCKList; //array list of Table enclosed check constraints
  private  ArrayList  mFKList; //array list of Table enclosed foreign key constraints
  private  ArrayList  mIndexList; // array list of Table enclosed index objects
  private  UserDefinedProperties  mUsrPros; //User defined properties objects
  
  //Constants
  private static final String TABLE="TABLE";
  
  /** Constructor: Table -Initialize instance data members from the parameters. 
      Using empty or null parameters results in an object that doesn't have data members properly initialized. 
  */
  public Table(XMLElement xmlDocRoot) 
  {
    // The base constructor calls createObj before this class's field initializers would run, so
    // all state is set up there.
    super(xmlDocRoot);
  }
  
  //public accessors
  public ArrayList getColumnList() 
  {
    // Non-null after construction even for a null fragment, since createObj allocates it first; it
    // may simply be empty.
    return  mColumnList;
  }
  
  public PKConstraint getPK()
  {
    return mPK;
  }
  
  public ArrayList getCKList()
  {
    // Returned without copying, so changes made through this reference change the table's own
    // list.
    return mCKList;
  }

  public ArrayList getFKList()
  {
    return mFKList;
  }

  public ArrayList getIndexList() 
  {
    return  mIndexList;
  }

  public UserDefinedProperties getUserProperties()
  {
    // Null when the fragment was null; otherwise always an object, even if it has no properties.
    return mUsrPros;
  }

  //GENERAL
  public String getType() 
  {
    // Matches XdfConstants.TABLE, the tag the provider tests for before building a Table.
    return  Table.TABLE;
  }

  //Setters
  void setPK(PKConstraint pk) 
  {
    mPK=pk;
  }

  void setCKList(ArrayList  ckList)
  {
    mCKList=ckList;
  }

  void setFKList(ArrayList  fkList)
  {
    mFKList=fkList;
  }

  void setIndexList(ArrayList  indexList) 
  {
    mIndexList= indexList;
  }

  void setUserProperties(UserDefinedProperties usrPros) 
  {
    mUsrPros=usrPros;
  }

  //Template methods
  /**
    Creates the object. Parts of xdf file represent oracle table object. 
    This method creates table entity by setting data members in xdf file which 
    represent a table.
  */
  void createObj() 
  {
    /*  
        The base class constructor calls this method before the field initializers of this 
        class run, so the lists are allocated here to be non-null when the extractXXX 
        methods fill them.
    */
    mColumnList = new ArrayList();
    // Allocated before the null-fragment check, so the list getters never return null.
    mCKList = new ArrayList();
    mFKList = new ArrayList();
    mIndexList = new ArrayList();

    //Set instances
    if(  this.mXmlDoc != null )  
    {
      setName( this.extractName() );
      // Name and schema are read from the object node, not from the relational node the lists
      // below use.
      setSchemaName( this.extractSchema() );
      this.extractColumns();
      // Columns are read before the constraints; nothing here makes one depend on the other.
      setPK( this.extractPK() );
      this.extractCKs();
      this.extractFKs();
      // Indexes come from sibling ROW elements of the root, not from the relational node.
      this.extractIndexes();
      // Runs last and always builds an object, even when no properties tag exists.
      setUserProperties( this.extractUsrPros() );
    }
  }

  /**
      Extracts the table name from the xdf fragment.
  */
  private String extractName() 
  {
    // Stays empty when the object node is missing, so the name is never null from this path.
    String szRes = "";
    XMLElement  eleNode = (XMLElement)XdfUtil.getObjNode( this.mXmlDoc );
    if(eleNode != null) 
    {
      szRes = XdfUtil.extractObjChildValue( eleNode, XdfConstants.NAME );
    }
    return szRes;
  }

  /**
      Extracts the table schema from the xdf document.
  */
  private String extractSchema()
  {
     // Stays empty when the object node is missing.
     String szRes = "";
    XMLElement  eleNode = (XMLElement)XdfUtil.getObjNode( this.mXmlDoc );
    if(eleNode != null) 
    {
      szRes = XdfUtil.extractObjChildValue( eleNode, XdfConstants.SCHEMA );
    }
    return szRes;
  }

  /**
      Extracts the primary key.
      <b>Note:</b>There might be only one primary key in a table. 
      So, this method extracts the first item of the primary key constraint list, if any.
      
      @return PKConstraint object, null if the table has no primary key.
  */
  private PKConstraint extractPK() 
  {
    PKConstraint  myPK = null;
    XMLElement  node =(XMLElement)XdfUtil.extractRelationalNode(this.mXmlDoc);
    if(node != null) 
    {
      XMLElement  node1= (XMLElement)node.getChildrenByTagName(XdfConstants.PRIMARY_KEY_CONSTRAINT_LIST).item(0);
      if(node1 != null )  
      {
        // The item tag is the list tag plus "_ITEM"; only the first item is taken and any further
        // ones are ignored.
        XMLElement  pkNode = (XMLElement)node1.getChildrenByTagName(XdfConstants.PRIMARY_KEY_CONSTRAINT_LIST+"_ITEM").item(0);
        if(pkNode != null) 
        {
          myPK= new PKConstraint(pkNode);
        }
      }
    }
    return  myPK;
  }

  /**
      Extracts columns from column_list tag in xdf document into the column list.
  */
  private void extractColumns() 
  {
    XMLElement  node = (XMLElement)XdfUtil.extractRelationalNode(this.mXmlDoc);
    XMLNode  node1 = null;
    if(node != null) 
    {
      node1 = (XMLNode)node.getChildrenByTagName(XdfConstants.COL_LIST).item(0);
    }

    NodeList  nl = null;
    try 
    {
      if( node1 != null ) 
      {
        // Selects element children only, so whitespace text between tags does not become a column.
        nl = node1.selectNodes("*");
        if(nl == null) 
          return ;

        for( int k=0 ; k<nl.getLength() ; k++) 
        {
          // A constructor never returns null, so this check always passes.
          Column  myCol= new Column((XMLElement)nl.item(k));
          if(myCol != null) 
          {
            mColumnList.add(myCol);
          }
        }
      }
    }catch(XSLException xsle) 
    {
      // A selection failure is only logged; columns added before it remain and the table is still
      // built.
      MYLOG.info("XSLException "+xsle.getMessage());
    }
  }

    /**
      Extracts the check constraints enclosed in the table into the check constraint list.
    */
    private void extractCKs()
    {
      XMLElement  node = (XMLElement)XdfUtil.extractRelationalNode(this.mXmlDoc);
      XMLNode  node1 = null;
      if(node != null) 
      {
        node1 = (XMLNode)node.getChildrenByTagName(XdfConstants.CHECK_CONSTRAINT_LIST).item(0);
      }

      NodeList  nl = null;
      try 
      {
        if( node1 != null ) 
        {
          // Only element children are selected, so text nodes never reach the check constraint
          // constructor.
          nl = node1.selectNodes("*");
          if(nl == null) 
            return ;

          for( int i=0 ; i<nl.getLength() ; i++) 
          {
            CheckConstraint  myCK= new CheckConstraint((XMLElement)nl.item(i));
            if(myCK != null) 
            {
              mCKList.add( myCK );
            }
          }
        }
      }catch(XSLException xsle) 
      {
        // Logged and swallowed; the list keeps whatever was added before the failure.
        MYLOG.info("XSLException  "+xsle.getMessage());
      }
    }
  
    /**
      Extracts foreign keys enclosed in the table into the foreign key list.
    */
    private void extractFKs()
    {
      XMLElement  relationNode = (XMLElement)XdfUtil.extractRelationalNode(this.mXmlDoc);
      XMLNode  node = null;
      if(relationNode != null) 
      {
        node = (XMLNode)relationNode.getChildrenByTagName(XdfConstants.FOREIGN_KEY_CONSTRAINT_LIST).item(0);
      }

      NodeList  nl = null;
      try 
      {
        if( node != null )
        {
          // Only element children are taken, so every item becomes an FKConstraint.
          nl = node.selectNodes("*");
          if(nl == null) 
            return ;

          for( int j = 0 ; j<nl.getLength() ; j++) 
          {
            FKConstraint  myFK= new FKConstraint((XMLElement)nl.item(j));
            if(myFK != null) 
            {
              mFKList.add( myFK );
            }
          }
        }
      }catch(XSLException xsle) 
      {
        MYLOG.info("XSLException  "+xsle.getMessage());
      }
    }

    /**
        Parses the table fragment of the XDF file and extracts information about the indexes
        into the index list.
    */
    private void extractIndexes()
    {
      ArrayList  indexNodes = new ArrayList();
      // Assumes mXmlDoc is not null; createObj only calls this inside its null check.
      NodeList  rows = mXmlDoc.getChildrenByTagName(XdfConstants.ROW);

      for(int i=0 ; i<rows.getLength() ; i++)
      { 
        if( rows.item(i)!=null )
        {
          //Might be the text element with an end-of-line marker
          XMLNode  whiteSpace = (XMLNode)rows.item(i).getFirstChild();
          if( whiteSpace != null )
          {
            XMLNode  idxNode= whiteSpace.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE ? whiteSpace : (XMLNode)whiteSpace.getNextSibling();
            if( idxNode != null )
            {
  	      // Matched without regard to case, unlike getChildrenByTagName lookups, which match
  	      // exactly.
  	      if ( idxNode.getNodeName().equalsIgnoreCase( XdfConstants.INDEX ) )
              {
                indexNodes.add( idxNode );
              }
            }
          }
        }
      }

      //Put the index objects on the list
      for(int j=0 ; j<indexNodes.size() ; j++)
      {
          mIndexList.add( new Index( (XMLElement)indexNodes.get(j) ) );
      }
    }

    /**
        Extracts the user defined properties of the table from the XDF document.
        @return UserDefinedProperties object with corresponding to user given properties for the table.
    */
    private UserDefinedProperties extractUsrPros()
    {
      UserDefinedProperties  myUsrPros = null;
      // item(0) is null when the tag is absent, and the null is passed on to the constructor.
      XMLElement  usrProsNode = (XMLElement)mXmlDoc.getChildrenByTagName(XdfConstants.USER_DEFINED_PROPERTIES).item(0);
      // With a null element the new object logs and keeps all property lists null.
      myUsrPros= new UserDefinedProperties( usrProsNode );
      return  myUsrPros;
    }
 
    //Constants
    private static final Logger MYLOG = Logger.getLogger( Table.class.getPackage().getName() );
  }//End Table

package oracle.sysman.eml.ecm.compliance;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.compliance.util.ComplianceJspUtil;

import org.apache.log4j.Category;

/**
 * Builds a one-root tree of ManagedObjectTreeNode from a flat list of compliance standard objects
 * ordered depth-first with levels.
 */
public class SimpleTreeBuilder implements TreeBuilder
{
  
  /**
   * The CCAT logger
   */
  private static Category logger = 
    Category.getInstance(SimpleTreeBuilder.class.getName());
  
  protected String _rootNodeLabel;
  protected CSObject _csObject;
  
  public SimpleTreeBuilder(String rootNodeLabel)
  {
    _rootNodeLabel = rootNodeLabel;
  }

  /**
   * Constructor
   * 
   * @param rootNodeLabel
   * @param standard
   */
  public SimpleTreeBuilder(String rootNodeLabel, CSObject standard)
  {
    _rootNodeLabel = rootNodeLabel;
    _csObject = standard;
  }

  /**
   * Gets the compliance standard object
   * 
   * @return the compliance standard object
   */
  public CSObject getCSObject()
  {
    return _csObject;
  }

  /**
   * Builds the simple tree data structure to be rendered
   * 
   * @param pageInfo the page info
   * @param csObjects the list of compliance standard objects
   */
  public List buildTree(PageInfo pageInfo, ArrayList csObjects)
  {
    return _build(pageInfo, csObjects);
  }
  
  /**
   * Get the compliance standard label
   * 
   * @return the compliance standard label
   */
  public String getComplianceStandardLabel()
  {
    return _rootNodeLabel;
  }

  /**
   * Get the tree node short label. This is just a wrapper method for calls
   * to the ManagedObjectTreeNode.getShortLabel method
   * 
   * @param node the managed object tree node
   * 
   * @return the tree node short label
   */
  public String getTreeNodeShortLabel(ManagedObjectTreeNode node)
  {
    return node.getShortLabel();
  }  

  /**
   * Get the tree node long label. This is just a wrapper method for calls
   * to the ManagedObjectTreeNode.getLongLabel method
   * 
   * @param node the managed object tree node
   * 
   * @return the tree node long label
   */
  public String getTreeNodeLongLabel(ManagedObjectTreeNode node)
  {
    return node.getLongLabel();
  }

  /**
   * Does the work of building the tree
   * 
   * @param pageInfo the page info
   * @param csObjects the objects to display in the tree
   * 
   * @return the tree node list
   */
  private List _build(PageInfo pageInfo, ArrayList csObjects)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle rb = 
      ResourceBundle.getBundle(ComplianceMsg.class.getName(), NLSUtil.getClientLocale(request));
    List result = new ArrayList();
    boolean setKey = false;
    // Node keys are handed out sequentially from 100 in list order, root first.
    int keyIdx = 100;
    
    ManagedObjectTreeNode rootNode = 
      new ManagedObjectTreeNode(pageInfo, _csObject, true, keyIdx++);
    // root node is selected by default
    rootNode.setSelected(true);

    // Without a standard the tree cannot be built; an error message is set and null is returned
    // instead of a list.
    if (_csObject == null)
    {
      String msg = rb.getString("ERR_INVSTANDARD");
      ComplianceJspUtil.setMessageBox(request, "error", msg, null);
      return null;      
    }
    
    if ((csObjects == null) || (csObjects.size() == 0))
    {
      // With no objects the list holds only the root node
      result.add(rootNode);
      return result;
    }

    try
    {
      if (csObjects.size() > 0)
      {
        rootNode.setExpandable("expanded");
      }
      
      int prevLevel = 0;
      int i = 1;
      Iterator iter = csObjects.listIterator();
      // Holds the latest container seen at each level so a deeper object attaches to its parent;
      // sized so any level up to the list length fits.
      ManagedObjectTreeNode[] typeNode = new ManagedObjectTreeNode[csObjects.size() + 1];
      
      while (iter.hasNext())
      {
        CSObject csObj = (CSObject) iter.next();
        int currLevel = csObj.getLevel();
        // Node type 2 is a container and type 3 is a leaf that cannot expand.
        boolean isContainer = (csObj.getNodeType() == 2);
        boolean notExpandable =  (csObj.getNodeType() == 3);
        
        if (currLevel == 1 && isContainer)
        {
          // Handle the objects immediately under a container - level 1
          typeNode[currLevel] = 
            new ManagedObjectTreeNode(pageInfo, csObj, false, keyIdx++);
          typeNode[1].setExpandable("collapsed");
          rootNode.addChild(typeNode[1]);
          continue;
        }

        if (currLevel == 1)
        {
          // Handle the object to be directly under the root node
          ManagedObjectTreeNode childNode = 
            new ManagedObjectTreeNode(pageInfo, csObj, false, keyIdx++);
          if (notExpandable)
          {
            childNode.setExpandable("no");
          }
          else
          {
            childNode.setExpandable("collapsed");
          }
          
          rootNode.addChild(childNode);

          continue;          
        }    

        if (!isContainer)
        {
          ManagedObjectTreeNode childNode = 
            new ManagedObjectTreeNode(pageInfo, csObj, false, keyIdx++);
          if (notExpandable)
          {
            childNode.setExpandable("no");
          }
          else
          {
            childNode.setExpandable("collapsed");
          }

          // Relies on the input order: a level above 1 must follow a container at the level just
          // above it, or this slot is null and the build fails.
          typeNode[currLevel-1].addChild(childNode);
          typeNode[currLevel-1].setExpandable("collapsed");
        }

        else
        {
          // This node is a container type node
          ManagedObjectTreeNode childNode = 
            new ManagedObjectTreeNode(pageInfo, csObj, false, keyIdx++);
          if (notExpandable)
          {
            childNode.setExpandable("no");
          }
          else
          {
            childNode.setExpandable("collapsed");
          }
          typeNode[currLevel-1].addChild(childNode);
          
          // If it is a container...save the node
          // so we can add any children to it at the next level
          if (isContainer)
            typeNode[currLevel] = childNode;      
        }
        
      }

      result.add(rootNode);     
      String msg = "rootNode=" + rootNode;
      ComplianceJspUtil.logDebug(msg, logger);           
    }
    catch (Exception e)
    {
      ComplianceJspUtil.logException(e, logger);
      // On failure the message box reports the error and the returned list stays empty.
      String msg = e.getMessage();
      Object[] s_args = { msg };
      MessageFormat mf = new MessageFormat(rb.getString("ERR_EXCEPTION"));
      String ex = mf.format(s_args);    
      ComplianceJspUtil.setMessageBox(request, "error", ex, null);
    }
    
    return result;
  }

}

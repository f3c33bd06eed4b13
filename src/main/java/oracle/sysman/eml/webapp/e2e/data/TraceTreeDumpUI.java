/*
 * Turns the component tree recorded for one URL of a trace into a tree of labelled display nodes
 * for the UI. The constructor picks the URL entry by index and passes its root component to
 * intiTree. intiTree builds the display root and then walks the children depth-first through
 * buildUITree, making one node per component with buildTreeNode. getTreeDumpUI wraps the built
 * root, or an empty node when there was no root, in a one-item list that the UI reads.
 */
package oracle.sysman.eml.webapp.e2e.data;

import java.util.ArrayList;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.tree.SimpleTreeData;

/**
 * This clas will build the TraceDumy tree and provide it for UI
 */

public class TraceTreeDumpUI
{

   /**
    * Root of the display tree; stays null when the URL had no root component, a case getTreeDumpUI
    * covers.
    */
   SimpleTreeData rootTreeData = null;

   /**
    * Consyructor
    */
    public TraceTreeDumpUI(  TraceResults results, int urlIndex )
    {
        
        // get the root j2ee component of urlIndex object
        URLDataItem urlData = (URLDataItem)results.getURLList().get( urlIndex );
        // The list entry is cast to URLDataItem, so an index out of range or an entry of another
        // type fails here.
        intiTree( urlData.getRootJ2EEComponent());
        
    }

    
    public void intiTree( J2EEComponent rootJ2EEComp )
    {
        if( rootJ2EEComp == null )
            return;

        rootTreeData = buildTreeNode(rootJ2EEComp);
        buildUITree( rootTreeData, rootJ2EEComp.getChildNodeList() );
        
    }
    
   
    public TreeDataObjectList getTreeDumpUI()
    {

        if( rootTreeData == null )
            rootTreeData = new SimpleTreeData(); 

        TreeDataObjectList list = new TreeDataObjectList(rootTreeData);
        return list;
    }



   private void buildUITree( SimpleTreeData root, ArrayList childList)
   {
       // is root j2ee component null?
       if(root == null  )
       {
           return;
       }


       // ok, loop through all the child nodes
       if( childList != null && childList.size() != 0 )
       {

           //prepare the current root
           for(int i=0; i<childList.size(); i++)
           {
               J2EEComponent j2eeComp = (J2EEComponent)childList.get(i);   
               SimpleTreeData node = buildTreeNode(j2eeComp);
               // Children are attached in list order and each subtree is finished before the next
               // sibling, so the display order follows the recorded order.
               root.addChild(node);
               ArrayList newChildList = j2eeComp.getChildNodeList();
               if( newChildList != null && newChildList.size() > 0 )
               {
                   buildUITree( node , newChildList );
               }
           }

       } // end if( childList != null && childList.size() != 0 )
   
   }


   private SimpleTreeData buildTreeNode( J2EEComponent j2eeComp)
   {
       
       if( j2eeComp == null)
           return null;
       
       
       // The label packs name, type and timings; for example, a component "login" of type
       // "Servlet" with pure 5, total 12, JDBC 3 and EJB 0 gives "login; Servlet;
       // Node=5;Total=12;JDBC=3;EJB=0;".
       StringBuilder me = new StringBuilder ();

       me.append( j2eeComp.getName() ); me.append( "; " );
       me.append( j2eeComp.getTypeString() ); me.append( "; " );

       me.append( "Node=" ); me.append( j2eeComp.getPureNodeTime()); me.append( ";" );
       me.append( "Total=" ); me.append( j2eeComp.getTotalTime() ); me.append(";" );
       me.append( "JDBC=" ); me.append( j2eeComp.getTotalJDBCTime() ); me.append( ";" );
       me.append( "EJB=" ); me.append( j2eeComp.getTotalEJBTime() ); me.append( ";" );
       
       String text = me.toString();

       SimpleTreeData treeData = new SimpleTreeData();
       treeData.setText(  text );
       // Every node is marked expanded, so the whole tree shows opened.
       treeData.setExpandable( "expanded" );

       return treeData;
   }


/**
 * Presents the single root as a list of length one; getItem gives the root for index 0 or any
 * negative index, and null for higher indexes or when the root is null.
 */
class TreeDataObjectList implements DataObjectList
    {
      SimpleTreeData treeDataList ;
      
        public TreeDataObjectList( SimpleTreeData data )
        {
            treeDataList = data;
            
        }
	public int getLength( ) { return 1; }

	public DataObject getItem(int i)
        {

            if( ( treeDataList != null ) && ( i <= 0 ) )
            {
                return treeDataList;
            }
            else
                return null;
            
        }

    };

}

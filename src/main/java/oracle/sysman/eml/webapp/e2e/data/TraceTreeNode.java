/*
 * Base for the timed nodes of a page trace tree, holding start and stop times, parent and child
 * links and derived times. A node is created with a positive start time, children are attached
 * with addChild, and setStopTime closes it. Closing adds the elapsed time to the total, sums the
 * children's totals through computeChildNodesTime and keeps the remainder as the node's own (pure)
 * time. Subclasses supply the dump text and, through resetChildDependentData and computeFromChild,
 * any figures derived from children, so children must be stopped before their parent for their
 * full totals to count. dump and dumpChildComp log the tree recursively, indenting two spaces per
 * level.
 */
package oracle.sysman.eml.webapp.e2e.data;

import java.util.ArrayList;

import org.apache.log4j.Category;

/**
 *
 * This is the abstract class that will be the parent of 
 * all the components in the url page trace
 *
 */

abstract public class TraceTreeNode
{

    private static final Category m_log =
                           Category.getInstance("console.csm.target");

    // component data
    private long                    startTime       = 0;
    private long                    stopTime        = 0;

    private long                    totalTime       = 0;
    private long                    pureNodeTime    = 0;
    /**
     * Sum of the children's total times, recomputed each time the node is stopped.
     */
    private long                    totalChildNodesTime ;

    private ArrayList               childNodesList  = null;
    private TraceTreeNode           parentNode      = null;

    /**
     * Nodes start open; setStopTime clears this flag even when it then rejects the stop time.
     */
    private boolean                 isOpen          = true;
    private boolean                 isInvalid       = false;
    private boolean                 childTimeComputed = false;



    public TraceTreeNode( long inTime) throws Exception
    {
        // Zero or negative start times are rejected, so every constructed node has a positive
        // start.
        if( inTime <= 0 )
            throw new Exception( "Invalid Argument: Time " + inTime);

        startTime   = inTime;
    }

    public void setParent( TraceTreeNode inNode)
    {
        parentNode = inNode;
    }
    public TraceTreeNode getParent()
    {
        return parentNode;
    }

    public long getStartTime()
    {
        return startTime ;
    }

    protected void setStartTime( long inTime)
    {
        startTime = inTime;
    }

    private long getTotalChildNodesTime()
    {
       return totalChildNodesTime;
    }


    public void setStopTime( long inTime) throws Exception

    {
        isOpen = false;

        // cannot accept this time as stop time
        // as this is less than the start time
        if( inTime < startTime )
        {
            throw new Exception("Invalid Stop Time for this TraceTreeNode" + getNodeDump () ) ; 
        }

        // For example, start 100 and stop 250 give 150; with children totalling 40 and 30, the
        // pure time becomes 80.
        stopTime = inTime;

        // get acutal time spent in this component
        long timeSpent = stopTime - startTime ;
        // The elapsed time is added rather than assigned, so any time already added through
        // updateTime stays in the total.
        totalTime += timeSpent;

        // since this node is closed, compute the child time that has already latched on
        // totalChildNodesTime;
        computeChildNodesTime();

        // compute the pureNodeTime;
        pureNodeTime = totalTime - getTotalChildNodesTime();

    }



    public long getPureNodeTime()
    {
        return pureNodeTime;
    }


    public long getTotalTime()
    {
        return totalTime;
    }

    protected void updateTime( long inTime)
    {

        // Extra time counts toward both totals without touching the children; for example, adding
        // 20 to total 150 and pure 80 yields 170 and 100.
        totalTime += inTime;
        pureNodeTime += inTime;
    }
    public void setIsOpen( boolean openFlag)
    {
        isOpen = openFlag ;
    }
    public boolean getIsOpen()
    {
        return isOpen ;
    }

    public boolean getIsInvalid()
    {
        return isInvalid;
    }

    public void setIsInvalid( boolean valid )
    {
        isInvalid = valid ;
    }
    

    public ArrayList getChildNodeList()
    {
        return childNodesList;
    }

    public void addChild( TraceTreeNode node)
    {
        if( node == null)
            return ;

        // Null children are ignored; the child's parent becomes this node, and the list is created
        // on first use.
        node.setParent(this);
        
        if( childNodesList == null)
        {
            childNodesList = new ArrayList();
        }

        childNodesList.add( node );

    }

    public abstract String getNodeDump() ;
    protected abstract void computeFromChild( TraceTreeNode childNode);
    protected abstract void resetChildDependentData();
    

    protected  void computeChildNodesTime()

    {

        // Reset first so that repeated stops do not double the child sum; the subclass hook clears
        // its own child-derived data before each child is fed in through computeFromChild.
        totalChildNodesTime = 0;  // reset
        childTimeComputed = true;
        
        if( (childNodesList != null ) && ( childNodesList.size() > 0 ) )
        {
            resetChildDependentData();
            
            for( int i = 0 ; i < childNodesList.size(); i++)

            {
                TraceTreeNode childNode = (TraceTreeNode) childNodesList.get( i );
                // Uses each child's total as it stands now, so a child not yet stopped contributes
                // only what it has accumulated so far.
                totalChildNodesTime += childNode.getTotalTime();
                computeFromChild( childNode );
                            
            }
        }
            
        
    }

    protected String getLevelPrefixStr( int level)
    {
        if( level <= 0 )
            return "";
        
        // Each level adds two spaces, so level 3 gives six spaces; levels of zero or less give no
        // indent.
        String bl     = "  ";
        StringBuffer strBuf = new StringBuffer();
        
        for(int i =0; i < level ; i++)
            strBuf.append( bl );

        return strBuf.toString();
        
    }
    
    public void dump( Category log, int level)
    {
        // A null logger falls back to the class's own category.
        if( log == null )
            log = m_log;

        if( log.isDebugEnabled() )
        {
            String levelStr = getLevelPrefixStr(level);
            log.debug( levelStr + "Start Time = " + startTime);
            log.debug( levelStr + "Stop Time = " + stopTime);
            log.debug( levelStr + "Total Time = " + totalTime);
            log.debug( levelStr + "Pure Node Time = " + pureNodeTime);
            log.debug( levelStr +"Total Child Node Time = " + totalChildNodesTime);
            log.debug( levelStr + "Dump Node Done");
            log.debug( levelStr );
                       
            dumpChildComp( log, level);

        }

    }

    protected void dumpChildComp(Category log, int level)
    {

        if( log == null )
            log = m_log;

        // Children are logged one level deeper than this node, and a leaf logs a single "No Child
        // Components" line instead.
        level++;
        String levelStr = getLevelPrefixStr(level);

        if( childNodesList == null                  ||
            childNodesList.size() == 0 )
        {
            log.debug( levelStr + "No Child Components");
            return;
        }

        // loop through clild nodes and dump them
        for( int i = 0; i < childNodesList.size() ; i++)
        {
            TraceTreeNode node = (TraceTreeNode)childNodesList.get(i);
            node.dump( log, level);
        } 
    }

}

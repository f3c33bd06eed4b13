package oracle.sysman.emdrep.rca;

import org.apache.log4j.Category;

/**
  * This class is used to maintain relationships between targets which arise through
  * derived association analysis.  Typically, this just plugs the gap between configuration
  * topology analysis performed by the monitoring subsystem
  */
public class EventAssociation
{
    private RootCauseAnalysis rca;
    private Target parent;
    private Target child;

    /**
     * The association keeps whatever references it is given, with no null checks. A null parent or
     * child therefore shows up only when a getter's result is used.
     */
    protected EventAssociation( RootCauseAnalysis r, Target p, Target c)
    {
        rca = r;
        parent = p;
        child = c;
    }

    protected Target getParent()
    {
        return parent;
    }

    protected Target getChild()
    {
        return child;
    }

    /**
     * Used to log error messages
     */
    static final Category s_log = Category.getInstance( "em.rca");
}

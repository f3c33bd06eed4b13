/*
 * Holds one node of a plan tree: the operation and its options, the object it reads, the
 * optimizer, and the cost, cardinality and bytes figures, each of which is set after construction.
 * A child links itself to its parent when constructed. A tree is therefore built by creating the
 * parent first and then passing it to each child, and the parent's list keeps its children in the
 * order they were constructed.
 */
package oracle.sysman.emdrep.dbjava.sqleval;

import java.util.ArrayList;

/**
 * One step of the execution plan of a SQL statement; the root step (id 0)
 * is the statement's plan, and each step lists the steps under it.
 */
public class SqlPlanStepEntity
{
    private SqlEntity m_sql;
    private SqlPlanStepEntity m_parent;
    /**
     * Filled only by the constructor of each child that names this step as its parent, or by
     * callers that add to the list returned by getChildren.
     */
    private ArrayList m_children = new ArrayList();
    private int m_id;
    private String m_operation;
    private String m_options;
    /**
     * Cost, cardinality and bytes stay -1 until their setter is called, so -1 reads as not set; a
     * stored -1 looks the same.
     */
    private long m_cost = -1;
    private long m_cardinality = -1;
    private long m_bytes = -1;
    private String m_objectOwner;
    private String m_objectName;
    private String m_optimizer;

    public SqlPlanStepEntity(SqlEntity sql, int id, String operation)
    {
        // Builds a step with no parent, such as the top of a plan tree.
        this(sql, null, id, operation);
    }

    public SqlPlanStepEntity(SqlEntity sql, SqlPlanStepEntity parent, int id, String operation)
    {
        m_sql = sql;
        m_parent = parent;
        m_id = id;
        m_operation = operation;
        // The child appends itself to its parent's list, so steps 1 and then 2 created under the
        // same parent appear there as [1, 2].
        if (parent != null)
            parent.m_children.add(this);
    }

    public SqlEntity getSql()
    {
        return m_sql;
    }

    public int getId()
    {
        return m_id;
    }

    public ArrayList getChildren()
    {
        // Returns the list itself, not a copy, so changes made to it change the tree.
        return m_children;
    }

    public String getOperation()
    {
        return m_operation;
    }

    public String getOptions()
    {
        return m_options;
    }

    public void setOptions(String options)
    {
        m_options = options;
    }

    public void setCost(long cost)
    {
        m_cost = cost;
    }

    public long getCardinality()
    {
        return m_cardinality;
    }

    public void setCardinality(long cardinality)
    {
        m_cardinality = cardinality;
    }

    public long getBytes()
    {
        return m_bytes;
    }

    public void setBytes(long bytes)
    {
        m_bytes = bytes;
    }

    public void setObjectOwner(String objectOwner)
    {
        m_objectOwner = objectOwner;
    }

    public void setObjectName(String objectName)
    {
        m_objectName = objectName;
    }

    public String getOptimizer()
    {
        return m_optimizer;
    }

    public void setOptimizer(String optimizer)
    {
        m_optimizer = optimizer;
    }
}

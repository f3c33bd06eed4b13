/*
 * Plain holder for the target of a foreign key: the table name, the schema name and the referenced
 * column names. FKConstraint fills it through the setters; it can also be filled at once through
 * the three-argument constructor.
 */
package oracle.apps.fnd.applxdf.xdfapi;

import java.util.ArrayList;

/**
 * Represents the referenced object as far as FK constraint is concerned
 */
public final class FKReference {
    
    private String mRefObjName; //referenced table name
    private String mRefSchemaName; //referenced table schema name
    private ArrayList mRefColList; //referenced table columns
    
    public FKReference ()
    {
        
    }
    
    /**
     * Stores the given list object itself, so later changes to that list show through
     * getRefColList.
     */
    public FKReference (String szName, String szSchema, ArrayList refColList)
    {
        mRefObjName = szName;
        mRefSchemaName = szSchema;
        mRefColList = refColList;
    }
    
    public void setRefObjName (String szName)
    {
        mRefObjName = szName;
    }
    
    public String getRefObjName ()
    {
        return mRefObjName;
    }
    
    public void setRefSchemaName (String szSchema)
    {
        mRefSchemaName = szSchema;
    }
    
    public String getRefSchemaName ()
    {
        return mRefSchemaName;
    }
    
    public void setRefColList (ArrayList refColList)
    {
        mRefColList = refColList;
    }
    
    public ArrayList getRefColList ()
    {
        return mRefColList;
    }
    
    /**
     * Nulls print as "null"; for example, table DEPT in schema HR with column ID gives
     * "DEPT|HR|[ID]".
     */
    public String toString()
    {
        StringBuilder myBuilder= new StringBuilder ();
        myBuilder.append (mRefObjName);
        myBuilder.append ("|"); 
        myBuilder.append (mRefSchemaName);
        myBuilder.append ("|");
        myBuilder.append (mRefColList);
        
        return myBuilder.toString ();
    }
}

package oracle.sysman.eml.target.grps.sys;

/**
 * The membership changes of a system over the last days: whether the system
 * was created automatically, the change category and the number of changes.
 */
public class SystemMembershipHistoryBean
{
    private boolean autoCreated;
    private String categoryType;
    private int count;

    public void setCreationType(boolean autoCreated)
    {
        this.autoCreated = autoCreated;
    }

    /** True for an automatically created system. */
    public boolean getCreationType()
    {
        return autoCreated;
    }

    public void setCategoryType(String categoryType)
    {
        this.categoryType = categoryType;
    }

    public String getCategoryType()
    {
        return categoryType;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public int getCount()
    {
        return count;
    }
}

package oracle.sysman.emSDK.emd.comm;

/**
 * The agent refused one collection item of a collection it was sent; the item name says which.
 */
public class SetCollectionException extends AgentException
{
  private final String m_itemName;

  public SetCollectionException(String itemName, String msg)
  {
    super(msg);
    m_itemName = itemName;
  }

  public SetCollectionException(String itemName, String msg, String errorId, int errCode)
  {
    super(msg, errorId, errCode);
    m_itemName = itemName;
  }

  public String getItemName()
  {
    return m_itemName;
  }
}

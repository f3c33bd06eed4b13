package oracle.sysman.eml.gensvc.admin.data;

import java.util.HashMap;
import java.util.Hashtable;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.emSDK.testMetadata.TestPropertyReader;
import oracle.sysman.eml.chronos.admin.InvalidArgumentException;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TxnPersistenceInterface;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.test.util.validation.ValidationException;

import org.apache.log4j.Category;

/**
 * Wraps a TransactionData, which holds nearly all state; only the target, the enabled flag and the
 * property reader live here.
 */
public class Test implements Validatable
{
  /**
   * A value equal to this mask is treated as "unchanged" for password properties instead of being
   * stored.
   */
  public static final String       PASSWORD_MASK       = "******";

  private static final Category    m_log               = Category.getInstance(Test.class);

  private TargetData               tgt;
  private boolean                  isEnabled;

  private TestPropertyReader       reader;

  private TransactionData          m_txnData;

  /**
   * Constructor with target data 
   * @param tgt Target data
   */
  public Test(TargetData tgt)
  {
    this(tgt, null, null, null);
  }

  /**
   * Constructor with target data and transaction id
   * @param tgt   Target data
   * @param txnId Transaction id
   */
  public Test(TargetData tgt, String txnId)
  {
    this(tgt, txnId, null, null);
  }

  /**
   * Constructor with targetData, transaction id, name and type of the test
   * @param tgt   Target data
   * @param txnId Transaction id
   * @param name  Name of the test
   * @param type  Type of the test
   */
  public Test(TargetData tgt, String txnId, String name, String type)
  {
    this.tgt = tgt;

    m_txnData = new TransactionData();
    // m_txnData must be created before these setters, since each one delegates to it.
    setTransactionId(txnId);
    setName(name);
    setType(type);
  }

  /**
   * Constructor with transaction data
   * @param txnData   Transaction data
   */
  public Test(TransactionData txnData)
  {
    if (txnData == null)
    {
      throw new NullPointerException();
    }

    // The target is rebuilt from the transaction's own name and type, so the two agree from the
    // start.
    tgt = new TargetData(txnData.getTargetName(), txnData.getTargetType());

    m_txnData = txnData;
  }

  /**
   * Gets the transaction id.
   * @return Transaction id
   */
  public String getTransactionId()
  {
    return m_txnData.getId();
  }

  /**
   * Sets the transaction id.
   * @param txnId Transaction id
   */
  public void setTransactionId(String txnId)
  {
    m_txnData.setId(txnId);
  }

  public void setIsKey(boolean b)
  {
    m_txnData.setIsRepresentative(b);
  }

  /**
   * Gets the name of the test.
   * @return Name of the test
   */
  public String getName()
  {
    return m_txnData.getName();
  }

  /**
   * Gets the type of the test.
   * @return Type of the test
   */
  public String getType()
  {
    return m_txnData.getType();
  }

  public String getDescription()
  {
    return m_txnData.getDescription();
  }

  public Integer getCollectionInterval()
  {
    return m_txnData.getCollectionInterval();
  }

  public boolean getIsKey()
  {
    return m_txnData.getIsRepresentative();
  }

  public boolean getIsEnabled()
  {
    return isEnabled;
  }

  public void setIsEnabled(boolean b)
  {
    this.isEnabled = b;
  }

  public Object getProperty(String name)
  {
    return m_txnData.getProperty(name);
  }

  public boolean setPropertiesMap(HashMap properties)
  {
    return m_txnData.setPropertiesMap(properties);
  }

  public void setName(String value)
  {
    m_txnData.setName(value);
  }

  public void setType(String value)
  {
    m_txnData.setType(value);
  }

  public void setDescription(String value)
  {
    m_txnData.setDescription(value);
  }

  public boolean setCollectionInterval(Integer value)
  {
    return m_txnData.setCollectionInterval(value);
  }

  /**
   * Sets the Property for Test
   * @param name  The name of the property.
   * @param value The value of the Property.
   * @return True if the value is set successfully, false otherwise.
   */
  public boolean setProperty(String name, String value, boolean isTemplateMode)
  {
    if (name == null)
    {
      return false;
    }

    // Without a reader, or for a name the reader does not know, the value is stored as-is: null is
    // not turned into a removal and the mask is not recognised.
    TestPropertyReader reader = getTestPropertyReader();
    if (reader == null)
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("TestPropertyReader == null");
      }

      return m_txnData.setProperty(name, value);
    }

    TestProperty prop = reader.getPropertyByName(name);
    if (prop == null)
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("TestProperty == null");
      }

      return m_txnData.setProperty(name, value);
    }

    if (!prop.getIsPassword())
    {
      // For a known property, a null value deletes the stored entry and returns false even though
      // the map changed.
      if (value == null)
      {
        m_txnData.removeProperty(name);
        return false;
      }
      else
      {
        return m_txnData.setProperty(name, value);
      }
    }

    // a masked password value leaves the stored password unchanged
    if (PASSWORD_MASK.equals(value))
    {
      return false;
    }

    // A password is stored only when a real new value is given; the mask keeps the old value and
    // null removes it.
    if (value != null)
    {
      return m_txnData.setProperty(name, value);
    }
    else
    {
      m_txnData.removeProperty(name);
      return false;
    }
  }

  /**
   * Removes the property.
   * @param name  The name of the property.
   * @return The Property value if property exists, null otherwise.
   */
  public Object removeProperty(String name)
  {
    return m_txnData.removeProperty(name);
  }

  public TestPropertyReader getTestPropertyReader()
  {
    return this.reader;
  }

  public void setTestPropertyReader(TestPropertyReader reader)
  {
    this.reader = reader;
  }

  /**
   * Validates the Test instance. If validation fails, exception is thrown.
   * @throws GenSvcException if target or property reader is null, or the transaction data is invalid
   */
  public void validate() throws GenSvcException
  {
    if (tgt == null)
    {
      throw new GenSvcException(21);
    }

    if (reader == null)
    {
      throw new GenSvcException(25);
    }

    // Runs only after the null checks; getTransactionData also copies the target name and type
    // into the data before it is checked.
    ValidationException.validate(getTransactionData(), getTestPropertyReader(), null);
  }

  /**
   * Saves the Test.
   * @param conn  Database connection
   * @return  Hashtable returned by the persistence interface
   * @throws GenSvcException if saving fails
   */
  public Hashtable saveTest(OracleConnection conn) throws GenSvcException
  {
    Hashtable result = null;
    TransactionData txnData = getTransactionData();
    TxnPersistenceInterface txnPI = txnData.getPersistenceInterface();

    // A null transaction id means the test has not been saved yet, so it is created; otherwise the
    // existing record is modified.
    if (getTransactionId() == null)
    {
      result = txnPI.createTxnData("N", conn);
    }
    else
    {
      result = txnPI.modifyTxnData(conn);
    }

    return result;
  }

  /**
   * Sets the transaction data.
   * @param txnData   Transaction data
   * @throws InvalidArgumentException
   */
  public void setTransactionData(TransactionData txnData) throws InvalidArgumentException
  {
    if (txnData != null)
    {
      m_txnData = txnData;
      // tgt must be non-null here or this throws; a null txnData is ignored and the current data
      // is kept.
      m_txnData.setTargetName(tgt.getTargetName());
      m_txnData.setTargetType(tgt.getTargetType());
    }
  }

  /**
   * Gets the transaction data.
   * @return Transaction data
   */
  public TransactionData getTransactionData()
  {
    // Not a copy: the target fields are written into the live m_txnData, so every call to this
    // getter changes it.
    TransactionData txnData = m_txnData;

    try
    {
      txnData.setTargetName(tgt.getTargetName());
      txnData.setTargetType(tgt.getTargetType());
    }
    catch (InvalidArgumentException ex)
    {
      //do nothing
    }

    return txnData;
  }

  /**
   * Gets the Details of the test.
   * @param conn  Database connection
   * @throws GenSvcException if retrieving the details returns a message
   */
  public void getDetails(OracleConnection conn) throws GenSvcException
  {
    TransactionData txnData = getTransactionData();

    if (txnData.getId() != null)
    {
      TxnPersistenceInterface txnPI = txnData.getPersistenceInterface();
      // Steps and stepgroups are cleared first so the retrieval does not add to stale entries.
      txnData.clearSteps();
      txnData.clearStepgroups();

      Hashtable result = txnPI.retrieveTxnDetails(conn);
      if (result != null && !result.isEmpty())
      {
        // A "mainText" entry in the result is treated as an error message and thrown.
        String message = (String) result.get("mainText");
        if (message != null)
        {
          throw new GenSvcException(message);
        }
      }
    }
  }

  public boolean isHTTPTest()
  {
    // Both HTTP and DHTML test types count as HTTP tests.
    return "HTTP".equals(getType()) || "DHTML".equals(getType());
  }

}

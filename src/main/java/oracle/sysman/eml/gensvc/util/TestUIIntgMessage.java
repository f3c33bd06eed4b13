package oracle.sysman.eml.gensvc.util;

import java.util.Vector;

import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.util.jdk.Version;

/**
 * Every <tt>TestUIIntgMessage</tt> object has some properties which contains information
 * about test related stuff.
 */

public class TestUIIntgMessage
{

  /**
   * Property for holding the transaction data.
   * @see oracle.sysman.eml.chronos.data.TransactionData
   */

  private TransactionData m_txnData;

  /**
   * Vector with the links used for bread crumbs
   */

  private Vector m_breadCrumbs;

  /**
   * Browser navigation mode that is taken
   */

  private String m_navMode;

  /**
   * Url to which you want to navigate after the test operation
   * finishes.
   */

  private String m_returnUrl;

  /**
   * For Get/Delete operations a test id is necessary
   */

  private String m_testId;

  /**
   * For Test operations you should specify the type of the test to
   * be created. Also for GET and DELETE operation you can specify
   * the test type to restrict the operation at that test type
   * level.
   */

  private String m_testType;

  /**
   * List of beacons that want to run this test
   * @see oracle.sysman.eml.beacon.data.Beacon
   */

  private Beacon[] m_beaconList;

  /**
   * Target Type Meta Version
   * @see oracle.sysman.util.jdk.Version
   */

  private Version m_typeMetaVer;

  /**
   * Payload is an object that is expected to have some properties that
   * are expected and understood by both the UI segments involved in
   * this operation.
   */

  private Object m_payload;

  /**
   * Global Service Monitoring target name
   */

  private String m_targetName;

  /**
   * Global Service Monitoring target type
   */
  private String m_targetType;


  /**
   * The target name and type set here are copied onto the transaction data, when both are present,
   * at the time a page forward is built from this message.
   */
  public String getTargetName()
  {
    return m_targetName;
  }

  public void setTargetName(String target)
  {
    m_targetName = target;
  }

  public String getTargetType()
  {
    return m_targetType;
  }
  public void setTargetType(String type)
  {
    m_targetType = type;
  }

  /**
   * Constructor
   * @param navMode
   * @param returnUrl
   */

  public TestUIIntgMessage (String navMode, String returnUrl )
  {
    // Both fields are assigned before the null check, so the exception is thrown from a fully
    // assigned object that is then discarded.
    m_returnUrl = returnUrl;
    m_navMode = navMode;

    // Both the navigation mode and the return url are required
    if (m_returnUrl == null || m_navMode == null)
    {
      // A message without a navigation mode or a return URL cannot be built, so every later reader
      // can rely on both being non-null.
      throw new NullPointerException();
    }
  }

  /**
   * Setters for the Message object.
   */

  public void setTransactionData(TransactionData txnData)
  {
    // When transaction data is set, its type takes precedence over the test type when the
    // configuration page is chosen.
    m_txnData = txnData;
  }
  public void setBreadCrumbs(Vector links)
  {
    m_breadCrumbs = links;
  }
  public void setTestId(String testId)
  {
    m_testId = testId;
  }
  public void setTestType(String testType)
  {
    m_testType = testType;
  }
  /**
   * The array is stored as given, so later changes made by the caller to it are visible through
   * this message.
   */
  public void setBeaconList(Beacon[] beaconList)
  {
    m_beaconList = beaconList;
  }
  public void setTypeMetaVer(Version typeMetaVer)
  {
    m_typeMetaVer = typeMetaVer;
  }
  /**
   * The payload is carried as is; both UI segments must agree on its type, since nothing here
   * checks it.
   */
  public void setPayload(Object payload)
  {
    m_payload = payload;
  }

  /**
   * Getters for the Message object.
   */

  public String getNavMode()
  {
    return m_navMode;
  }
  public String getReturnUrl()
  {
    return m_returnUrl;
  }
  public TransactionData getTransactionData()
  {
    return m_txnData;
  }
  public Vector getBreadCrumbs()
  {
    return m_breadCrumbs;
  }
  public String getTestId()
  {
    return m_testId;
  }
  public String getTestType()
  {
    return m_testType;
  }
  public Beacon[] getBeaconList()
  {
    return m_beaconList;
  }
  public Version getTypeMetaVer()
  {
    return m_typeMetaVer;
  }
  public Object getPayload()
  {
    return m_payload;
  }
}

/*
 * Holds the values of a software library component chosen as a clone source. The one constructor
 * fixes every value, and since there are no setters, a changed selection needs a new object. The
 * getters return the stored values unchanged.
 */
package oracle.sysman.eml.ecm.cloneHome;

/**
 * The software library component selected as the source of a clone: which
 * revision of which entry, and what the home it holds is.
 */
public class CloneFromSwLib
{
  /**
   * Index of the selected row and the start of its block. This is an int returned as is, unlike
   * CloneFromObject, which starts at -1 and returns the index as a String.
   */
  private int       m_selectedIdx;
  private int       m_blockStart;
  private String    m_id;
  private String    m_revision;
  private String    m_platform;
  private String    m_bitlen;
  private String    m_products;
  private String    m_instanceName;
  private String    m_installType;
  /**
   * Sizes of the home and of its archive, kept exactly as passed in, with no unit conversion here.
   */
  private long      m_homeSpace;
  private long      m_archSpace;
  private boolean   m_isClustered;
  /**
   * A boolean here, where CloneFromObject keeps the same flag as a String.
   */
  private boolean   m_adHocClonable;
  private String    m_platformId;
  private String    m_homeKind;
  private String    m_infraUse;
  private String    m_dbUse;

  /**
   * The arguments map one to one onto the fields in declaration order, and the strings are stored
   * as given, null included.
   */
  public CloneFromSwLib(int idx, int blockStart, String id, String revision, String platform,
                        String bitlen, String products, String instanceName, String installType,
                        long homeSpace, long archSpace, boolean isClustered, boolean adHocClonable,
                        String platformId, String homeKind, String infraUse, String dbUse)
  {
    m_selectedIdx = idx;
    m_blockStart = blockStart;
    m_id = id;
    m_revision = revision;
    m_platform = platform;
    m_bitlen = bitlen;
    m_products = products;
    m_instanceName = instanceName;
    m_installType = installType;
    m_homeSpace = homeSpace;
    m_archSpace = archSpace;
    m_isClustered = isClustered;
    m_adHocClonable = adHocClonable;
    m_platformId = platformId;
    m_homeKind = homeKind;
    m_infraUse = infraUse;
    m_dbUse = dbUse;
  }

  public int getSelectedIdx() { return m_selectedIdx; }

  public int getBlockStart() { return m_blockStart; }

  public String getId() { return m_id; }

  public String getRevision() { return m_revision; }

  public String getPlatform() { return m_platform; }

  public String getBitlen() { return m_bitlen; }

  public String getProducts() { return m_products; }

  public String getInstanceName() { return m_instanceName; }

  public String getInstallType() { return m_installType; }

  public long getHomeSpace() { return m_homeSpace; }

  public long getArchSpace() { return m_archSpace; }

  /**
   * Because the method is named getIsClustered, JavaBeans introspection sees the property as
   * isClustered, not clustered.
   */
  public boolean getIsClustered() { return m_isClustered; }

  public boolean getIsAdHocClonable() { return m_adHocClonable; }

  public String getPlatformId() { return m_platformId; }

  public String getHomeKind() { return m_homeKind; }

  /**
   * The home's InfrastructureUse property.
   */
  public String getASInfraUse() { return m_infraUse; }

  /**
   * The home's DatabaseManagedClusterSupport property.
   */
  public String getASDBRepUse() { return m_dbUse; }
}

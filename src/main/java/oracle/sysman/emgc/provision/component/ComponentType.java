package oracle.sysman.emgc.provision.component;

/**
 * The kinds of entries the component library holds. Each kind has a top
 * level category named by its plural name; its entries carry a subtype key
 * (e.g. CloneConsts.S_SUBTYPE_DB).
 */
public class ComponentType
{
  public static final ComponentType COMPONENT = new ComponentType(0, "COMPONENT", "Components");

  private static final ComponentType[] ALL_TYPES = { COMPONENT };

  private final int m_code;
  private final String m_key;
  private final String m_pluralName;

  private ComponentType(int code, String key, String pluralName)
  {
    m_code = code;
    m_key = key;
    m_pluralName = pluralName;
  }

  public static ComponentType[] getAllTypes()
  {
    return ALL_TYPES.clone();
  }

  /**
   * @exception IllegalArgumentException if no type has this code
   */
  public static ComponentType fromCode(int code)
  {
    for (int i = 0; i < ALL_TYPES.length; i++)
    {
      if (ALL_TYPES[i].m_code == code)
        return ALL_TYPES[i];
    }
    throw new IllegalArgumentException("No component type has the code " + code);
  }

  public String getKey()
  {
    return m_key;
  }

  /**
   * The name of this type's top level category.
   */
  public String getPluralNameResourceKey()
  {
    return m_pluralName;
  }

  /**
   * The subtype of this type that the key names; subtypes are kept by key.
   */
  public String getSubtypeFromKey(String key)
  {
    return key;
  }
}

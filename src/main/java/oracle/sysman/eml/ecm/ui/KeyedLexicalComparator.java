/*
 * Orders KeyedDisplayItem rows case-insensitively by the string value that each row holds under
 * one key, for sorting table columns.
 */
package oracle.sysman.eml.ecm.ui;

import java.util.Comparator;

public class KeyedLexicalComparator
  implements Comparator
{
  public KeyedLexicalComparator(String key)
  {
    m_key = key;
  }
  
  public int compare(Object o1, Object o2)
  {
    KeyedDisplayItem kdi1 = (KeyedDisplayItem)o1;
    KeyedDisplayItem kdi2 = (KeyedDisplayItem)o2;
    
    
    
    String str1 = (String)kdi1.selectValue(null,m_key);
    String str2 = (String)kdi2.selectValue(null,m_key);
    
    // Nulls sort first: two nulls are equal, and a null comes before any string, so null against
    // "x" gives a negative result.
    if( (str1 == null) && (str2 == null) )
    {
      return "a".compareToIgnoreCase("a");
    } 
    
    if( (str1 == null) && (str2 != null) )
    {
      return "a".compareToIgnoreCase("b");
    }
    
    if( (str1 != null) && (str2 == null) )
    {
      return "b".compareToIgnoreCase("a");
    }
    
    int ret = str1.compareToIgnoreCase(str2);
    
    return ret;
  }
  
  public boolean equals(Object obj)
  {
    return super.equals(obj);
  }
  
  public String getKey()
  {
    return m_key;
  }
  
  /**
   * The key passed to selectValue on each row.
   */
  private String m_key;

}

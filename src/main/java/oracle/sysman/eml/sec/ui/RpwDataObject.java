package oracle.sysman.eml.sec.ui;

import oracle.cabo.ui.data.DictionaryData;

/**
 * One row of the repository password list: four named values that the
 * table columns select by key.
 */
public class RpwDataObject extends DictionaryData
{
  public RpwDataObject(String key1, String value1, String key2, String value2,
                       String key3, String value3, String key4, String value4)
  {
    put(key1, value1);
    put(key2, value2);
    put(key3, value3);
    put(key4, value4);
  }
}

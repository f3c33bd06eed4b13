package oracle.sysman.eml.chronos.util;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import oracle.sysman.eml.chronos.data.TransactionData.TemplateString;

import org.junit.Test;

public class TransactionDBHelperTest
{
  /** A template value too long for one database string is split to be stored and read back whole, of its type. */
  @Test
  public void aLongTemplateValueIsJoinedBackWithTheTypeItWasStoredWith()
  {
    StringBuilder text = new StringBuilder();
    while (text.length() < 5000)
      text.append("user=${user}&");
    TemplateString value = new TemplateString(text.toString(), false);
    value.setType(TransactionDBHelper.STRING_TYPE);
    Object[] parts = TransactionDBHelper.split(value);
    HashMap stored = new HashMap();
    for (int i = 0; i < parts.length; i++)
      stored.put("" + (i + 1), parts[i]);
    TemplateString read = (TemplateString)TransactionDBHelper.unsplit(stored);
    assertEquals(text.toString(), read.toString());
    assertEquals(TransactionDBHelper.STRING_TYPE, read.getType());
  }
}

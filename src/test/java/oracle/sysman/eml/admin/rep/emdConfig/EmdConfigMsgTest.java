package oracle.sysman.eml.admin.rep.emdConfig;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

public class EmdConfigMsgTest
{
  /** The target name's error is looked up by its key and has a text in the messages. */
  @Test
  public void theTargetNameErrorHasItsText()
  {
    assertEquals("Target Name",
                 ResourceBundle.getBundle(EmdConfigMsg.class.getName(), Locale.ROOT).getString(EmdConfigMsgID.TARGET_NAME_ERR));
  }
}

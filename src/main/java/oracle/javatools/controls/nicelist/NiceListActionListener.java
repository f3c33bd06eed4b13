package oracle.javatools.controls.nicelist;

import java.util.EventListener;

/**
 * Told when a row's check box or link is used.
 */
public interface NiceListActionListener extends EventListener {
  public void listActionPerformed(NiceListActionEvent event);
}

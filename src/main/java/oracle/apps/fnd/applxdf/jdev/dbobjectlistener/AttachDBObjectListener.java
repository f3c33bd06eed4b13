/*
 * At add-in startup, builds an EventCoordinator for the current IDE project and registers its
 * provider and schema-object listeners.
 */
package oracle.apps.fnd.applxdf.jdev.dbobjectlistener;

import oracle.ide.Addin;
import oracle.ide.Context;

public class AttachDBObjectListener  implements Addin
{  
  public void initialize() 
  {
   
    EventCoordinator listener = new EventCoordinator(Context.newIdeContext().getProject());
    listener.registerListeners(Context.newIdeContext());
        
  }
    
}

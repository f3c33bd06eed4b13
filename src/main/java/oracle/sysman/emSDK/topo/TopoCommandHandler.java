package oracle.sysman.emSDK.topo;

import javax.servlet.ServletRequest;

/**
 *  <p>
 *  A TopoCommandHandler dispatches commands issued by an action in the topology framework.
 *  </p>
 */

public interface TopoCommandHandler {

    /**
     *  Handles a command and returns a result indicating the command outcome and followup action (refresh for now)
     *  @param request the original servlet request
     *  @param command the topology command that needs to be dispatched
     *  @return the result indicating the command outcome and followup action
     */
    public TopoCommandResult handleCommand(ServletRequest request, TopoCommand command);
}

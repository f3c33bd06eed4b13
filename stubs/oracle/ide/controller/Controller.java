// Stand-in for the IDE's Controller: handles the IdeActions it was added to.
package oracle.ide.controller;

import oracle.ide.Context;

public interface Controller {
    boolean handleEvent(IdeAction action, Context context);

    boolean update(IdeAction action, Context context);

    default void checkCommands(Context context, Controller activeController) {
    }
}

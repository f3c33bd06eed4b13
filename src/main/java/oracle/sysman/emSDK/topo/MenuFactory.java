package oracle.sysman.emSDK.topo;

import java.util.List;

import javax.servlet.ServletRequest;

/**
 * Factory that populates menus.
 */
public interface MenuFactory
{

    /**
     * Populates the given menu.
     */
    public void populateMenu(ServletRequest request, Graph graph, List selection, Menu menu);
}

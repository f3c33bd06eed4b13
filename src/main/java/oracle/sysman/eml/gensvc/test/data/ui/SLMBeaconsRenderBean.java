/*
 * Renders a named table whose width is always reported as 600, leaving all other rendering to
 * TableRenderBean.
 */
package oracle.sysman.eml.gensvc.test.data.ui;

import oracle.sysman.eml.ip.render.elem.TableRenderBean;

public class SLMBeaconsRenderBean extends TableRenderBean
{
    public SLMBeaconsRenderBean(String name)
    {
        super(name);
    }

    @Override
    public String getWidth()
    {
        return "600";
    }
}

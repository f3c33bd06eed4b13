/*
 * Presents a DesignerSequenceModel as an IDE tree node with a fixed sequence icon, labels from the
 * model name and a tooltip from the model description. DesignerSequenceExplorer uses getModel for
 * the sequence ID and getWorkareaModel, reached through the parent folder node, to connect to the
 * database.
 */
package oracle.apps.fnd.applxdf.casemig.wkarea.ide;

import javax.swing.Icon;

import oracle.apps.fnd.applxdf.casemig.wkarea.images.Images;
import oracle.ide.model.Attributes;
import oracle.ide.model.DefaultAttributes;
import oracle.ide.model.Node;

public class DesignerSequenceNode extends Node
{
    private Icon                      mIcon;
    private DesignerSequenceModel     mModel;
    private DesignerFolderNode        mWan;

    public DesignerSequenceNode(DesignerSequenceModel model, DesignerFolderNode wan)
    {
        mModel = model;
        mWan = wan;
    }

    /**
     * Every sequence node shows the same image, loaded on first use and then kept in mIcon.
     */
    public Icon getIcon()
    {
        if (mIcon==null)
        {
                    mIcon = Images.getImage("sequence.png");
        }
        return mIcon;
    }

    public String getToolTipText()
    {
        return getDescription();
    }

    public String getLongLabel()
    {
        return mModel.getName();
    }

    public String getShortLabel()
    {
        return mModel.getName();
    }

    public Attributes getAttributes()
    {
        return DefaultAttributes.EMPTY_ATTRIBUTES;
    }

    /**
     * Two nodes are equal when their models carry the same ID.
     */
    public boolean equals(Object obj)
    {
        boolean retval = false;
        if (obj instanceof DesignerSequenceNode)
        {
            String irid = ((DesignerSequenceNode) obj).getModel().getIrid();
            retval = mModel.getIrid().equals(irid);
        }
        return retval;
    }

    public DesignerWorkareaModel getWorkareaModel()
    {
        return mWan.getModel();
    }

    public DesignerSequenceModel getModel()
    {
        return mModel;
    }

    /**
     * Returns null rather than failing when no model is set, as getDescription does; the label
     * methods above have no such check.
     */
    public String getSequenceType()
    {
        return mModel == null ? null : mModel.getSequenceType();
    }

    public String getDescription()
    {
        return mModel == null ? null : mModel.getDescription();
    }
}

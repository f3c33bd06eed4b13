/*
 * Wraps a DesignerRelationModel as an IDE tree node, supplying labels and a tooltip from the model
 * and an icon chosen by table type. It also keeps the folder node it was created under, through
 * which getWorkareaModel reaches the workarea model that DesignerRelationExplorer passes to
 * DatabaseUtils to open a connection.
 */
package oracle.apps.fnd.applxdf.casemig.wkarea.ide;

import javax.swing.Icon;

import oracle.apps.fnd.applxdf.casemig.wkarea.images.Images;
import oracle.ide.model.Attributes;
import oracle.ide.model.DefaultAttributes;
import oracle.ide.model.Node;

public class DesignerRelationNode extends Node
{
    private Icon mIcon;
    private DesignerRelationModel mModel;
    private DesignerFolderNode mWan;

    public DesignerRelationNode(DesignerRelationModel model, DesignerFolderNode wan)
    {
        mModel = model;
        mWan = wan;
    }

    /**
     * The icon is looked up once and cached: TABLE, SNAP and RECORD all map to Table.gif, VIEW
     * maps to View.gif, and any other non-null type falls back to the default node icon. With a
     * null type nothing is cached and null is returned, so the lookup is repeated on every call.
     */
    public Icon getIcon()
    {
        if (mIcon==null)
        {
            String type = mModel.getTableType();
            if (type!=null)
            {
                if (type.equals("TABLE"))
                {
                    mIcon = Images.getImage("Table.gif");
                }
                else if (type.equals("VIEW"))
                {
                    mIcon = Images.getImage("View.gif");
                }
                else if (type.equals("SNAP"))
                {
                    mIcon = Images.getImage("Table.gif");
                }
                else if (type.equals("RECORD"))
                {
                    mIcon = Images.getImage("Table.gif");
                }
                else
                {
                    mIcon = super.getIcon();
                }
            }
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
     * Nodes match when their models carry the same ID, mirroring DesignerRelationModel.equals, so
     * two node objects built for the same relation compare equal.
     */
    public boolean equals(Object obj)
    {
        boolean retval = false;
        if (obj instanceof DesignerRelationNode)
        {
            String irid = ((DesignerRelationNode) obj).getModel().getIrid();
            retval = mModel.getIrid().equals(irid);
        }
        return retval;
    }

    public DesignerWorkareaModel getWorkareaModel()
    {
        return mWan.getModel();
    }

    public DesignerRelationModel getModel()
    {
        return mModel;
    }

    public String getTableType()
    {
        return mModel == null ? null : mModel.getTableType();
    }

    public String getDescription()
    {
        return mModel == null ? null : mModel.getDescription();
    }
}

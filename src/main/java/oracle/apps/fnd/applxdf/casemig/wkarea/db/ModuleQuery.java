/*
 * Runs a workarea extraction behind a cancellable ProgressBar, handing results back through
 * fields. getWorkareaContents resets those fields, starts the bar with this object as its task,
 * and reads the fields once start returns. run uses TopWAExtractor for the top level when no
 * parent is given, and FolderExtractor for one folder's contents otherwise.
 */
package oracle.apps.fnd.applxdf.casemig.wkarea.db;

import java.sql.SQLException;

import oracle.apps.fnd.applxdf.casemig.wkarea.Res;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerWorkareaModel;
import oracle.ide.Ide;
import oracle.ide.dialogs.ProgressBar;
import oracle.ide.util.Assert;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * ModuleQuery runs on its own thread in order to allow the query
 * to be cancelled.
 */

public class ModuleQuery implements Runnable
{

    private XMLElement mParent;
    private XMLElement mElem;
    private SQLException mSqlex;
    private ProgressBar mBar;
    private DesignerWorkareaModel mWa;
    
    public ModuleQuery(DesignerWorkareaModel wa)
    {
        mWa = wa;
    }
    
    /**
     * setDoneStatus is reached after either a result or a stored SQLException, so the bar is told
     * the work finished in both cases.
     */
    public void run()
    {
        try {
            if (mParent == null) {
                TopWAExtractor e = new TopWAExtractor(DatabaseUtils.getConnection(mWa));
                XMLDocument doc = e.extractXML(mWa.getWorkarea());
                mElem = (XMLElement)doc.getDocumentElement();
            }
            else {
                FolderExtractor e = new FolderExtractor(DatabaseUtils.getConnection(mWa));
                XMLDocument doc = e.extractXML(mParent,mWa.getWorkarea());
                // This is the document element of the parent's document, not the parent element
                // itself.
                mElem = (XMLElement)doc.getDocumentElement();
            }
        }
        catch (SQLException e) {
            Assert.println(e.getMessage());
            mSqlex = e;
        }
       
        mBar.setDoneStatus();
    }

    /**
     * Results are reset on each call so that a previous run's element or error is not returned
     * again.
     */
    public XMLElement getWorkareaContents(XMLElement parent)
        throws SQLException, QueryCancelledException
    {
        mParent = parent;
        mElem = null;
        mSqlex = null;
        mBar = new ProgressBar(Ide.getMainWindow(), Res.getString(39),
            this, true);
            
        mBar.start(Res.getString(40), (mParent == null) ?
            Res.getString(42) :
            Res.format(43, parent.getAttribute("Name")));
            
        // A cancellation takes precedence over any result or stored error.
        if (mBar.hasUserCancelled()) {
            throw new QueryCancelledException();
        }
        else if (mElem == null && mSqlex != null) {
            // The rethrown exception copies the message, SQL state and error code but does not
            // chain the original as its cause.
            throw new SQLException(mSqlex.getMessage(),
                mSqlex.getSQLState(), mSqlex.getErrorCode());
        }
        return mElem;
    }
}

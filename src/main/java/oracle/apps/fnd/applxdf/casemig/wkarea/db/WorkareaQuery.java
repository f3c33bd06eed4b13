/*
 * Fetches the names of all Designer workareas from sdd_workareas while a cancellable progress
 * dialog is shown. getWorkareas resets the shared fields, then starts a ProgressBar that runs this
 * object's run method. run stores either an iterator of names or the SQLException it hit in
 * fields, then marks the bar done. After the bar returns, getWorkareas reports a cancellation,
 * rethrows the stored error, or returns the iterator.
 */
package oracle.apps.fnd.applxdf.casemig.wkarea.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.apps.fnd.applxdf.casemig.wkarea.Res;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerWorkareaModel;
import oracle.ide.Ide;
import oracle.ide.dialogs.ProgressBar;
import oracle.ide.util.Assert;

public class WorkareaQuery implements Runnable
{
   private Iterator mIter;
   private SQLException mSqlex;
   private ProgressBar mBar;
   private DesignerWorkareaModel mWa;

   public WorkareaQuery(DesignerWorkareaModel wa)
   {
      mWa=wa;
   }

   /**
    * setDoneStatus is reached both on success and after a caught SQLException, so the dialog
    * always ends for those two outcomes.
    */
   public void run()
   {
      try {
         ArrayList workareas = new ArrayList();
         Connection conn=DatabaseUtils.getConnection(mWa);
         PreparedStatement stat = conn.prepareStatement("select name from sdd_workareas");
         try {
            ResultSet rs = stat.executeQuery();
            while (rs.next())
               workareas.add(rs.getString(1));
         } finally {
            stat.close();
         }
         mIter=workareas.iterator();
      } catch (SQLException e) {
         Assert.println(e.getMessage());
         mSqlex=e;
      }
      mBar.setDoneStatus();
   }

   /**
    * mIter and mSqlex are cleared first so a previous call's result cannot leak into this one.
    */
   public Iterator getWorkareas() throws SQLException, QueryCancelledException
   {
      mIter=null;
      mSqlex=null;
      mBar=new ProgressBar(Ide.getMainWindow(),Res.getString(39),this,true);
      mBar.start(Res.getString(40),Res.getString(41));
      if (mBar.hasUserCancelled()) throw new QueryCancelledException();
      // A fresh SQLException is thrown that copies the message, SQL state and vendor code of the
      // one caught in run.
      if (mIter==null && mSqlex!=null)
         throw new SQLException(mSqlex.getMessage(), 
                                mSqlex.getSQLState(), 
                                mSqlex.getErrorCode());
      return mIter;
   }
}

/*
 * Builds and runs the parameter step of the comparison wizard. It lays out a grid of fields for
 * owner user and password, log file, log file format, debug level and standalone mode, plus a
 * change-database check box and, for table files only, an XDF mode choice. The constructor fixes
 * the row numbers and choice lists, then lays out each row. onEntry fills the widgets from the
 * shared bean under the model key, resetting each combo to its fixed list and then restoring any
 * value kept from an earlier visit. onExit trims every value and writes it back to the same bean,
 * which the wizard turns into command arguments.
 */
package oracle.apps.fnd.applxdf.comp.ui.wizard;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.apps.fnd.applxdf.comp.ui.ComparisonParamBean;
import oracle.apps.fnd.applxdf.comp.ui.resource.XDFComparisonRts;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;

public class ComparisonParamPage extends DefaultTraversablePanel implements ItemListener,ActionListener
{
    private JLabel          mDesc;
    private JComboBox       mCmbLogFileFormat;
    private JLabel          mLbLogFileFormat;
    private JComboBox       mCmbDebugLevel;
    private JLabel          mLbDebugLevel;
    private JComboBox       mCmbStdAlone;
    private JLabel          mLbStdAlone;
    private JComboBox       mCmbXdfMode;
    private JLabel          mLbXdfMode;
    private JLabel          mLbOwnerUser;
    private JTextField      mTxOwnerUser;
    private JLabel          mLbOwnerPwd;
    private JTextField      mTxOwnerPwd;
    private JLabel          mLbLogFile;
    private JTextField      mTxLogFile;
    private JCheckBox       mChangeDB;
    
    /**
     * Grid row indexes are assigned in initFields; mRowGap is the bottom inset in pixels under
     * each row.
     */
    private int mRowGap;
    private int mDescRow;
    private int mUserRow;
    private int mPwdRow;
    private int mLogFileRow;
    private int mLgfRow;
    private int mDebugRow;
    private int mStdRow;
    /**
     * This is the row index of the XDF mode row, not the combo itself, which is mCmbXdfMode.
     */
    private int mXdfMode;
    private int mCheckRow;
    
    /**
     * Fixed choice lists that populateComboBox loads into the matching combos on every entry to
     * the page.
     */
    private String[] sLgfList;
    private String[] sDebugList;
    private String[] sStandAloneList;
    private String[] sXdfModeList;
    
    public ComparisonParamPage()
    {
        super();
        // initFields must run before any layout call, because the layout methods read the row
        // indexes it sets.
        initFields();
        
        setLayout(new GridBagLayout());

        mDesc = new JLabel(XDFComparisonRts.getString(8));
        add(mDesc, gbc(0,mDescRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,0,mRowGap,5)));
        
        layoutOwnerUserPwd();
        layoutLogFile();
        layoutLogFileFormat();
        layoutDebugLevel();
        layoutStdAlone();
        layoutCheckBox();
        // The vertical glue in row 15, just below the check box row 14, takes all spare height so
        // the rows stay packed at the top.
        add(Box.createVerticalGlue(), gbc(1, 15, 1, 1, 0.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(5,5,0,10)));
    }
    
    public void onEntry(TraversableContext tc) 
    {
        // The bean is the one the wizard placed under the model key and the connection page
        // already filled; a missing bean throws a NullPointerException on the next line.
        ComparisonParamBean oBean = (ComparisonParamBean)tc.get("model");

        // populate textfields
        mTxOwnerUser.setText(oBean.getOwnerUser());
        mTxOwnerPwd.setText(oBean.getOwnerPwd());
        
        // populate combo box items
        populateComboBox(mCmbLogFileFormat, sLgfList);
        populateComboBox(mCmbDebugLevel, sDebugList);
        populateComboBox(mCmbStdAlone, sStandAloneList);
        
        // The XDF mode combo exists only for table files; its widgets are added once, on the
        // first such entry.
        if(oBean.getXDFType().equalsIgnoreCase("table"))
        {
                if (mCmbXdfMode == null)
                    addXdfMode();
                // Repopulating resets the selection to table, the first entry.
                populateComboBox(mCmbXdfMode, sXdfModeList);
        }
        
        // if result stored in memory, set its value
        if ( oBean.getLogFileFormat() != null && !oBean.getLogFileFormat().equals("") )
        {    
            // setSelectedItem on an uneditable combo leaves the current selection when the value
            // is not in the list, so only a stored value that is one of the fixed entries is
            // restored.
            mCmbLogFileFormat.setSelectedItem(oBean.getLogFileFormat());
        }
        if ( oBean.getDebugLevel() != null && !oBean.getDebugLevel().equals("") )
        {
            mCmbDebugLevel.setSelectedItem(oBean.getDebugLevel());
        }
        if ( oBean.getStandAlone() != null && !oBean.getStandAlone().equals("") )
        {    
            mCmbStdAlone.setSelectedItem(oBean.getStandAlone());
        }
        
        boolean isCDB = oBean.isChangeDB();
        if(isCDB==true)
        {
        	mChangeDB.setSelected(true);
        }
    }
    
    public void onExit(TraversableContext tc) 
    {
        ComparisonParamBean oBean = (ComparisonParamBean)tc.get("model");
        
        // set textfield results
        oBean.setOwnerUser(mTxOwnerUser.getText().trim());
        // Stored values are trimmed, so spaces typed around the user, password or log file never
        // reach the command arguments.
        oBean.setOwnerPwd(mTxOwnerPwd.getText().trim());
        oBean.setLogFile(mTxLogFile.getText().trim());
        
        // store the selected combo box items
        oBean.setLogFileFormat((String)mCmbLogFileFormat.getSelectedItem());
        oBean.setDebugLevel((String)mCmbDebugLevel.getSelectedItem());
        oBean.setStandAlone((String)mCmbStdAlone.getSelectedItem());
        // For table files the bean's type is replaced by the chosen mode, table or tablefk, which
        // the wizard passes on as xdf_mode.
        if (oBean.getXDFType().equalsIgnoreCase("table")){
            oBean.setXDFType((String)mCmbXdfMode.getSelectedItem());
        }
        
        if(mChangeDB.isSelected())
        {
        	oBean.setIsChangeDB(true);
        }
        else
        {
        	oBean.setIsChangeDB(false);
        }
    }
    
    public void itemStateChanged(ItemEvent e) 
    {
        Object source = e.getSource();
        if ( source == mCmbLogFileFormat && e.getStateChange() == ItemEvent.SELECTED )
        {
            String strItem = (String) mCmbLogFileFormat.getSelectedItem();
            mCmbLogFileFormat.setSelectedItem(strItem);
        }
        else if ( source == mCmbDebugLevel && e.getStateChange() == ItemEvent.SELECTED )
        {
            mCmbDebugLevel.setSelectedItem((String) mCmbDebugLevel.getSelectedItem());
        }
        else if ( source == mCmbStdAlone && e.getStateChange() == ItemEvent.SELECTED )
        {
            mCmbStdAlone.setSelectedItem((String) mCmbStdAlone.getSelectedItem());
        }
    }
    
    public void actionPerformed(ActionEvent e) 
    {
    }
    
    /**
     * Each layout method puts a label in column 0 and its field in column 1 of its own row.
     * resLabel receives the label, the field and the numbered resource string for the label text.
     */
    private void layoutLogFileFormat()
    {
        mLbLogFileFormat = new JLabel();
        mCmbLogFileFormat = new JComboBox();
        mCmbLogFileFormat.addItemListener(this);
 
        ResourceUtils.resLabel(mLbLogFileFormat, mCmbLogFileFormat, XDFComparisonRts.getString(9));
        
        add(mLbLogFileFormat,gbc(0, mLgfRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,0,mRowGap,0)));
        // The weight of 2.0 on the field column gives it the spare width, and the 15-pixel right
        // inset keeps it off the panel edge.
        add(mCmbLogFileFormat, gbc(1, mLgfRow, 1, 1, 2.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,0,mRowGap,15)));
    }
    
    private void layoutDebugLevel()
    {    
        mLbDebugLevel = new JLabel();
        mCmbDebugLevel = new JComboBox();
        mCmbDebugLevel.addItemListener(this);
        ResourceUtils.resLabel(mLbDebugLevel, mCmbDebugLevel, XDFComparisonRts.getString(10));
        add(mLbDebugLevel,gbc(0, mDebugRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,0,mRowGap,0)));
        add(mCmbDebugLevel, gbc(1, mDebugRow, 1, 1, 2.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,0,mRowGap,15)));
    }
    
    private void layoutStdAlone()
    {    
        mLbStdAlone = new JLabel();
        mCmbStdAlone = new JComboBox();
        mCmbStdAlone.addItemListener(this);
        ResourceUtils.resLabel(mLbStdAlone, mCmbStdAlone, XDFComparisonRts.getString(14));
        add(mLbStdAlone,gbc(0, mStdRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,0,mRowGap,0)));
        add(mCmbStdAlone, gbc(1, mStdRow, 1, 1, 2.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,0,mRowGap,15)));
    }
    
    /**
     * Called from onEntry rather than the constructor, and only while mCmbXdfMode is still null,
     * so the row at mXdfMode is added at most once per page instance.
     */
    private void addXdfMode()
    {    
            mLbXdfMode = new JLabel();
            mCmbXdfMode = new JComboBox();
            mCmbXdfMode.addItemListener(this);
            ResourceUtils.resLabel(mLbXdfMode, mCmbXdfMode,XDFComparisonRts.getString(16));
            add(mLbXdfMode,gbc(0, mXdfMode, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,0,mRowGap,0)));
            add(mCmbXdfMode, gbc(1, mXdfMode, 1, 1, 2.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,0,mRowGap,15)));
    }
    
    private void layoutOwnerUserPwd()
    {    
        mLbOwnerUser = new JLabel();
        mLbOwnerPwd  = new JLabel();
        mTxOwnerUser = new JTextField();
        // The password field is held as a JTextField, so onEntry and onExit read and write it
        // through setText and getText like the other fields.
        mTxOwnerPwd  = new JPasswordField();
        
        ResourceUtils.resLabel(mLbOwnerUser, mTxOwnerUser, XDFComparisonRts.getString(11));
        ResourceUtils.resLabel(mLbOwnerPwd, mTxOwnerPwd, XDFComparisonRts.getString(12));
               
        add(mLbOwnerUser,gbc(0, mUserRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,0,mRowGap,0)));
        add(mTxOwnerUser, gbc(1, mUserRow, 1, 1, 2.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,0,mRowGap,15)));
        add(mLbOwnerPwd,gbc(0, mPwdRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,0,mRowGap,0)));
        add(mTxOwnerPwd, gbc(1, mPwdRow, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,0,mRowGap,15)));
    }
    
    private void layoutLogFile()
    {
        mLbLogFile  = new JLabel();
        mTxLogFile = new JTextField();
        
        ResourceUtils.resLabel(mLbLogFile, mTxLogFile, XDFComparisonRts.getString(13));
        
        add(mLbLogFile,gbc(0, mLogFileRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,0,mRowGap,0)));
        add(mTxLogFile, gbc(1, mLogFileRow, 1, 1, 2.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,0,mRowGap,15)));
    }

    private void layoutCheckBox()
    {
        String szCB = XDFComparisonRts.getString(15);
        mChangeDB = new JCheckBox(szCB,false);
        // The check box occupies column 0 of row 14 only and starts unchecked.
        add(mChangeDB, gbc(0, mCheckRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,0,mRowGap,0)));
    }
    
    /**
     * Reloads a combo with the given list and selects the first entry; a null combo makes it
     * return at once.
     */
    private void populateComboBox(JComboBox curComBox, String[] curSList)
    {
        if ( curComBox == null )
            return;
            
        // The listener is detached while items are replaced, so selection changes caused by
        // clearing and adding do not reach itemStateChanged.
        curComBox.removeItemListener(this);
        curComBox.removeAllItems();
        for (int i = 0; i < curSList.length; i++)
        {
            curComBox.addItem(curSList[i]);
        }
        
        curComBox.addItemListener(this);
        
        // An empty list leaves the combo with no selection, and getSelectedItem then gives null in
        // onExit.
        if ( curComBox.getItemCount() > 0 )
            curComBox.setSelectedIndex(0);
    }
    
    private void initFields()
    {
        // The rows work out as: description 1, user 2, password 3, log file 4, format 5, debug 6,
        // standalone 7, XDF mode 8 and check box 6+8 = 14. That leaves rows 9 to 13 empty, and the
        // constructor's glue sits in row 15.
        mRowGap = 12;
        mDescRow = 1;
        mUserRow = mDescRow+1;
        mPwdRow  = mUserRow+1;
        mLogFileRow = mPwdRow+1;
        mLgfRow  = mLogFileRow+1;
        mDebugRow = mLgfRow+1;
        mStdRow = mDebugRow+1;
        mXdfMode = mStdRow+1;
        mCheckRow = mDebugRow+8;
        
        // The first entry of each list is the default after every entry to the page, before any
        // stored value is restored.
        sLgfList = new String[] {"text", "xml"};
        sDebugList = new String[] {"1", "2", "3", "4"};
        sStandAloneList = new String[] {"y", "n","incmeta"};
        sXdfModeList = new String[] {"table", "tablefk"};
    }
}

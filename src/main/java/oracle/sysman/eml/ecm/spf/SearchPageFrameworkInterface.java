package oracle.sysman.eml.ecm.spf;

import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;
import oracle.sysman.eml.ecm.search.SaveToFilePropertyBean;
import oracle.sysman.eml.ecm.sql.SearchUsingSqlBean;
import oracle.sysman.eml.mntr.util.ColumnInfo;

/**
 * This interface defines the contract that implementing classes of the Search Page Framework must adhere 
 * to. The Table Framework depends on these interface method implementations.
 *  
 */
public interface SearchPageFrameworkInterface
{
	/**
	 * Specificies the columns that will require processing(for the required rows) for
	 * every single column.
	 * Note : Table based Framework will call this for every column before showing and for every row
	 * 
	 * @return Name of the colums for which processing needs to occur.
	 */
	public String[] getColsRequireProcessing();

	/**
	 * Called for each column listed by getColsRequireProcessing and for each row; returns the text
	 * to show in that cell.
	 */
	public String doExtraColumnProcessing(PageInfo pPageInfo, List pRowElement,
									String pColumnName,int pRowIndex) throws Exception ; 
	
	

	/**
	 * Specificies the columns that will have URL Destinations for the required rows
	 * Note : Table based Framework will call this once only before showing the table
	 * 
	 * @return Name of the columns that need to be made 'links'
	 */
	public String[] getColsRequiringUrls();


	/**
	 * Specificies the columns that will display Image. This will be decided based on 
	 * a value from the DB.
	 * Note : Table based Framework will call this once only before showing the table
	 * 
	 * @return Name of the columns that need to display images
	 */
	public String[] getColsRequiringImages();

	
	/**
	 * Resource Bundle Name which contains the integrator specific properties like label names.
	 * The JSP will try to open this properties bundle.
	 * Will be called by the JSPs only to access the i18n resources
	 * 
	 * @return Resource bundle name of the Integrator Specific properties.
	 */
	public String getResourceBundleName();

	
	/**
	 * Get URL for the target column.
	 * 
	 * @param pPageInfo : Referrence to current page info.
	 * @param pRowElement : Row information
	 * @param pColumnName : Column Name for which the URL is required.
	 * @return String : URL for the target column.
	 */
	public String getUrlForColumns(PageInfo pPageInfo, List pRowElement, String pColumnName) throws Exception;

	/**
	 * Get SqlString for Search Using Sql jsp. This contains part of The sql statement that gets being extracted
	 * from the Integrator Classes. It also gets added to the result table.
	 * 
	 * @return String : SqlString to be returned to the Integrator.
	 */
	public String getSqlString();

	/*
	*
	* Handle and construct the event bean
	*
	* @param pPageInfo : pageInfo parameter. Needs to be given by all the subclasses
	*
	* @return LinkedHashTable with three keys
	* The three keys are value state source
	* These are the three components of the TableBean / EventBean.
	* All subclasses should return an linked hashtable with the required
	* details.
	*
	*/
	public Hashtable handleEventBean(PageInfo pPageInfo) throws ServletException , IOException;


	/** This method gives a linkedHashmap to display as the update form
	 * Had to be added as the update form will be the input screen page for that
	 * search condition.
	 * Will be called by the JSPs only to set the update form
	 * The form prepared here will be based on the sql statement input as well as the hardcoded string
	 * here
	 * Note : The subclass will set an Integrator based constant before setting the
	 * value. This is because this Framework method does not know anything about the
	 * Integrator it is working for. This also needs to be decleared in the
	 * MappingStrings uiml file
	 *
	 * @param pPageInfo : Referrence to current page info.
	 * @param pSqlString : A hashtable , one key-value pair of which gives the number of entries and key-value pair of each string
	 */
	public Hashtable getUpdateForm(PageInfo pPageInfo, Hashtable pSqlString);

	/**
	 * Initalize Search Object
	 *
	 * @param pPageInfo : page information from servlet.
	 */
	public void initSearchObject(PageInfo pPageInfo);

	/** This method gives the column information for the Table column
	 * Will be called by the JSPs only to create the table columns
	 * Again this will be based on
	 *   this framework in turn depends on the Integrator package
	 *
	 * @return columnInfo[] : columnInformation Details
	 *
	 */
	public ColumnInfo[] getTableColumnInfo();

	/**
	 * If storing header information for the sub class is required
	 * uses this flag to set it.
	 * implementation is based on the sub class TBS
	 * @return boolean for JSP to specifically process string
	 *
	 */
	public boolean  IsIntegratorTable();
   /**
    * IntegratorTable should be implimented correctly if the above method returns true
	* base class will always return null
	*
	* @return UINode
    */
    public UINode getIntegratorTable();

	/** This method makes the save to file search bean a property to be used by the jsp.
	 * Will be called by the JSPs only to set the value of search bean
	 * @return saveToFileBean reference
	 */
	public SaveToFilePropertyBean getSaveToFilePropertyBean();

	/** This method shows the sorting of the data list
	 * Will be called by the JSPs only to call the protected sort method
	 *
	 * @param pSortColumn : column to be sorted on.
	 * @param pAction : ascending or descending order
	 */
	public void sortDataList(int pSortColumn, boolean pAction);

	/** This method gets the new start index to read the JSPs from
	 * This will be used by the datalist to update the start index
	 * Will be called by JSPs only to get the return new index
	 * @param pStartIndex : the new start index
	 * @param pFilterResult : whether the result is filtered
	 */
	public void setStartIndex(int pStartIndex, boolean pFilterResult);

	/**
	 * This method will be needed to return the integrator specific page title
	 * varies for different pages
	 * Will be called by JSPs only to set the page title
     *
	 * @ return String : Pagetitle specific to this integrator
	 */
	public String getPageHeader();

	/** This method gets the vector for the breadcrumbs specific to the integrator
	 * Will be called by JSPs only to set the breadcrumb, function of the sub class
	 *
	 * @param pPageInfo : referrence to current page info.
	 */
	public Vector getBreadCrumbLinkArray(PageInfo pPageInfo);

    /**
	 * This method will be needed to return the integrator specific text for tooltip
	 * Will be called by the JSPs only to set the tooltip text
	 *
	 * @ return String : text for the tooltip
	 */
	public String getTableTipText();

  /** A very basic method to tell the jsp wether the save to file button needs to be
	  * except for the dummy search page all other pages will have a return true
	  * @return boolean true
	  */
 	public boolean IsSaveToFileButton();

   /** A very basic method to tell the jsp wether the searchUsingSql button needs to be
	  * except for the dummy search page all other pages will have a return true
	  * @return boolean true
	  */
  	public boolean IsSearchUsingSqlButton();


	/**
	 * Component from which this function is invoked will pass an SearchBean object.
	 * The implementation of the function will construct a SearchConrdition string in the BaseSearch Page
	 * So as to be represented correctly in the Link Orign Page
	 * Following is a set of rules ... part of them are implemented by the base class and part of them by
	 * the derived class
	 *
	 *	# Number of elements in the SearchCondition is a mulitiple of startIndex of GroupMember Filter
	 *	# If Group Member Filter is present , the implementation of this function in the base class
	 *    will decide upon the HostOfName and Host on which to allow the Member searches upon
	 */

	public String preFillSearchBean(PageInfo pPageInfo);

	/** Pre fill from contents of the ease of use map.
     * 	 * @param pPageInfo
	 * @param pWizardInfo
	 * @return String
	 */
	public String preFillSearchBean(PageInfo pPageInfo, ArrayList pWizardInfo);

	/**
	 * Function that will construct a local SearchDescriptor given all the input. In essense it constructs
	 * a SearchDeiscriptor with every field of the SearchConditionhaving a value.
	 *
	 * @param pHostName : HostName of the component on which search must be done
	 * @param pTargetType : Target type of the Component on which search must be done
     * @param pRepConn : Connection Object
	 * @return SearchDescriptor object with the Search String
	 */
	public SearchDescriptor createSearchDescriptor(String pHostName, String pTargetType, Connection pRepConn);

	/** Method to return the Search Using Sql Bean...Please if you are changing
	 * any name / id of this jsp bean to change the value in the search Page BreadCrumb file as well.
	 * @return the SearchUsingSqlBean for this integrator
	 */
	public SearchUsingSqlBean getSearchUsingSqlBean();

  /**
	 * If Search Page Framework Help uiml has been associated the request variable,
	 * then this function (similar to setHelpTopic) will associate a particular
	 * helptopic to the page.
	 * Needs to be implemented by all the implementing subclasses
	 *
  	 * @param request : HttpServletRequest request wich contains the search page helptopic
	 * @throws HelpNoTopicFoundException
	 */
  public void setSearchPageFrameworkHelpTopic(HttpServletRequest request, String helpTopic) throws HelpNoTopicFoundException;

	/**
	 * To get the correct path for any top level component.
	 * will use the path from - contextRoot / imag / path string /  link to the image
     *
     * @return String path : imagePath for the current search page
	 */
	public String getImagePath(PageInfo pPageInfo);

    /**
	 * This method will get from the memory the searchBean for a particular search request.
	 * After getting it to the memory it will try to get set this as,
	 * 		a : the pre filled contents
	 * 		b : a new searchBean if required
	 *
     * @param pRequest : HttpServletRequest to find requestParameter and test existence of the search bean in session
     * @return the SearchBean to work upon
     */
 	public SearchBean getSBFromSession(HttpServletRequest pRequest);



	 /** method to tell that we are setting a completely new search Bean and not reusing the old one
	  * @param pSearchBean :
      **/
     public void setSearchBean(SearchBean pSearchBean);

     /**
      * This method is called from the jsps to get the saerch bean
      *
      *@return pSearchBean will give the search  bean
      */
     public SearchBean getSearchBean();


     /**
      * This method will return the hastable that was returned after validation.
      * Will return null if no errors so help drive code
      *
      * @return pErrors : hashtable that will
      *                   Key is field name value is single error string
      */
     public Hashtable getUpdateErrors();


     /**
      * Returns the parameters used when a search bean is prefilled.
      */
     public List getParameterListForPrefilling();

     /**
      * Returns the label id for the member-of filter.
      */
     public String getMemberOfFilterLabelId();


     /**
      *
      * Get the Parameters form the request - set them as the parameters to be
      * used by the PageBean class.
      *
      * @param pRequest
      */
     public void updateSearchBean(HttpServletRequest pRequest);

     /**
      *
      * Initalize and create teh search bean if required.
      *
      * @param pRequest
      */
     public void createSearchBean(HttpServletRequest pRequest);

}

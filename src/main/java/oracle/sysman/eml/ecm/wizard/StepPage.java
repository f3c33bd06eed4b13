package oracle.sysman.eml.ecm.wizard;

import javax.servlet.ServletRequest;

import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.util.cabo.MapDataObject;

/**
 * The <code>StepPage</code> object represents a page in a steps and is a
 * subclass of the <code>Page</code> object. In addition to the information
 * about the page that it represents, a <code>StepPage</code> contains an
 * identifier so that numerous <code>StepPage</code> objects can be related
 * to each other. A <code>StepPage</code> may be associated with an instance of
 * a <code>Steps</code> object or subclass, which will determine the shared
 * data and behavior among the instances of <code>StepPage</code>s in a
 * steps. The <code>getSteps</code> method provides a way to get a reference
 * to the <code>Steps</code> in which this page is defined.
 *
 * For each <code>StepPage</code> object created by the client application, it
 * should be stored in a later request with a unique name that is derived
 * normally from the model that it interacts with. The name of the steps is
 * also helpful to distinguish the <code>StepPage</code> objects among
 * different steps. If the page is not stored and loaded with a unique
 * name, multiple pages in different steps with the same name may be
 * displayed. A <code>StepPage</code> object could also be created to handle
 * navigation between pages. For this type of pages, there is no need to
 * save the <code>StepPage</code> in a session.
 *
 * @see Steps
 * @see TwoSteps
 */
public class StepPage extends Page
{
	private Steps steps;
	private String name;
	private String destination;

	private boolean enabled = true;

	/**
	 * Get the <code>Steps</code> object with which this
	 * <code>StepPage</code> object is associated.
	 *
	 * @return the <code>Steps</code> object with which this <code>StepPage</code>
	 *         object is associated
	 */
	public final Steps getSteps()
	{
		return steps;
	}

	/**
	 * Set the <code>Steps</code> object with which this
	 * <code>StepPage</code> object will be associated.
	 *
	 * @param withSteps a <code>Steps</code> object
	 */
	protected final void setSteps( Steps withSteps )
	{
		steps = withSteps;
	}

	/**
	 * Get the name of this page.
	 *
	 * @return name of this page
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Set the name of this page.
	 *
	 * @param newName new name for this page
	 */
	public void setName( String newName )
	{
		name = newName;
	}

	/**
	 * Get the destination of this page. The destination is the next
	 * page to go to after the <code>Continue</code> button is pushed.
	 *
	 * @return destination of this page
	 */
	public String getDestination()
	{
		return destination;
	}

	/**
	 * Set the destination of this page. The destination is the next
	 * page to go to after the <code>Continue</code> button is pushed.
	 *
	 * @param newDestination new destination for this page
	 */
	public void setDestination( String newDestination )
	{
		destination = newDestination;
	}

	/**
	 * Get a <code>boolean</code> value to indicate whether this page should be
	 * displayed on the train or not. A page should be displayed on the train
	 * when it is enabled. By default, it is enabled.
	 *
	 * @return a <code>boolean</code> value to indicate whether this page should
	 * be displayed on the train or not
	 */
	public boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * Set a <code>boolean</code> variable to indicate whether this page should
	 * be displayed on the train or not. A page should be displayed on the train
	 * when it is enabled. By default, it is enabled.
	 *
	 * @param enabled a <code>boolean</code> value indicating whether this
	 * page should be displayed on the train or not
	 */
	public void setEnabled( boolean enabled )
	{
		this.enabled = enabled;
	}

	void setAllowProceed( boolean allowed )
	{
		// Stored as page data, so clearData also drops it and the page falls back to deciding from
		// error messages.
		setData( "allowProceed", allowed ? Boolean.TRUE : Boolean.FALSE );
	}

	/**
	 * Convert this <code>StepPage</code> object to a Cabo
	 * <code>DataObject</code> object. The only usage intended for this
	 * method is for a class in this package to get a data object which
	 * represents what the page wants to display.
	 *
	 * @return a <code>DataObject</code> object representing this
	 *         <code>StepPage</code>
	 */
	public DataObject toDataObject( ServletRequest request )
	{
		MapDataObject pageData = (MapDataObject) super.toDataObject(request);

		pageData.put( "formName", "pageForm" );

		boolean hasError = hasMessage( MESSAGE_TYPE_ERROR ) ||
							hasItemizedMessage( MESSAGE_TYPE_ERROR );

		// An explicit allowProceed setting wins; if none is set, any error message blocks
		// proceeding.
		Boolean allowProceed = (Boolean) getData( "allowProceed" );
		if( allowProceed == null )
		{
			allowProceed = hasError ? Boolean.FALSE : Boolean.TRUE;
		}

		if( steps instanceof TwoSteps )
		{
			TwoSteps twoSteps = (TwoSteps) steps;
			// The two-step layout has a Continue button only on the first page (index 0); every
			// other page shows Back and Finish.
			int pageIndex = steps.getPageIndex( name );

			MapDataObject cancelButtonData = new MapDataObject();
			cancelButtonData.put( "rendered", Boolean.TRUE );
			pageData.put( "cancelButtonData", cancelButtonData );

			MapDataObject continueButtonData = new MapDataObject();
			pageData.put( "continueButtonData", continueButtonData );

			MapDataObject backButtonData = new MapDataObject();
			pageData.put( "backButtonData", backButtonData );

			MapDataObject finishButtonData = new MapDataObject();
			pageData.put( "finishButtonData", finishButtonData );
			if( pageIndex == 0 )
			{
				continueButtonData.put( "rendered", Boolean.TRUE );
				// allowProceed is auto-unboxed here; it cannot be null because of the default set
				// above.
				if( allowProceed == false )
				{
					continueButtonData.put( "disabled", Boolean.TRUE );
				}

				backButtonData.put( "rendered", Boolean.FALSE );
				finishButtonData.put( "rendered", Boolean.FALSE );
			}
			else
			{
				continueButtonData.put( "rendered", Boolean.FALSE );

				backButtonData.put( "rendered", Boolean.TRUE );

				finishButtonData.put( "rendered", Boolean.TRUE );
				if( allowProceed == false )
				{
					finishButtonData.put( "disabled", Boolean.TRUE );
				}
			}
		}
		else
		{
			// If either text is null, the header reads "null" for it, since string concatenation
			// prints null references that way.
			String pageHeader = steps.getText() + ": " + getText(); //NO18N
			pageData.put( "pageHeader", pageHeader ); //NO18N
			// set the page title in request
			request.setAttribute("_emSDK_pageHeader", pageHeader);
			MapDataObject navData = new MapDataObject();
			pageData.put( "navData", navData ); //NO18N

			MapDataObject cancelButtonData = new MapDataObject();
			cancelButtonData.put( "rendered", Boolean.TRUE );
			pageData.put( "cancelButtonData", cancelButtonData );

			MapDataObject finishButtonData = new MapDataObject();
			int pageIndex = steps.getPageIndex( name );
			// Finish is offered only on the last enabled page, so a trailing disabled page does
			// not hide it.
			if( steps.isLastEnabledPage( name ) )
			{
				finishButtonData.put( "rendered", Boolean.TRUE );
				if( allowProceed == false )
				{
					finishButtonData.put( "disabled", Boolean.TRUE );
				}
			}
			else
			{
				finishButtonData.put( "rendered", Boolean.FALSE );
			}
			pageData.put( "finishButtonData", finishButtonData );

			StepPage[] pages = steps.getPages();
			// Only enabled pages are shown on the train, so disabled ones are left out of its count
			// and of this page's position on it.
			int numberOfPages = 0;
			int value = 0;
			for( int i = 0; i < pages.length; i++ )
			{
				if( pages[i].isEnabled() )
				{
					numberOfPages++;
					if( i <= pageIndex )
					{
						value = numberOfPages;
					}
				}
			}
			MapDataObject[] tmpDataArray = new MapDataObject[numberOfPages];
			for( int i = 0, j = 0; i < pages.length; i++ )
			{
				if( pages[i].isEnabled() )
				{
					tmpDataArray[j] = new MapDataObject();
					tmpDataArray[j].put( "text", pages[i].getText() );
					tmpDataArray[j].put( "destination", pages[i].getDestination() );
					j++;
				}
			}

			// The train is 1-based: with 3 enabled pages and this page the second of them, minValue
			// is 1, maxValue is 3 and value is 2.
			navData.put( "minValue", new Integer(1) );
			navData.put( "maxValue", new Integer(numberOfPages) );
			pageData.put( "trainChildren", new ArrayDataSet(tmpDataArray) );
			pageData.put( "value", new Integer(value) );
		}

		return pageData;
	}

}

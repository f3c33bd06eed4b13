/*
 * Turns a ValidationException into a display table. A first pass over the errors decides which
 * optional columns (property, step, beacon, metric) are needed. A second pass lays those columns
 * out behind the error column, and a third fills one row per error, showing nulls as empty
 * strings. The finished descriptor is handed to TableUtils, and getTableBean returns its table
 * bean.
 */
package oracle.sysman.eml.gensvc.test.data.ui;

import java.util.Arrays;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.chronos.data.TableDescriptor;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.test.util.MetadataUtil;
import oracle.sysman.eml.gensvc.test.util.validation.ValidationError;
import oracle.sysman.eml.gensvc.test.util.validation.ValidationException;
import oracle.sysman.eml.gensvc.view.data.ui.TableUtils;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;

/**
 * Table listing the errors of a validation exception
 */
public class ValidationErrorTable extends TableDescriptor
{
	
	private Object[][] data;
	private String[] labels;
	private int[] types;
	private TableUtils table = null;
	
	/**
	 * Column kind codes; columns[] holds one code per position, and that code picks both the label
	 * and the cell value.
	 */
	private static final int ERROR = 1;
	private static final int PROPERTY = 2;
	private static final int STEP = 3;
	private static final int BEACON = 4;
	private static final int METRIC = 5;

	public ValidationErrorTable(ValidationException ex, HttpServletRequest request)
	{
		super();
		this.table = new TableUtils();
		HashMap beaconIdNameMap = ex.getBeaconMap();
		ResourceBundle bundle = NLSUtil.getBundle(GensvcResourceBundle.class.getName(), request);
		ResourceBundle propBundle = null;
		if (ex.getMetadata() != null)
		{
			propBundle = NLSUtil.getBundle(ex.getMetadata().getResourceBundle(), request);
		}
		boolean useBeacon = false;
		boolean useProperty = false;
		boolean useStep = false;
		boolean useMetric = false;
		int numCols = 1;
		ValidationError[] errors = ex.getErrors();
		for (int i = 0; i < errors.length; i++)
		{
			ValidationError error = errors[i];
			// The beacon column needs the id-to-name map as well, so the lookup further down never
			// runs against a null map.
			if (!useBeacon && error.getBeaconId() != null && beaconIdNameMap != null)
			{
				useBeacon = true;
				numCols++;
			}
			if (!useProperty && error.getProperty() != null)
			{
				useProperty = true;
				numCols++;
			}
			if (!useStep && error.getStep() != null)
			{
				useStep = true;
				numCols++;
			}
			if (!useMetric && error.getMetric() != null)
			{
				useMetric = true;
				numCols++;
			}
		}
		this.types = new int[numCols];
		// Every column gets type 0.
		Arrays.fill(types, 0);
		int[] columns = new int[numCols];
		this.labels = new String[numCols];
		this.labels[0] = bundle.getString("ERROR");
		columns[0] = ERROR;
		// each column follows the previous one in the order error, property, step, beacon, metric
		for (int i = 1; i < numCols; i++)
		{
			// The cases fall through on purpose: if the next kind is not used, control drops into
			// the following case. With only step and metric in use, numCols is 3; at i=1, ERROR
			// skips property and takes STEP, and at i=2, STEP finds no beacon and falls to METRIC.
			switch (columns[i-1])
			{
				case ERROR:
					if (useProperty)
					{
						this.labels[i] = bundle.getString("PROPERTY");
						columns[i] = PROPERTY;
						break;
					}
				case PROPERTY:
					if (useStep)
					{
						this.labels[i] = bundle.getString("USER_ACTION");
						columns[i] = STEP;
						break;
					}
				case STEP:
					if (useBeacon)
					{
						this.labels[i] = bundle.getString("BEACON");
						columns[i] = BEACON;
						break;
					}
				// METRIC is the last kind, so no break is needed here.
				case BEACON:
				case METRIC:
					if (useMetric)
					{
						this.labels[i] = bundle.getString("METRIC");
						columns[i] = METRIC;
					}
			}
		}
		this.data = new Object[errors.length][numCols];
		for (int i = 0; i < errors.length; i++)
		{
			ValidationError error = errors[i];
			for (int j = 0; j < numCols; j++)
			{
				String value = null;
				switch (columns[j])
				{
					case ERROR:
						value = error.toString(request);
						break;
					case PROPERTY:
						// propBundle is null when the exception carries no metadata.
						value = MetadataUtil.getPropertyNameForDisplay(error.getProperty(), propBundle);
						break;
					case STEP:
						TransactionData.Step step = error.getStep();
						if (step != null)
						{
							value = step.getName();
						}
						break;
					case BEACON:
						value = error.getBeaconId();
						// When the map has no name for the id, the raw beacon id is shown.
						String bcnName = (String)beaconIdNameMap.get(value);
						if (bcnName != null)
						{
							value = bcnName;
						}
						break;
					case METRIC:
						value = error.getMetric();
						break;
				}
				if (value == null)
				{
					this.data[i][j] = "";
				}
				else
				{
					this.data[i][j] = value;
				}
			}
		}
		// This runs last, once data, labels and types are all set, because this descriptor is what
		// it receives.
		this.table.prepTableData(this);
	}
	
	public UINode getTableBean()
	{
		return this.table.getTableBean();
	}

	public Object[][] getData()
	{
		return this.data;
	}

	public String[] getColLabels()
	{
		return this.labels;
	}

	public int[] getColTypes()
	{
		return this.types;
	}

	public boolean getShowSortableHeader()
	{
		return false;
	}

	/**
	 * With a block size of 1000, up to 1000 errors fit in a single block.
	 */
	public int getBlockSize()
	{
		// Don't paginate, that way everything is shown in one page
		return 1000;
	}

}

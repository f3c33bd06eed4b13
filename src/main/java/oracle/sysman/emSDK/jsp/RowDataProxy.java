package oracle.sysman.emSDK.jsp;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

/**
 * Exposes a single row of a TwoDDataSource as a DataObject. Keys are SelectKey objects, or the
 * string "shortDesc".
 */
class RowDataProxy implements DataObject {

	private static final String SHORTDESC_KEY = "shortDesc";

	private int rowIndex;

	private TwoDDataSource dataSource;

	private String copyParams;

	private HttpServletRequest request;

	public RowDataProxy(int rowIndex, TwoDDataSource dataSource
			, String copyParams, HttpServletRequest request) {
		this.rowIndex = rowIndex;
		this.dataSource = dataSource;
		this.copyParams = copyParams;
		this.request = request;
	}

	public Object selectValue(RenderingContext context, Object select)
			throws IllegalArgumentException {
		SelectKey selectKey = null;

		//
		// Parse the select key so we know what to do with it
		//
		if (select instanceof SelectKey) {
			selectKey = (SelectKey) select;

			// selectWhat chooses the attribute requested. Codes not listed, including 10, fall to
			// the data case.
			switch (selectKey.selectWhat) {
			case 1: {
				//
				// URL Requested
				//
				String url;

				// An itemIndex of -1 means the whole cell; any other value selects an item within
				// it. Most cases cast to TableUIDataSource and throw ClassCastException for other
				// sources.
				if (selectKey.itemIndex == -1) {
					// Column only
					url = ((TableUIDataSource) dataSource).getUrlAt(rowIndex
							, selectKey.columnIndex);
				} else {
					url = ((TableUIDataSource) dataSource)
							.getUrlAt(rowIndex, selectKey.columnIndex
									, selectKey.itemIndex);
				}

				//    If copy params was not null and we have a reference to the request,
				//    append params from the request to the url.
				if (copyParams != null && request != null) {
					return Utils.appendParams(url, copyParams, request);
				}

				return url;

			}
			case 2: {

				//
				// Readonly Requested
				//
				return new Boolean(dataSource.isReadOnly(rowIndex
						, selectKey.columnIndex));
			}
			case 3: {
				//
				// Image Requested
				//
				if (selectKey.itemIndex == -1) {
					// Column only
					return ((TableUIDataSource) dataSource).getImageAt(
							rowIndex, selectKey.columnIndex);
				} else {
					return ((TableUIDataSource) dataSource)
							.getImageAt(rowIndex, selectKey.columnIndex
									, selectKey.itemIndex);
				}
			}
			case 4: {
				//
				// Image Width Requested
				//
				if (selectKey.itemIndex == -1) {
					// Column only
					return ((TableUIDataSource) dataSource).getImageWidthAt(
							rowIndex, selectKey.columnIndex);
				} else {
					return ((TableUIDataSource) dataSource)
							.getImageWidthAt(rowIndex, selectKey.columnIndex
									, selectKey.itemIndex);
				}
			}
			case 5: {
				//
				// Image Height Requested
				//
				if (selectKey.itemIndex == -1) {
					// Column only
					return ((TableUIDataSource) dataSource).getImageHeightAt(
							rowIndex, selectKey.columnIndex);
				} else {
					return ((TableUIDataSource) dataSource)
							.getImageHeightAt(rowIndex, selectKey.columnIndex
									, selectKey.itemIndex);
				}
			}
			case 6: {
				//
				// Short Desc Requested
				//
				if (selectKey.itemIndex == -1) {
					// Column only
					return ((TableUIDataSource) dataSource).getShortDescAt(
							rowIndex, selectKey.columnIndex);
				} else {
					return ((TableUIDataSource) dataSource)
							.getShortDescAt(rowIndex, selectKey.columnIndex
									, selectKey.itemIndex);
				}
			}
			case 7: {
				//
				// Style-Class Requested
				//
				if (selectKey.itemIndex == -1) {
					// Column only
					return ((TableUIDataSource) dataSource).getStyleClassAt(
							rowIndex, selectKey.columnIndex);
				} else {
					return ((TableUIDataSource) dataSource)
							.getStyleClassAt(rowIndex, selectKey.columnIndex
									, selectKey.itemIndex);
				}
			}
			case 8:
				//
				// Selected (Disabled) Requested
				//
				if (dataSource instanceof TableUIDataSource) {
					// The result is a "disabled" flag, so it is the negation of selectable.
					return new Boolean(!((TableUIDataSource) dataSource)
							.isRowSelectable(rowIndex));
				} else {
					//
					//   If not a TableUIDataSource then it does not have the capability of selecting the row.
					//   In this case we always set it to be _disabled_.
					//
					return new Boolean(true);
				}
			case 9: {
				// OnClick Requested
				//
				if (selectKey.itemIndex == -1) {
					// Column only
					return ((TableUIDataSource) dataSource).getOnClickAt(
							rowIndex, selectKey.columnIndex);
				}

				return ((TableUIDataSource) dataSource).getOnClickAt(rowIndex
						, selectKey.columnIndex, selectKey.itemIndex);
			}
			case 11: {
				// InlineStyle css Requested
				//
				if (selectKey.itemIndex == -1) {
					// Column only
					return ((TableUIDataSource) dataSource).getInlineStyleAt(
							rowIndex, selectKey.columnIndex);
				}

				return ((TableUIDataSource) dataSource).getInlineStyleAt(
						rowIndex, selectKey.columnIndex, selectKey.itemIndex);
			}

			default:
				//
				// Data Requested
				//
				if (selectKey.itemIndex == -1) {
					// Column only
					return dataSource.getDataAt(rowIndex, selectKey
							.columnIndex);
				}

				// Item-level data needs a TableUIDataSource, while column-level data works with
				// any TwoDDataSource.
				return ((TableUIDataSource) dataSource).getDataAt(rowIndex
						, selectKey.columnIndex, selectKey.itemIndex);
			}
		} else if (select instanceof String) {
			if (SHORTDESC_KEY.equals(select)) {
				// Passes -1 as the column index to ask for the row-level short description.
				return ((TableUIDataSource) dataSource).getShortDescAt(
						rowIndex, -1);
			} else {
				throw new IllegalArgumentException(
						"Invalid dynamic data bind for key: " + select);
			}
		} else {
			throw new IllegalArgumentException("invalid selectKey: " + select);
		}
	}

}

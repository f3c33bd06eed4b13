package oracle.help.htmlBrowser.print;

import ice.pilots.html4.DDocument;
import ice.pilots.html4.FontCache;
import ice.pilots.html4.ThePilot;
import ice.storm.ContentLoader;
import ice.storm.Pilot;
import ice.storm.StormBase;
import ice.storm.StormPrinter;
import ice.storm.print.StormPageFormat;
import ice.util.unit.PointUnit;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterAbortException;
import java.awt.print.PrinterJob;
import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

/**
 * Prints help topic URLs through the Java 2 PrinterJob, laying each one out in the named Ice
 * viewport and letting its StormPrinter paginate it.
 */
public class ICEPrintImplJava2 implements ICEPrintImpl {
    private StormBase _stormBase = null;
    private String _viewportName = null;
    private Frame  _parentFrame = null;
    private PrintStatusDialog _printStatusDialog = null;

    // printing margins (points)
    private static double PAGE_MARGIN = 54.0;

    // CONSTRUCTORS
    public ICEPrintImplJava2(StormBase stormBase, String viewportName,
                             Frame parentFrame) {
        super();
        _stormBase = stormBase;
        _viewportName = viewportName;
        _parentFrame = parentFrame;
    }

    /**
     * A null URL is ignored; otherwise it is wrapped as a one-element array so single and multiple
     * topics share one print path.
     */
    public void printURL(URL topicURL) {
        if (topicURL != null) {
            URL[] topicURLs = new URL[1];
            topicURLs[0] = topicURL;
            printURLs(topicURLs);
        }
    }

    public void printURLs(URL[] topicURLs) {
        // IF one or more topic URLs are defined
        if (topicURLs != null && topicURLs.length > 0) {
            // print the topic URLs
            _doJava2Printing(topicURLs);
        }
    }

    /**
     * Returns null for a null or empty array, so callers must check before handing the result to a
     * PrinterJob.
     */
    public Printable getPrintable(URL[] topicURLs) {
        Printable printable = null;

        // IF one or more topic URLs are defined
        if (topicURLs != null && topicURLs.length > 0) {
            // create a Printable for those topic URLs
            printable = new PrintableImpl(topicURLs);
        }

        return printable;
    }

    //================================================
    // INTERNAL METHODS

    // Pops up a print dialog and prints out the array of URLs
    private void _doJava2Printing(URL[] topicURLs) {
        // get a PrinterJob
        PrinterJob printerJob = PrinterJob.getPrinterJob();

        // get a PageFormat for default parameters
        PageFormat pageFormat = printerJob.defaultPage();

        // modify the PageFormat to reflect our desired margins
        Paper paper = pageFormat.getPaper();
        // Paper size is in points, 72 per inch, so the 54-point margin is three quarters of an
        // inch on each side.
        double pageWidth  = paper.getWidth();
        double pageHeight = paper.getHeight();

        // On a 612 by 792 point page this leaves an imageable area of 504 by 684 points starting
        // at 54,54.
        paper.setImageableArea(PAGE_MARGIN, PAGE_MARGIN,
                               pageWidth  - 2.0 * PAGE_MARGIN,
                               pageHeight - 2.0 * PAGE_MARGIN);

        // setPaper has to follow setImageableArea, because getPaper hands back a Paper whose
        // changes the PageFormat does not see until it is set again.
        pageFormat.setPaper(paper);

        // validate the PageFormat
        PageFormat validatedFormat = printerJob.validatePage(pageFormat);

        // The Printable is bound to the validated format, so margins the printer cannot honour are
        // already adjusted before the dialog shows.
        Printable printable = new PrintableImpl(topicURLs);
        printerJob.setPrintable(printable, validatedFormat);

        // call printDialog on the PrinterJob to allow user edit print params
        boolean doPrint = printerJob.printDialog();

        // IF user has not cancelled out of dialog
        if (doPrint) {
            // create a dialog box which provides printing status to user
            _printStatusDialog = new PrintStatusDialog(_parentFrame,
                                     new CancelListener(printerJob));
            // The status dialog is shown before print() and hidden after it, so it stays up for
            // the whole job; its cancel button calls PrinterJob.cancel.
            _printStatusDialog.setVisible(true);

            // call PrinterJob to set off printing process
            Exception printError = null;
            try {
                // A cancellation during printing is ignored, a failure is reported once the
                // status dialog has been hidden.
                printerJob.print();
            } catch (PrinterAbortException e) {
            } catch (Exception e) {
                printError = e;
            }

            // dismiss the status dialog
            _printStatusDialog.setVisible(false);

            if (printError != null) {
                String title = ResourceBundle.getBundle("oracle.help.resource.Generic")
                                             .getString("topicDisplay.browserTopicPrinter.title");
                JOptionPane.showMessageDialog(_parentFrame, printError.toString(),
                                              title, JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    //================================================
    // PRIVATE INNER CLASSES

    // ActionListener implementation for canceling printing
    private class CancelListener implements ActionListener {
        /**
         * Holds the job that this listener cancels when the status dialog's button fires.
         */
        private PrinterJob _printJob = null;

        // constructor for setting printJob to be canceled
        public CancelListener(PrinterJob printJob) { _printJob = printJob; }

        // implementation of ActionListener interface
        public void actionPerformed(ActionEvent event) { _printJob.cancel(); }
    }

    // Java 2 printing implementer
    private class PrintableImpl implements Printable {
        /**
         * Pages are numbered across all URLs in turn; the three _last fields track how far that
         * walk has got, so one instance serves one print run only.
         */
        private URL[] _urls = null;

        private int _lastPageIndex = -1;
        private String _lastPageTitle = null;
        private int _lastURLIndex = -1;

        // scale page to 75%, to shrink page content
        private float _printScale = 0.75f;

        /**
         * The printer for the URL being paginated now; it is null before the first page and after
         * the last URL is used up.
         */
        private StormPrinter _stormPrinter = null;

        public PrintableImpl(URL[] urls) {
            super();
            _urls = urls;
            _lastPageIndex = -1;
            _lastURLIndex = -1;
            _lastPageTitle = null;
        }

        // implementation of Printable interface
        public int print(Graphics g, PageFormat pf, int pageIndex) {
            // temporarily set print Graphics context in FontCache for Ice
            FontCache.setPrintGraphics(g);

            // ensure the proper StormPrinter is available
            StormPrinter stormPrinter = _getStormPrinter(pf, pageIndex);

            // is the page in range?
            _lastPageIndex = pageIndex;
            // A null printer means every URL is used up, so the job receives NO_SUCH_PAGE and
            // stops.
            if (stormPrinter != null) {

                // move to the imageable area and scale the page content
                Graphics2D g2 = (Graphics2D)g;
                // Content is drawn from the imageable origin and shrunk by _printScale, which is
                // why the page size given to Ice is enlarged by the same factor.
                g2.translate(pf.getImageableX(), pf.getImageableY());
                g2.scale(_printScale, _printScale);

                // print the page
                stormPrinter.printPage(g);

                // set print Graphics context in FontCache to null
                FontCache.setPrintGraphics(null);

                // we have printed the page, return the right value
                return Printable.PAGE_EXISTS;

            } else {
                // reset print Graphics context in FontCache to null
                FontCache.setPrintGraphics(null);

                // return right value
                return Printable.NO_SUCH_PAGE;
            }
        }

        // get a StormPrinter for the requested page
        private StormPrinter _getStormPrinter(PageFormat pf, int pageIndex) {
            // Remains null unless the document comes from ThePilot, and then the status label is
            // left unchanged.
            String pageTitle = null;

            // if requested page is already laid out, we are told to print it
            // again
            if (pageIndex == _lastPageIndex) {
                // return printer for last page with content
                return _stormPrinter;
            }

            // load another page, if not first time here
            while (_stormPrinter == null || !_stormPrinter.layoutNextPage()) {
                // Cleared first, so if the URLs run out the method returns null, not a printer
                // that is already used up.
                _stormPrinter = null;

                // advance to next URL on list
                _lastURLIndex++;

                // if we have run out of urls, we are all done, go home
                if (_lastURLIndex >= _urls.length) {
                    // Leaving here with _stormPrinter null is what makes print() report
                    // NO_SUCH_PAGE.
                    break;
                }

                // get next URL to print
                URL url = _urls[_lastURLIndex];

                // IF URL is not null
                if (url != null) {
                    // load the URL page and contents fully into Ice
                    ContentLoader contentLoader = 
                                         new ContentLoader(url, "text/html");
                    // The whole document must be loaded and rendered into the viewport before its
                    // pilot can create a printer that paginates it.
                    _stormBase.renderContentFully(contentLoader,
                                                  _viewportName);

                    // get the Pilot of the viewport
                    Pilot pilot = _stormBase.findViewportByName(
                                                   _viewportName).getPilot();

                    // IF Pilot could be obtained
                    if (pilot != null) {
                        // A pilot that cannot print gives null here, and the loop goes on to the
                        // next URL.
                        _stormPrinter = pilot.createPrinter();

                        // IF Pilot supports StormPrinter
                        if (_stormPrinter != null) {
                            // IF Pilot is ThePilot
                            if (pilot instanceof ThePilot) {
                                // The title of the current document is shown in the status dialog,
                                // so the user can follow which topic is printing.
                                pageTitle = ((DDocument)((ThePilot)pilot)
                                                        .getDocument())
                                                        .getTitle();
                            }

                            // IF title is not null
                            if (pageTitle != null) {
                                // pop up page title in status box
                                if (_printStatusDialog != null) {
                                    // The dialog only exists once printing has started from
                                    // _doJava2Printing; a Printable taken from getPrintable runs
                                    // without it.
                                    _printStatusDialog.setStatusLabel(pageTitle);
                                }
                            }

                            // Print in the page format that the user selected

                            // pass StormPageFormat to StormPrinter
                            StormPageFormat sf = new StormPageFormat();
                            // set margins in points equal to zero
                            sf.setMargin(new PointUnit(0.0), 1);
                            // Margins are set to zero because the PrinterJob's imageable area,
                            // translated to in print(), already supplies them.
                            sf.setMargin(new PointUnit(0.0), 3);
                            sf.setMargin(new PointUnit(0.0), 2);
                            sf.setMargin(new PointUnit(0.0), 4);
                            // Ice orientation 0 is used for LANDSCAPE and 1 for every other
                            // PageFormat orientation.
                            if (pf.getOrientation() == PageFormat.LANDSCAPE) {
                                sf.setOrientation(0);
                            }
                            else {
                                sf.setOrientation(1);
                            }
                            // adjust page size for our scaling
                            sf.setPageSize(
                                       new PointUnit(pf.getImageableWidth()/_printScale),
                                       new PointUnit(pf.getImageableHeight()/_printScale));

                            // set print scale adjustment to 100%
                            System.setProperty("ice.pilots.html4.printScaleAdjustment",
                                               "100");

                            // The format must be applied before layoutNextPage, which the while
                            // loop calls next to lay out this URL's first page.
                            _stormPrinter.setStormPageFormat(sf);
                        }
                    }
                }
            }

            // at this point _stormPrinter is valid, it is null, or it has no
            // more layoutable content
            return _stormPrinter;
        }
    } // private inner class PrintableImpl
}

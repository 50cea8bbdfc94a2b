/*
 * Keeps the printer job and the page format it prints with; the format starts as the job's default
 * page, and PageDialogTask replaces it with whatever the job's page dialog returns.
 */
package app.dnd;

import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

/** Printing settings: the printer job and the chosen page format (see PageFormatAction). */
public class PrintSupport {
  private final PrinterJob printerJob;
  private final boolean backgroundThread;
  private PageFormat pageFormat;

  public PrintSupport(PrinterJob printerJob, boolean backgroundThread) {
    this.printerJob = printerJob;
    this.backgroundThread = backgroundThread;
    this.pageFormat = printerJob.defaultPage();
  }

  boolean useBackgroundThread() { return backgroundThread; }

  void setPageFormat(PageFormat pageFormat) { this.pageFormat = pageFormat; }

  /**
   * Static reader that PageDialogTask uses to open the job's page dialog.
   */
  static PrinterJob getPrinterJob(PrintSupport s) { return s.printerJob; }

  static PageFormat getPageFormat(PrintSupport s) { return s.pageFormat; }
}

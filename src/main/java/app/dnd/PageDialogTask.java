package app.dnd;

/** Runs the page dialog of a PageFormatAction off the calling thread and keeps the chosen format. */
final class PageDialogTask implements Runnable {
  private final PrintSupport support;

  PageDialogTask(PageFormatAction action, PrintSupport support) { this.support = support; }

  public void run() {
    support.setPageFormat(PrintSupport.getPrinterJob(support).pageDialog(PrintSupport.getPageFormat(support)));
  }
}

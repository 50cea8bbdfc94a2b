/*
 * Swing action labelled "Format ..." that opens the printer job's page dialog with the current
 * page format and hands the dialog's result to the print support's setPageFormat, either directly
 * or on a new thread when the support asks for background work.
 */
package app.dnd;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class PageFormatAction extends AbstractAction {
    private final PrintSupport outer;

    public PageFormatAction(PrintSupport newOuter) {
        super("Format ...");
        outer = newOuter;
    }

    public void actionPerformed(ActionEvent e) {
        if (outer.useBackgroundThread()) {
            runInBackground();
            if (!Graph2DView.fallThrough) return;
        }
        showPageDialog();
    }

    private void runInBackground() {
        new Thread(new PageDialogTask(this, outer)).start();
    }

    private void showPageDialog() {
        outer.setPageFormat(PrintSupport.getPrinterJob(outer).pageDialog(PrintSupport.getPageFormat(outer)));
    }

    static PrintSupport getOwner(PageFormatAction action) {
        return action.outer;
    }

}

package app.dnd;

import app.graph.Node;

/**
 * Waits for a click and the node found there.
 * 
 */
public class ClickWaiter extends InputMode {
    double pressX;
    double pressY;
    Node clickedNode;
    boolean clickPending;
    /**
     * State 0 waits for a click on a node, 1 waits for any click, 2 means nothing is pending. The
     * waiting loops end only when the state returns to 2, or when the waiting thread is interrupted.
     */
    private static final int STATE_CLICK = 0;
    private static final int STATE_WAIT = 1;
    private static final int STATE_READY = 2;
    private int state;

    /**
     * Creates a new instance.
     */
    public ClickWaiter() {
        super();
        // Starts ready, so releases before any wait call are ignored.
        this.state = STATE_READY;
    }

    public void mousePressedLeft(final double x, final double y) {
        this.pressX = x;
        this.pressY = y;
    }

    private boolean isWithinClickRadius(final double x, final double y) {
        final double deltaX = this.pressX - x;
        final double deltaY = this.pressY - y;
        final double squareX = deltaX * deltaX;
        final double squareY = deltaY * deltaY;
        // A release counts as a click only if it lies less than 2 units from the press. The zero
        // case returns early without calling sqrt.
        return squareX + squareY <= 0.0 || Math.sqrt(squareX + squareY) < 2.0;
    }

    private synchronized void signalReady() {
        try {
            this.state = STATE_READY;
            this.notifyAll();
        }
        catch (Exception t) {
            t.printStackTrace(System.err);
        }
    }

    /**
     * Releases farther from the press are treated as drags and never end a wait.
     */
    public synchronized void mouseReleasedLeft(final double x, final double y) {
        if (!this.isWithinClickRadius(x, y)) {
            return;
        }
        switch (this.state) {
            case STATE_CLICK:
                break;
            case STATE_WAIT:
                this.signalReady();
                if (Graph2DView.branchFlag) {
                    break;
                }
                return;
            default:
                return;
        }
        // With no node under the pointer the state stays STATE_CLICK and the waiter keeps blocking.
        this.clickedNode = this.view.getHitInfo(x, y, 1, true).getHitNode();
        if (this.clickedNode != null) {
            this.signalReady();
        }
    }

    /**
     * Blocks the calling thread until a release hits a node, then returns that node. An interrupt
     * ends the wait with null and keeps the thread's interrupt status.
     */
    public synchronized Node waitForClickedNode() {
        final boolean flag = Graph2DView.branchFlag;
        this.state = STATE_CLICK;
        while (this.state != STATE_READY) {
            try {
                if (flag) {
                    break;
                }
                this.wait();
            }
            catch (Exception ex) {
                System.out.println(new StringBuffer().append("bummer! getClickedNode. ").append(ex).toString());
                if (flag) {
                    break;
                }
                if (ex instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
        }
        return this.clickedNode;
    }

    /**
     * Ends on any short click, whether or not it hits a node.
     */
    public synchronized void waitForSignal() {
        final boolean flag = Graph2DView.branchFlag;
        this.state = STATE_WAIT;
        while (this.state != STATE_READY) {
            try {
                this.wait();
            }
            catch (Exception t) {
                t.printStackTrace(System.err);
                if (flag) {
                    break;
                }
                if (t instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
    }
}

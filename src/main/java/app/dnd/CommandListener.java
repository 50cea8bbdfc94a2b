package app.dnd;

import app.graph.Command;

/**
 * Interface to implement by clients which want to be informed about
 * <code>Command</code>s added.
 * 
 */
public interface CommandListener {
    /**
     * Notifies the listener that a new command has been added.
     * @param command the command which was added
     */
    void commandAdded(final Command command);
}

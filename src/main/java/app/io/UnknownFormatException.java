package app.io;

import java.io.IOException;

/** Stored state written in a version this code does not read. */
public class UnknownFormatException extends IOException {
}

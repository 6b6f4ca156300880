/*
 * Holds a zero flag constant; initializing the class also looks up a logger.
 */
package app.model;

import java.util.logging.Logger;

public final class LogConstants {
  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
    Logger.getLogger(LogConstants.class.getName());
  }
}

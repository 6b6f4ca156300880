/*
 * A tagged logger. When extra tags are given, it prefixes each message with them in brackets,
 * joined by commas, and formats arguments with Locale.US. The constructor works out, once, the
 * lowest Android log priority enabled for the tag. verbose and debug write only when that
 * threshold allows them, while warn and error always write.
 */
package app.log;

import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import java.util.Locale;

import com.google.android.gms.common.internal.GmsLogger;

public class MessageLogger {
  public final String tag;
  public final String prefix;
  public final int level;
  public MessageLogger(@RecentlyNonNull String tag, @RecentlyNonNull String... tags) {
    // For example, tags "a" and "b" give the prefix "[a,b] "; the length check skips the comma
    // before the first tag.
    if (tags.length == 0) {
      this.prefix = "";
    } else {
      StringBuilder prefix = new StringBuilder();
      prefix.append('[');
      for (String s : tags) {
        if (prefix.length() > 1) {
          prefix.append(",");
        }
        prefix.append(s);
      }
      prefix.append("] ");
      this.prefix = prefix.toString();
    }
    this.tag = tag;
    new GmsLogger(tag, null);

    // Lowest priority that is loggable for the tag, or 8 when none is.
    int level = 2;
    while(true) {
      // Priorities run from 2 for VERBOSE to 7 for ASSERT. The level is fixed here, so later
      // changes to the tag's log setting are not picked up.
      if (level <= 7) {
        if (Log.isLoggable(tag, level))
          break;

        ++level;
      } else {
        break;
      }
    }
    this.level = level;
  }

  public void verbose(@RecentlyNonNull String text, Object... objects) {
    // This writes only when the threshold is VERBOSE, that is, level 2.
    if(level <= Log.VERBOSE) {
      Log.v(tag, format(text, objects));
    }
  }

  public void debug(@RecentlyNonNull String text, Object... objects) {
    if(level <= Log.DEBUG) {
      Log.d(tag, format(text, objects));
    }
  }

  public void error(@RecentlyNonNull String text, Object... objects) {
    // Errors and warnings skip the level check.
    Log.e(tag, format(text, objects));
  }

  public void warn(@RecentlyNonNull String text, Object... objects) {
    Log.w(tag, format(text, objects));
  }
  @RecentlyNonNull
  public String format(@RecentlyNonNull String string, Object... objects) {
    String message;
    if (objects != null && objects.length > 0) {
      // Locale.US keeps number formatting independent of the device locale; too few arguments for
      // the placeholders make String.format throw.
      message = String.format(Locale.US, string, objects);
    } else {
      // If no formatting arguments exist, there isn't a need to format the string.
      message = string;
    }
    // With no extra tags the prefix is empty, so the message comes back on its own.
    return prefix.concat(message);
  }
}

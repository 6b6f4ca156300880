/*
 * Swaps the arguments when comparing creation dates, so later dates sort first; compareValues
 * ranks a null date lowest, which puts it last.
 */
package app.requests;

import app.loan2.ResponseNotifications;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/** Orders notifications by creation date, newest first. */
public final class RequestDateComparator<T> implements Comparator {

    @Override public final int compare(Object t1, Object t2) {
        return ComparisonsKt.compareValues(
                ((ResponseNotifications.Notification) t2).getCreatedDate(),
                ((ResponseNotifications.Notification) t1).getCreatedDate()
        );
    }
}

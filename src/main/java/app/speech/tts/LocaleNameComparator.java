/*
 * Shared comparator that orders Locale objects by upper-cased display name, so case does not
 * affect the order; non-Locale arguments throw ClassCastException.
 */
package app.speech.tts;

import java.util.Comparator;
import java.util.Locale;

public final class LocaleNameComparator implements Comparator {
    public static final LocaleNameComparator INSTANCE = new LocaleNameComparator();

    @Override
    public final int compare(Object first, Object second) {
        Locale l1 = (Locale) first;
        Locale l2 = (Locale) second;
        return l1.getDisplayName().toUpperCase().compareTo(l2.getDisplayName().toUpperCase());
    }
}

/*
 * Finds, from a start index, the earliest place in a text where any of a list of delimiter strings
 * occurs, and returns that place with the matched delimiter's length, or null when none occurs.
 * Every kind takes the one default branch: target holds the delimiter list, first the text and
 * second the boxed start index. One delimiter is looked up with a single k_2.h call. Several are
 * tried position by position, with separate matchers for a String and for any other CharSequence.
 */
package app.stamps;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import a6.e_2;
import kotlin.jvm.internal.Intrinsics;
import s6.a_2;
import s6.c_2;
import v6.k_2;

/**
 * The library case of SettingChangeHandler (its default kind: Kotlin's delimiter search behind
 * CharSequence.split, rangesDelimitedBy/findAnyOf), moved here unchanged; nothing in the app builds
 * that kind, and the Kotlin library serves it. Out of the build.
 */
final class SettingChangeHandlerLibraryCases {
    /**
     * Returns null or an e_2 of match index and delimiter length; a target that is not a List or a
     * second that is not an Integer fails at its cast with ClassCastException.
     */
    static Object invoke(int kind, Object target, Object first, Object second) {
        // Stays null unless a delimiter is found, so null is the no-match answer.
        e_2 result = null;
        // Scan position; it starts at 0 and takes startIndex only when that is not negative, so a
        // negative start scans from the beginning of the text.
        int current = 0;
        switch (kind) {
            default: {
                CharSequence $this$DelimitedRangesSequence = (CharSequence) first;
                int startIndex = ((Integer) second).intValue();
                // A null text throws here, before any search, with the parameter named in the
                // message.
                Intrinsics.checkNotNullParameter($this$DelimitedRangesSequence, "$this$DelimitedRangesSequence");
                List<? extends String> delimiters = (List<? extends String>) target;
                e_2 pair = null;
                // Finds the first delimiter at or after startIndex, paired with its position.
                search:
                {

                    // With exactly one delimiter the per-position loop is skipped, and one k_2.h
                    // call gives the index directly; a negative result means no occurrence and
                    // leaves pair null.
                    if (delimiters.size() == 1) {
                        {
                            int ignoreCase = startIndex;
                            java.util.List $this$singleOrNull$iv = delimiters;

                            if (!($this$singleOrNull$iv.size() != 0)) {
                                throw new NoSuchElementException("List is empty.");
                            }
                            if (!($this$singleOrNull$iv.size() == 1)) {
                                throw new IllegalArgumentException("List has more than one element.");
                            }
                            String elem$iv = (String) $this$singleOrNull$iv.get(0);
                            int it = k_2.h(ignoreCase, 4, $this$DelimitedRangesSequence, elem$iv, false);
                            if (0 <= it) {
                                // Keeps the delimiter beside its index so its length can be read
                                // once the search ends.
                                pair = new e_2(Integer.valueOf(it), elem$iv);
                            } else {
                                pair = null;
                            }
                        }
                    } else {
                        // An empty delimiter list also lands in this branch; its iterator yields
                        // nothing at any position, so pair stays null and null is returned.
                        if (startIndex >= 0) current = startIndex;
                        // block.y is the last position tried; the scan runs from current up to and
                        // including it.
                        a_2 block = new c_2(current, $this$DelimitedRangesSequence.length(), 1);
                        // Strings use k_2.j and other CharSequences use k_2.k as the matcher at
                        // each position; the scan around them is the same.
                        if ($this$DelimitedRangesSequence instanceof String) {
                            if (current <= block.y) {
                                while (true) {
                                    Object r6;
                                    java.util.List r5 = delimiters;
                                    {
                                        // Delimiters are tried in list order at each position and
                                        // the first match wins, so with [",", ",,"] both matching
                                        // at one position, "," is taken even though ",," is
                                        // longer.
                                        Iterator r7 = r5.iterator();
                                        Object element;
                                        while (true) {
                                            if (!r7.hasNext()) {
                                                r6 = null;
                                                break;
                                            }
                                            element = r7.next();
                                            String current1 = (String) element;
                                            String it = (String) $this$DelimitedRangesSequence;
                                            {
                                                if (k_2.j(0, current, current1.length(), current1, it, false)) {
                                                    r6 = element;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    String r4 = (String) r6;
                                    if (r4 != null) {
                                        pair = new e_2(Integer.valueOf(current), r4);
                                        // Leaving the labelled block ends both loops, so the
                                        // earliest matching position beats any later one.
                                        break search;
                                    }
                                    int count = block.y;
                                    // The end test comes before the increment, so block.y itself
                                    // is checked and the loop stops right after it.
                                    if (current == count) {
                                        break;
                                    }
                                    current++;
                                }
                            }
                        } else {
                            if (current <= block.y) {
                                while (true) {
                                    Object r17;
                                    java.util.List r6 = delimiters;
                                    {
                                        Iterator r7 = r6.iterator();
                                        Object element;
                                        while (true) {
                                            if (!r7.hasNext()) {
                                                r17 = null;
                                                break;
                                            }
                                            element = r7.next();
                                            String it = (String) element;
                                            int startIndex$iv = current;
                                            int length = it.length();
                                            {
                                                String other = it;
                                                if (k_2.k(startIndex$iv, length, $this$DelimitedRangesSequence, other, false)) {
                                                    r17 = element;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    String r5 = (String) r17;
                                    if (r5 != null) {
                                        pair = new e_2(Integer.valueOf(current), r5);
                                        break search;
                                    }
                                    int count3 = block.y;
                                    if (current == count3) {
                                        break;
                                    }
                                    current++;
                                }
                            }
                        }

                    }
                }
                // Turns the match into index and length: ", " found at index 3 becomes (3, 2), the
                // start and length of the delimiter's range.
                if (pair != null) {
                    String r1 = (String) pair.y;
                    int count2 = r1.length();
                    Integer lengthB = Integer.valueOf(count2);
                    result = new e_2(pair.x, lengthB);
                }
                return result;
            }
        }
    }
}

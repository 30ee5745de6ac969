/*
 * Compares len characters of s1 from toffset with s2 from ooffset, optionally ignoring case, for
 * any CharSequence type.
 */
package com.fenberix.yaya.util;

public class RegionMatcher
{
    static boolean regionMatches(CharSequence s1, boolean ignoreCase, int toffset,
                                  CharSequence s2, int ooffset, int len) {
        boolean stringsOnly = (s1 instanceof String) && (s2 instanceof String);

        // Two Strings use String.regionMatches. Any other pair is compared char by char, with
        // offsets handed straight to charAt rather than range-checked first.
        if (stringsOnly) {
            return (ignoreCase
                    ? ((String)s1).regionMatches(true, toffset, (String)s2, ooffset, len)
                    : ((String)s1).regionMatches(toffset, (String)s2, ooffset, len));
        } else {
            while (len-- > 0) {
                char c1 = s1.charAt(toffset++);
                char c2 = s2.charAt(ooffset++);
                if (c1 == c2) {
                    continue;
                }
                // Checking lower case after upper case also matches pairs that upper-casing alone
                // does not make equal. A zero or negative len skips the loop and returns true.
                if (ignoreCase) {
                    char u1 = Character.toUpperCase(c1);
                    char u2 = Character.toUpperCase(c2);
                    if (u1 == u2) {
                        continue;
                    }
                    if (Character.toLowerCase(c1) ==
                            Character.toLowerCase(c2)) {
                        continue;
                    }
                }
                return false;
            }
        }
        return true;
    }
}

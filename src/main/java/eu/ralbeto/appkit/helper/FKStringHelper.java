/*
 * String utilities: joining and splitting lists, Roman numerals for 1 to 13, parsing and
 * reformatting numbers and euro amounts, empty checks, and shortening class names, which FKLog
 * uses to build its tags. Each method is static and holds no state.
 */
package eu.ralbeto.appkit.helper;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class FKStringHelper {

    /**
     * The delimiter goes only between elements, so ["a", "b", "c"] with ", " gives "a, b, c". An
     * empty list gives "".
     */
    public static String connectStrings(List<String> listOfStrings, String delimiter) {
        String result = "";

        for (int i = 0; i < listOfStrings.size(); i++) {
            result += listOfStrings.get(i);
            if (i != listOfStrings.size() - 1) {
                result += delimiter;
            }
        }

        return result;
    }

    /**
     * @param s String which should be split
     * @param del Delimiter used for split
     * @return List with substrings of {@param s} as elements
     */
    public static List<String> splitString(String s, String del) {
        List<String> result = new ArrayList<>();
        // The delimiter is a regular expression, so characters like "." or "|" must be escaped.
        // Trailing empty strings are dropped by String.split.
        Collections.addAll(result, s.split(del));
        return result;
    }

    /**
     * Only 1 to 13 are supported. Any other value, including 0 or a negative number, throws.
     */
    public static String romanRepresentationOfNumber(int number) {
        switch (number) {
            case 1:
                return "I";
            case 2:
                return "II";
            case 3:
                return "III";
            case 4:
                return "IV";
            case 5:
                return "V";
            case 6:
                return "VI";
            case 7:
                return "VII";
            case 8:
                return "VIII";
            case 9:
                return "IX";
            case 10:
                return "X";
            case 11:
                return "XI";
            case 12:
                return "XII";
            case 13:
                return "XIII";
            default:
                throw new IllegalArgumentException("Can not transform number into roman representation! Number '" + number + "' not supported!");
        }
    }

    public static String reformatString(String number) {
        return reformatString(number, false);
    }

    /**
     * Currency input is parsed with the German currency format, and plain numbers with the default
     * locale. The parsed value is then written back through formatNumber. A parse failure is
     * logged and rethrown as an unchecked exception that carries only the message.
     */
    public static String reformatString(String number, boolean formatAsCurrency) {
        NumberFormat numberFormat =
                formatAsCurrency ? NumberFormat.getCurrencyInstance(Locale.GERMANY)
                                 : NumberFormat.getInstance();
        try {
            Number n = numberFormat.parse(number);
            return formatNumber(n, formatAsCurrency);
        } catch (ParseException e) {
            FKLog.e("Couldn't reformat string!", e);
            throw new RuntimeException("Couldn't reformat string! Error: " + e.getMessage());
        }

    }

    public static String formatNumber(Number number, boolean formatAsCurrency) {
        NumberFormat numberFormat;

        // Symbols and separators follow the default locale, but the currency is fixed to
        // Germany's, the euro.
        if (formatAsCurrency) {
            numberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
            numberFormat.setCurrency(Currency.getInstance(Locale.GERMANY));
        } else {
            numberFormat = NumberFormat.getInstance();
        }

        return numberFormat.format(number);
    }

    public static boolean isEmpty(String s) {
        // Only null and "" count as empty, so whitespace-only strings are not empty.
        return s == null || s.equals("");
    }

    public static boolean isNotEmpty(String s) {
        return ! isEmpty(s);
    }

    /**
     * Keeps the text after the last dot and cuts it at the first '$'. Example: "a.b.Outer$Inner"
     * becomes "Outer".
     */
    public static String removePackageFromClassName(String className) {
        String[] tmp = className.split("\\.");

        String cls = tmp[tmp.length - 1];
        if (cls.contains("$")) {
            cls = cls.split("\\$")[0];
        }

        return cls;
    }

    public static String getYesNoFromBool(boolean bool) {
        return bool ? "Yes" : "No";
    }

}

/*
 * Three currencies, each with a numeric index and a three-letter code, plus reverse lookups from
 * either value that scan all constants and throw IllegalArgumentException when nothing matches.
 */
package eu.ralbeto.appkit.helper.enums;

public enum FKCurrencyType {

    EUR(0, "EUR"),
    CHF(1, "CHF"),
    GBP(2, "GBP");

    private int     index;
    private String  currencyShortcut;

    FKCurrencyType(int index, String currencyShortcut) {
        this.index = index;
        this.currencyShortcut = currencyShortcut;
    }

    public int index() {
        return index;
    }

    public String getCurrencyShortcut() { return currencyShortcut; }

    public static FKCurrencyType forIndex(int index) {

        for (FKCurrencyType currency : values()) {
            if (currency.index == index) {
                return currency;
            }
        }

        throw new IllegalArgumentException("Unknown index of currency! Index: " + index);
    }

    public static FKCurrencyType forShortcut(String currencyShortcut) {

        for (FKCurrencyType currency : values()) {
            // The match is case-sensitive; a null shortcut equals no code and so ends in the
            // IllegalArgumentException, not a NullPointerException.
            if (currency.currencyShortcut.equals(currencyShortcut)) {
                return currency;
            }
        }

        throw new IllegalArgumentException("Unknown currency shortcut! Currency shortcut: " + currencyShortcut);
    }
}

// Stand-in for the native LottoKit library: a drawing result as read from the drawings file.
package de.ralbeto.lottokitng.stub;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.TreeMap;

import de.ralbeto.lottokitng.generated.Drawing;
import de.ralbeto.lottokitng.generated.Weekday;

/** A drawing of a lottery on a day, with no numbers and no rates until they are known. */
final class StubDrawing implements Drawing {
    final StubLottery lottery;
    private final Date date;
    private final ArrayList<ArrayList<String>> numbers;
    /** Amount in cents per winning class, or null when the rates are not known. */
    private final TreeMap<Integer, Long> rates;

    StubDrawing(StubLottery lottery, Date date, ArrayList<ArrayList<String>> numbers, TreeMap<Integer, Long> rates) {
        this.lottery = lottery;
        this.date = Days.startOf(date);
        this.numbers = numbers == null ? new ArrayList<ArrayList<String>>() : numbers;
        this.rates = rates;
    }

    @Override
    public ArrayList<ArrayList<String>> numbers() {
        ArrayList<ArrayList<String>> copy = new ArrayList<>();
        for (ArrayList<String> list : numbers) copy.add(new ArrayList<>(list));
        return copy;
    }

    @Override
    public boolean hasNumbers() {
        return !numbers.isEmpty();
    }

    @Override
    public boolean hasRates() {
        return rates != null;
    }

    @Override
    public Date date() {
        return new Date(date.getTime());
    }

    @Override
    public Date estimatedResultsDate() {
        return lottery.resultsDate(date);
    }

    @Override
    public Weekday weekday() {
        return StubWeekday.of(Days.weekday(date));
    }

    /** The amount in cents the rates give a class, or null. */
    Long rateCents(int winningClass) {
        return rates == null ? null : rates.get(winningClass);
    }

    String key() {
        return key(lottery, date);
    }

    static String key(StubLottery lottery, Date date) {
        return lottery.id() + " " + Days.format(date);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StubDrawing)) return false;
        StubDrawing other = (StubDrawing) o;
        return lottery == other.lottery && date.equals(other.date) && numbers.equals(other.numbers)
                && Objects.equals(rates, other.rates);
    }

    @Override
    public int hashCode() {
        return Objects.hash(lottery.id(), date, numbers, rates);
    }

    @Override
    public String toString() {
        return key() + " " + numbers + (rates == null ? "" : " " + rates);
    }
}

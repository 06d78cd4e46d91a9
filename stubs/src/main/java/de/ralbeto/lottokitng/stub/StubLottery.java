// Stand-in for the native LottoKit library: a lottery with its drawing days, numbers, random
// games and winning classes.
package de.ralbeto.lottokitng.stub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

import de.ralbeto.lottokitng.generated.Lottery;
import de.ralbeto.lottokitng.generated.LotterySystem;
import de.ralbeto.lottokitng.generated.Range;

/**
 * A lottery is either drawn as lists of numbers ({@code lists}: count, min, max per list, and
 * {@code classes}: main and extra hits per winning class, class 1 first) or as a number of
 * {@code digits} won by equal trailing digits, where the class is the count of equal digits.
 */
final class StubLottery implements Lottery {
    private static final Random RANDOM = new Random();

    private final String id;
    private final String description;
    private final int[] drawingDays;
    private final int resultsHour;
    private final int resultsMinute;
    private final int[][] lists;
    private final int[][] classes;
    private final int digits;
    /** Glücksspirale: class k is won by the trailing digits equal to a drawn k-digit number. */
    private final boolean drawsPerClass;
    /** Amount in cents per class (index 0 = class 1) paid whatever the rates, 0 = from rates. */
    private final long[] fixedCents;

    StubLottery(String id, String description, int[] drawingDays, int resultsHour, int resultsMinute,
                int[][] lists, int[][] classes, int digits, boolean drawsPerClass, long[] fixedCents) {
        this.id = id;
        this.description = description;
        this.drawingDays = drawingDays;
        this.resultsHour = resultsHour;
        this.resultsMinute = resultsMinute;
        this.lists = lists;
        this.classes = classes;
        this.digits = digits;
        this.drawsPerClass = drawsPerClass;
        this.fixedCents = fixedCents;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public Date nextDrawingDateFromDate(Date date) {
        Date day = Days.startOf(date);
        while (!isDrawingDay(day)) day = Days.add(day, 1);
        return day;
    }

    @Override
    public Date previousDrawingDateFromDate(Date date) {
        Date day = Days.add(Days.startOf(date), -1);
        while (!isDrawingDay(day)) day = Days.add(day, -1);
        return day;
    }

    @Override
    public Date recentDrawingDate() {
        return previousDrawingDateFromDate(Days.add(Days.now(), 1));
    }

    @Override
    public LotterySystem systemAtDate(Date date) {
        final ArrayList<Range> ranges = new ArrayList<>();
        if (digits > 0) {
            ranges.add(new StubRange(digits));
        } else {
            for (int[] list : lists) ranges.add(new StubRange(list[2]));
        }
        return new LotterySystem() {
            @Override
            public ArrayList<Range> drawableNumberRanges() {
                return new ArrayList<>(ranges);
            }
        };
    }

    boolean isDrawingDay(Date date) {
        int weekday = Days.weekday(date);
        for (int drawingDay : drawingDays) {
            if (drawingDay == weekday) return true;
        }
        return false;
    }

    ArrayList<StubWeekday> drawingWeekdays() {
        ArrayList<StubWeekday> weekdays = new ArrayList<>();
        for (int drawingDay : drawingDays) weekdays.add(StubWeekday.of(drawingDay));
        return weekdays;
    }

    Date resultsDate(Date drawingDate) {
        return Days.atTime(drawingDate, resultsHour, resultsMinute);
    }

    /** Numbers of a valid random game: sorted distinct numbers per list, or one digit string. */
    ArrayList<ArrayList<String>> randomNumbers() {
        ArrayList<ArrayList<String>> numbers = new ArrayList<>();
        if (digits > 0) {
            StringBuilder number = new StringBuilder();
            for (int i = 0; i < digits; i++) number.append(RANDOM.nextInt(10));
            numbers.add(new ArrayList<>(Collections.singletonList(number.toString())));
            return numbers;
        }
        if (lists.length == 0) throw new IllegalStateException("No random games for " + id);
        for (int[] list : lists) {
            List<Integer> pool = new ArrayList<>();
            for (int n = list[1]; n <= list[2]; n++) pool.add(n);
            Collections.shuffle(pool, RANDOM);
            List<Integer> drawn = new ArrayList<>(pool.subList(0, list[0]));
            Collections.sort(drawn);
            ArrayList<String> strings = new ArrayList<>();
            for (int n : drawn) strings.add(String.valueOf(n));
            numbers.add(strings);
        }
        return numbers;
    }

    /** The winning class of a game in a drawing with numbers, or 0 when it wins nothing. */
    int winningClass(List<ArrayList<String>> game, List<ArrayList<String>> drawn) {
        if (drawsPerClass) {
            String number = game.get(0).get(0);
            int best = 0;
            for (List<String> classNumbers : drawn) {
                for (String classNumber : classNumbers) {
                    if (number.endsWith(classNumber)) best = Math.max(best, classNumber.length());
                }
            }
            return best;
        }
        if (digits > 0) {
            String number = game.get(0).get(0);
            String drawnNumber = drawn.get(0).get(0);
            int equal = 0;
            while (equal < number.length() && equal < drawnNumber.length()
                    && number.charAt(number.length() - 1 - equal) == drawnNumber.charAt(drawnNumber.length() - 1 - equal)) {
                equal++;
            }
            return equal;
        }
        int main = hits(game.get(0), drawn.get(0));
        int extra = hits(game.get(1), drawn.get(1));
        for (int c = 0; c < classes.length; c++) {
            if (classes[c][0] == main && classes[c][1] == extra) return c + 1;
        }
        return 0;
    }

    private static int hits(List<String> numbers, List<String> drawn) {
        int hits = 0;
        for (String number : numbers) {
            if (drawn.contains(number)) hits++;
        }
        return hits;
    }

    /** Hits of a class: main and extra hits, or the count of equal digits. */
    ArrayList<Integer> hitsOfClass(int winningClass) {
        ArrayList<Integer> hits = new ArrayList<>();
        if (classes.length == 0) {
            hits.add(winningClass);
        } else {
            hits.add(classes[winningClass - 1][0]);
            hits.add(classes[winningClass - 1][1]);
        }
        return hits;
    }

    /** Orders classes by value, the best first. */
    int rank(int winningClass) {
        return classes.length == 0 ? -winningClass : winningClass;
    }

    /** The amount in cents a class pays that needs no rates, or null. */
    Long fixedCents(int winningClass) {
        if (winningClass > fixedCents.length || fixedCents[winningClass - 1] == 0) return null;
        return fixedCents[winningClass - 1];
    }

    private static final class StubRange implements Range {
        private final int max;

        StubRange(int max) {
            this.max = max;
        }

        @Override
        public int max() {
            return max;
        }
    }
}

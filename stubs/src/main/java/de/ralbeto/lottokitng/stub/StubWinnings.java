// Stand-in for the native LottoKit library: the winnings of a participation or of one game,
// with their rate counts, rates, winning classes and amount.
package de.ralbeto.lottokitng.stub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import de.ralbeto.lottokitng.generated.Amount;
import de.ralbeto.lottokitng.generated.Rate;
import de.ralbeto.lottokitng.generated.RateCount;
import de.ralbeto.lottokitng.generated.WinningClass;
import de.ralbeto.lottokitng.generated.Winnings;

/**
 * A class pays its fixed amount, else the drawing's rate for it. The amount is the sum of the
 * amounts known; it is known in full when the drawing has numbers and every class won has one.
 */
final class StubWinnings implements Winnings {
    private final StubDrawing drawing;
    /** Count per winning class won. */
    private final TreeMap<Integer, Integer> counts;

    StubWinnings(StubDrawing drawing, TreeMap<Integer, Integer> counts) {
        this.drawing = drawing;
        this.counts = counts;
    }

    private Long cents(int winningClass) {
        Long fixed = drawing.lottery.fixedCents(winningClass);
        return fixed != null ? fixed : drawing.rateCents(winningClass);
    }

    @Override
    public boolean isAmountKnown() {
        if (!drawing.hasNumbers()) return false;
        for (int winningClass : counts.keySet()) {
            if (cents(winningClass) == null) return false;
        }
        return true;
    }

    @Override
    public Amount amount() {
        long total = 0;
        for (Map.Entry<Integer, Integer> won : counts.entrySet()) {
            Long cents = cents(won.getKey());
            if (cents != null) total += cents * won.getValue();
        }
        final double euros = total / 100.0;
        return new Amount() {
            @Override
            public double value() {
                return euros;
            }
        };
    }

    /** The classes won, the best first. */
    @Override
    public ArrayList<RateCount> rateCounts() {
        ArrayList<Integer> classes = new ArrayList<>(counts.keySet());
        Collections.sort(classes, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Integer.compare(drawing.lottery.rank(a), drawing.lottery.rank(b));
            }
        });
        ArrayList<RateCount> rateCounts = new ArrayList<>();
        for (int winningClass : classes) {
            final ArrayList<Integer> hits = drawing.lottery.hitsOfClass(winningClass);
            final WinningClass wc = new WinningClass() {
                @Override
                public ArrayList<Integer> hits() {
                    return new ArrayList<>(hits);
                }
            };
            final Rate rate = new Rate() {
                @Override
                public WinningClass winningClass() {
                    return wc;
                }
            };
            rateCounts.add(new RateCount() {
                @Override
                public Rate rate() {
                    return rate;
                }
            });
        }
        return rateCounts;
    }
}

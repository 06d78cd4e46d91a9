// Stand-in for the native LottoKit library: the lotteries behind LottoKit.lotteries().
package de.ralbeto.lottokitng.stub;

import static java.util.Calendar.FRIDAY;
import static java.util.Calendar.MONDAY;
import static java.util.Calendar.SATURDAY;
import static java.util.Calendar.SUNDAY;
import static java.util.Calendar.THURSDAY;
import static java.util.Calendar.TUESDAY;
import static java.util.Calendar.WEDNESDAY;

import de.ralbeto.lottokitng.generated.Lotteries;
import de.ralbeto.lottokitng.generated.Lottery;

/** One instance per lottery, so lotteries can be compared with ==. */
final class StubLotteries implements Lotteries {
    private static final int[][] NO_LISTS = {};
    private static final long[] NO_FIXED = {};
    /** Declared after the constants the lotteries are built from. */
    static final StubLotteries INSTANCE = new StubLotteries();

    final StubLottery lotto = new StubLottery("DE_L6", "Lotto 6aus49", new int[]{WEDNESDAY, SATURDAY}, 20, 0,
            new int[][]{{6, 1, 49}, {1, 0, 9}},
            new int[][]{{6, 1}, {6, 0}, {5, 1}, {5, 0}, {4, 1}, {4, 0}, {3, 1}, {3, 0}, {2, 1}},
            0, false, new long[]{0, 0, 0, 0, 0, 0, 0, 0, 600});
    final StubLottery eurojackpot = new StubLottery("EU_EJ", "Eurojackpot", new int[]{FRIDAY}, 22, 0,
            new int[][]{{5, 1, 50}, {2, 1, 10}},
            new int[][]{{5, 2}, {5, 1}, {5, 0}, {4, 2}, {4, 1}, {4, 0}, {3, 2}, {2, 2}, {3, 1}, {3, 0}, {1, 2}, {2, 1}},
            0, false, NO_FIXED);
    final StubLottery super6 = new StubLottery("DE_S6", "Super 6", new int[]{WEDNESDAY, SATURDAY}, 20, 0,
            NO_LISTS, NO_LISTS, 6, false, new long[]{250, 600, 6_600, 66_600, 666_600, 10_000_000});
    final StubLottery spiel77 = new StubLottery("DE_S7", "Spiel 77", new int[]{WEDNESDAY, SATURDAY}, 20, 0,
            NO_LISTS, NO_LISTS, 7, false, new long[]{500, 1_700, 7_700, 77_700, 777_700, 7_777_700});
    final StubLottery gluecksspirale = new StubLottery("DE_GS", "GlücksSpirale", new int[]{SATURDAY}, 20, 0,
            NO_LISTS, NO_LISTS, 7, true, NO_FIXED);
    final StubLottery keno = new StubLottery("DE_KENO", "KENO", everyDay(), 20, 0,
            NO_LISTS, NO_LISTS, 0, false, NO_FIXED);
    final StubLottery plus5 = new StubLottery("DE_PLUS5", "plus 5", everyDay(), 20, 0,
            NO_LISTS, NO_LISTS, 0, false, NO_FIXED);

    private final StubLottery[] all = {lotto, eurojackpot, super6, spiel77, gluecksspirale, keno, plus5};

    private StubLotteries() {
    }

    private static int[] everyDay() {
        return new int[]{MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY};
    }

    StubLottery byId(String id) {
        for (StubLottery lottery : all) {
            if (lottery.id().equals(id)) return lottery;
        }
        throw new IllegalArgumentException("Unknown lottery '" + id + "'");
    }

    @Override
    public Lottery lotto() {
        return lotto;
    }

    @Override
    public Lottery eurojackpot() {
        return eurojackpot;
    }

    @Override
    public Lottery gluecksspirale() {
        return gluecksspirale;
    }

    @Override
    public Lottery super6() {
        return super6;
    }

    @Override
    public Lottery spiel77() {
        return spiel77;
    }

    @Override
    public Lottery keno() {
        return keno;
    }

    @Override
    public Lottery plus5() {
        return plus5;
    }
}

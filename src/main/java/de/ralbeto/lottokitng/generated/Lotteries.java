package de.ralbeto.lottokitng.generated;

/** Access to the lotteries known to the library. */
public interface Lotteries {
    Lottery lotto();

    Lottery eurojackpot();

    Lottery gluecksspirale();

    Lottery super6();

    Lottery spiel77();

    Lottery keno();

    Lottery plus5();
}

package de.ralbeto.lottokitng.generated;

import java.util.Date;

/** Drawing results of the lotteries, and listeners told when they change. */
public interface LotteryCore {
    void addDrawingListener(DrawingListener listener);

    void removeDrawingListener(DrawingListener listener);

    /** Returns the drawing at the lottery's recent drawing date. */
    Drawing queryRecentDrawing(Lottery lottery);

    Drawing queryDrawing(Lottery lottery, Date date);
}

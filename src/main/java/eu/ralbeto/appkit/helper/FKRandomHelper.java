package eu.ralbeto.appkit.helper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Helper class on top of java.util.Random. All methods share one lazily created instance of {@link java.util.Random}.
 */
public class FKRandomHelper {

    /**
     * @return a {@link java.util.List} of random numbers between min and max of length listSize
     */
    public static List<Integer> getRandomNumbersList(int min, int max, int listSize) {
        // Each value is drawn on its own, so duplicates are possible. Both bounds are inclusive.
        List<Integer> result = new ArrayList<>(listSize);

        while (result.size() < listSize) {
            result.add(getRandomNumber(min, max));
        }

        return result;
    }

    public static Set<Integer> getRandomNumbersSet(int minInclusive, int maxInclusive, int setSize) {
        // Without this check the loop below could never fill the set.
        if (setSize > (maxInclusive + 1 - minInclusive)) {
            throw new IllegalArgumentException("Cannot create a set of " + setSize + " numbers with only " + (maxInclusive + 1 - minInclusive) + " valid values.");
        }
        Set<Integer> result = new HashSet<>(setSize);

        while (result.size() < setSize) {
            result.add(getRandomNumber(minInclusive, maxInclusive));
        }

        return result;
    }

    /**
     * @return a random number between {@param min} and {@param maxInclusive} inclusive
     */
    public static int getRandomNumber(int min, int maxInclusive) {
        // One shared instance. The field is public and can be replaced before use.
        if (sRandom == null) {
            sRandom = new Random();
        }

        // Random.nextInt needs a positive bound, so maxInclusive below min throws
        // IllegalArgumentException.
        return sRandom.nextInt((maxInclusive + 1) - min) + min;
    }

    /**
     * @return a number smaller than maxExclusive AND which is not in the excludedNumbers
     */
    public static int getRandomNumber(int maxExclusive, Set<Integer> excludedNumbers) {
        List<Integer> tmpList = new ArrayList<>(excludedNumbers);
        Collections.sort(tmpList);

        // Draws among the allowed values only. Excluded numbers must lie in 0..maxExclusive-1.
        // Example: maxExclusive 5 and excluded {1,3} draw 0..2, which map to 0, 2 and 4.
        int random = getRandomNumber(0, maxExclusive - 1 - tmpList.size());
        if (excludedNumbers.size() == 0) {
            return random;
        }

        // Shift the drawn number past every excluded number that is not greater than it
        Iterator<Integer> iterator = tmpList.iterator();
        while (iterator.hasNext()) {
            Integer number = iterator.next();
            if (number <= random) {
                random++;
            } else {
                break;
            }
        }

        return random;
    }

    public static Random sRandom;

}

package testsupport;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.function.IntPredicate;
import java.util.stream.IntStream;
import java.util.stream.Stream;

/**
 * The periods of a seed dated "@d-N" (N days before today, StubServer.resolveDates) on today's calendar, as the
 * stand-in counts them (DataEndpoints, TeamEndpoints, HomeEndpoints): a week from its Monday, a month from its 1st.
 * A record N days back falls in this month on some days and in the last one on others, so the figures of a period
 * are worked out here from the seeds' day offsets.
 */
public final class Days {
    private Days() {
    }

    public static LocalDate ago(int days) {
        return LocalDate.now().minusDays(days);
    }

    public static boolean thisWeek(int daysAgo) {
        return !ago(daysAgo).isBefore(LocalDate.now().with(DayOfWeek.MONDAY));
    }

    public static boolean thisMonth(int daysAgo) {
        return YearMonth.from(ago(daysAgo)).equals(YearMonth.now());
    }

    public static boolean lastMonth(int daysAgo) {
        return YearMonth.from(ago(daysAgo)).equals(YearMonth.now().minusMonths(1));
    }

    /** Before the first day of last month. */
    public static boolean beforeLastMonth(int daysAgo) {
        return ago(daysAgo).isBefore(YearMonth.now().minusMonths(1).atDay(1));
    }

    /**
     * 1 when a machine activated activatedAgo days back is live last month (DataEndpoints.machineFigures: activated
     * before the month and traded in it on one of the tradedAgo days), else 0.
     */
    public static int liveLastMonth(int activatedAgo, int... tradedAgo) {
        return beforeLastMonth(activatedAgo) && count(Days::lastMonth, tradedAgo) > 0 ? 1 : 0;
    }

    /** How many of the days (days ago) fall in the period. */
    public static int count(IntPredicate period, int... daysAgo) {
        return (int) IntStream.of(daysAgo).filter(period).count();
    }

    /** The sum of the trades ({days ago, amount}) dated in the period. */
    public static double sum(IntPredicate period, int[]... trades) {
        return Stream.of(trades).filter(t -> period.test(t[0])).mapToInt(t -> t[1]).sum();
    }
}

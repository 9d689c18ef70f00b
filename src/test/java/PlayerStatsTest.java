/*
 * Checks PlayerStats against a running game: the rank from computeLevel, the clamping of the add
 * and subtract methods, and the name strings. Host.start runs once before all tests.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class PlayerStatsTest {
  @BeforeClass
  public static void start() {
    Host.start();
  }

  /** Index 0: counterA of 200, counterB of 100 and counterC of 100 are each 100 percent. */
  static PlayerStats stats(int counterA, int counterB, int counterC) {
    PlayerStats stats = new PlayerStats();
    stats.setCounterA(counterA);
    stats.setCounterB(counterB);
    stats.setCounterC(counterC);
    return stats;
  }

  @Test
  public void rankIsTheFirstMatchingRuleElevenByDefault() {
    // With index 0, counterA 100 is 50 percent; with counterB and counterC at 0 the rank is 0.
    assertEquals(0, stats(100, 0, 0).computeLevel());
    assertEquals(1, stats(100, 10, 40).computeLevel());
    PlayerStats ranked = stats(100, 60, 40);
    // With (100, 60, 40) the stored levelB of 3 becomes the rank.
    ranked.setLevelB(3);
    assertEquals(3, ranked.computeLevel());
    // Above 50 percent of counterC, reading levelB clears it.
    ranked.setCounterC(60);
    assertEquals(11, ranked.computeLevel());
    assertEquals(0, ranked.getLevelB());
    // Other percent mixes pick ranks 5 to 10; for example counterA 20, which is 10 percent, with
    // counterB 60 and counterC 40 gives 7.
    assertEquals(5, stats(100, 60, 30).computeLevel());
    assertEquals(6, stats(100, 50, 40).computeLevel());
    assertEquals(7, stats(20, 60, 40).computeLevel());
    assertEquals(8, stats(100, 60, 95).computeLevel());
    assertEquals(9, stats(190, 60, 60).computeLevel());
    assertEquals(10, stats(100, 95, 60).computeLevel());
    PlayerStats flagged = stats(100, 60, 60);
    // flagOne gives rank 1 where the same counters otherwise give 11.
    flagged.flagOne = true;
    assertEquals(1, flagged.computeLevel());
  }

  @Test
  public void addsClampAtTheIndexMaximumAndSubtractsAtZero() {
    PlayerStats stats = new PlayerStats();
    stats.setIndex(2);
    // At index 2 the maximums are 50 for A, 300 for B and 100 for C.
    stats.addA(80);
    stats.addB(400);
    stats.addC(150);
    assertEquals(50, stats.counterA);
    assertEquals(300, stats.counterB);
    assertEquals(100, stats.counterC);
    // Each subtraction takes more than the counter holds, so each counter stops at 0.
    stats.subtractA(70);
    stats.subtractB(500);
    stats.subtractC(101);
    assertEquals(0, stats.counterA);
    assertEquals(0, stats.counterB);
    assertEquals(0, stats.counterC);
  }

  @Test
  public void nameKeyFollowsTheIndexAndNameCodeTheRank() {
    PlayerStats stats = stats(0, 0, 0);
    stats.setIndex(9);
    // The name key follows the index, and the name code follows the rank: 0 for all-zero counters,
    // 11 for (100, 60, 60).
    assertEquals("name key 9", stats.getNameKey());
    assertEquals("name code 0", stats.getNameCode());
    stats.setIndex(0);
    stats.setCounterC(60);
    stats.setCounterB(60);
    stats.setCounterA(100);
    assertEquals("name code 11", stats.getNameCode());
  }
}

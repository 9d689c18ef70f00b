/**
 * Keeps three counters for the current index, clamped between 0 and that index's maxima in
 * maxValues, and reports each as an integer percentage of its maximum; for example, counterB 150
 * at index 2 gives 100*150/300 = 50. computeLevel turns the percentages into a category from 0 to
 * 11. getNameKey and getNameCode use the index and that category to pick lines from
 * GameCanvas.storyLines, so initCanvas must have loaded them.
 */
public class PlayerStats {

  /**
   * Three maxima per index: entry 3i caps counterA, 3i+1 caps counterB and 3i+2 caps counterC.
   * Index 2 gives 50, 300 and 100. Ten groups, so the index must stay within 0 to 9.
   */
  public static final int[] maxValues = {200, 100, 100,
      200, 350, 100,
      50, 300, 100,
      100, 300, 100,
      150, 400, 100,
      400, 500, 100,
      400, 450, 100,
      200, 950, 100,
      200, 1000, 100,
      200, 1500, 100};

  final static int[] scoreSteps = {5000, 10000, 10000, 11000, 23000,
				  31000, 37000, 41000, 53000, 67000};
  final static int[] levelSteps = {5, 10, 10, 11, 23,
				  31, 37, 41, 53, 67};
  final static int[] costTable = {10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 50};
  final static int[] bonusTable = {10, 10, 10, 10, 10, 10, 10, 10, 10, 50};
  final static int[] rewardTable = {50, 50, 50};
  final static String[] nameKeys = {"01", "19","04","2","24","4","57","56","7","8"};
  final static String[] nameCodes = {"8", "8", "9", "3","09","0139","69","789","69","1346"};
  final static String[] skipList = {"39","3","","01459","","","8","2","02","29"};
  final static String[] altList = {"02","01","2","3","1","24","57","67","7","78"};
  final static String[] extraList = {"1","2","146","1","6","0","4","02578","2578","02567"};
  final static String[] hintList ={"","","035","0568","2","","","1","14","14"};

  int currentIndex;
  int counterC;
  int counterB;
  int counterA;
  int levelA;
  int levelB;
  int levelC;
  boolean flagOne;

  public void setLevelC(int a) {
    levelC = a;
  }

  public int getLevelC() {
    return levelC;
  }

  public String getNameKey() {
    return GameCanvas.storyLines[291 + getIndex()];
  }

  public void setLevelB(int a) {
    levelB = a;
  }

  public int getLevelB() {
    // Reading levelB has a side effect: it is cleared once percentC exceeds 50.
    if (percentC() > 50)
      levelB = 0;
    return levelB;
  }

  public String getNameCode() {
    return GameCanvas.storyLines[301 + computeLevel()];
  }

  public int computeLevel() {
    // The first matching test wins and 11 is the fallback; for example, percentC 40, percentB 20
    // and levelB 0 fail the 30 test and give 6.
    levelA = 11;

    if (percentC() == 0) {
      levelA = 0;
    } else if (percentB() <= 10) {
      levelA = 1;
    } else if (getLevelB() > 0) {
      levelA = getLevelB();

    } else if (getLevelB() == 0 && percentC() <= 30) {
      levelA = 5;
    }
    else if (percentB() <= 50) {
      levelA = 6;
    } else if (percentA() <= 10) {
      levelA = 7;
    } else if (percentC() > 90) {
      levelA = 8;
    } else if (percentA() > 90) {
      levelA = 9;
    } else if (percentB() > 90) {
      levelA = 10;
    }
    // flagOne overrides every test above.
    if (flagOne)
      levelA = 1;
    return levelA;
  }


  public void setCounterA(int a) {
    counterA = a;
  }

  public int percentA() {
    return 100 * counterA / maxValues[getIndex() * 3];
  }

  public void addA(int a) {
    setCounterA(counterA + a);
    // Clamps to the maximum for the current index; changing the index afterwards does not
    // re-clamp.
    if (counterA > maxValues[getIndex() * 3]) {
      setCounterA(maxValues[getIndex() * 3]);
    }
  }

  public void subtractA(int a) {
    setCounterA(counterA - a);
    // Subtraction clamps at zero the same way for all three counters.
    if (counterA < 0) {
      setCounterA(0);
    }
  }

  public void setCounterB(int a) {
    counterB = a;
  }

  public int percentB() {
    return 100 * counterB / maxValues[getIndex() * 3 + 1];
  }

  public void addB(int a) {
    setCounterB(counterB + a);
    if (counterB > maxValues[getIndex() * 3 + 1]) {
      setCounterB(maxValues[getIndex() * 3 + 1]);
    }
  }

  public void subtractB(int a) {
    setCounterB(counterB - a);
    if (counterB < 0) {
      setCounterB(0);
    }
  }

  public void setCounterC(int a) {
    counterC = a;
  }

  public int percentC() {
    return 100 * counterC / maxValues[getIndex() * 3 + 2];
  }

  public void addC(int a) {
    setCounterC(counterC + a);

    if (counterC > maxValues[getIndex() * 3 + 2]) {
      setCounterC(maxValues[getIndex() * 3 + 2]);
    }

  }

  public void subtractC(int a) {
    setCounterC(counterC - a);
    if (counterC < 0) {
      setCounterC(0);
    }
  }

  public void setIndex(int a) {
    currentIndex = a;
  }

  public int getIndex() {
    return currentIndex;
  }




}

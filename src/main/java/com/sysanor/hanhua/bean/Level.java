package com.sysanor.hanhua.bean;

/**
 * Levels in ascending order. The first number must equal the ordinal, because getLevel indexes
 * values() with it.
 */
public enum Level {
    LEVEL1(0, 1),
    LEVEL2(1, 10),
    LEVEL3(2, 30),
    LEVEL4(3, 50),
    LEVEL5(4, 100),
    LEVEL6(5, 200),
    LEVEL7(6, 500),
    LEVEL8(7, 1000),
    LEVEL9(8, 2000),
    LEVEL10(9, 5000),
    LEVEL11(10, 10000),
    LEVEL12(11, 20000),
    LEVEL13(12, 50000),
    LEVEL14(13, 100000),
    LEVEL15(14, 200000),
    LEVEL16(15, 500000),
    LEVEL17(16, 1000000),
    LEVEL18(17, 2000000);
    public int level;
    public float levelMoney;

    Level(int level, float levelMoney){
        this.level = level;
        this.levelMoney = levelMoney;
    }
    /**
     * Indexes by ordinal: getLevel(3) returns LEVEL4 (50). A value outside 0..17 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static Level getLevel(int level){
        return Level.values()[level];
    }

    /**
     * Uses the user's level and the next one. For example, level 1 (10) and next level 30 with
     * recharge 15 give (15-10)/(30-10) = 0.25. The top level has no next one and is full.
     */
    public static float getProgress(User user) {
        if (user.level + 1 >= Level.values().length) {
            return 1;
        }
        float levelMoney = getLevel(user.level).levelMoney;
        float nextLevelMoney = getLevel(user.level + 1).levelMoney;
        return (user.recharge - levelMoney)/(nextLevelMoney - levelMoney);
    }
}

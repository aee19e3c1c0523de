/*
 * Level summary with current and next level numbers, currentCoin, totalChargecurrentLe,
 * nextLeverMoney and progress.
 */
package com.sysanor.hanhua.bean;

public class UserLevelInfo {
    public int currentLevel;
    public int nextLevel;
    public double currentCoin;
    public float totalChargecurrentLe;
    public float nextLeverMoney;
    public float progress;
}

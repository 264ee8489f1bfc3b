/*
 * Returns a uniformly random int in an inclusive range from one shared Random.
 */
package com.raldeno.social.utils;

import java.util.Random;

/**
 * 随机数
 */
public class RandomUntil {

    private static final Random RANDOM = new Random();

    /**
     * 返回[min, max]之间的随机整数
     */
    public static int getNum(int min, int max) {
        // Reversed bounds are swapped, so getNum(5, 2) draws from 2..5.
        if (max < min) {
            int t = max;
            max = min;
            min = t;
        }
        return min + RANDOM.nextInt(max - min + 1);
    }
}

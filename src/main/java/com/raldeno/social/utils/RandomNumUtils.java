/*
 * Returns a random six-digit integer.
 */
package com.raldeno.social.utils;

/**
 * 生成随机数
 */
public class RandomNumUtils {

    /**
     * 生成六位随机数
     *
     * @return
     */
    public static int getRandomNumSix(){

        // Math.random() lies in [0,1), giving [1,10) after *9+1 and [100000,1000000) after
        // scaling; the cast truncates, so 0.5 yields 550000 and results range from 100000 to
        // 999999.
        return (int) ((Math.random()*9+1)*100000);


    }
}

/*
 * Validates a 15-digit IMEI against its Luhn check digit, which is the last character.
 */
package com.cynonex.neptune.utils;

public class CheckUtils {
    
    public static Boolean judgeCorrectImei(String str) {
        // Any length other than 15 returns false. A non-digit among the first 14 characters makes
        // parseInt throw.
        if (str.length() == 15) {
            String sucAllNum = str.substring(14);
            String noImeiStr = str.substring(0, 14);
            char[] changeChar = noImeiStr.toCharArray();
            int bitOddSum = 0;
            int bitEvenSum = 0;
            for (int i = 0; i < changeChar.length; i++) {
                bitOddSum += Integer.parseInt(String.valueOf(changeChar[i]));
                // The ++i makes each pass read a pair of digits. The first digit is added as it is
                // and the second is doubled. A doubled 7 gives 14, then 14 - 9 = 5.
                int temp = Integer.parseInt(String.valueOf(changeChar[++i])) * 2;
                if (temp >= 10) {
                    temp = temp - 9;
                }
                bitEvenSum += temp;
            }
            int samSum = bitOddSum + bitEvenSum;
            // The check digit brings the total up to a multiple of ten: a sum of 52 gives 8, and a
            // sum of 50 gives 0.
            int checkNum = (samSum % 10) == 0 ? 0 : (10 - (samSum % 10));
            return sucAllNum.equals(String.valueOf(checkNum));
        }
        return false;
    }
}

/*
 * Number and text helpers for loan screens: the repayment split, price and rate formatting, and
 * loading bundled Roboto fonts from the application's assets.
 */
package com.cynonex.neptune.utils;

import android.graphics.Typeface;

import com.orhanobut.logger.Logger;

import com.cynonex.neptune.CustomApp;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class StringUtils {

    /**
     * 计算还款金额，包含了均息和等额本息
     *
     * @param loanMoneys  借款金额
     * @param loanDays    借款期限
     * @param loanRates   借款利率
     * @param repayModels 还款类型（1是等额本息，0是均息），其他值只计算利息
     * @return String[] result 返回数组，0：应还本息，1：应还本金，2：应还利息
     */
    public static String[] computerPayAmount(final String loanMoneys, final String loanDays, final String loanRates, final int repayModels) {
        String[] result = {"0", "0", "0"};
        try {
            float rateTemp = Float.valueOf(loanRates);
            int dayTemp = Integer.valueOf(loanDays);
            // Integer.valueOf rejects decimals such as "1000.5". The catch then logs the error,
            // and all three entries come back as "0".
            int lon = Integer.valueOf(loanMoneys);
            // Interest is rate × amount × days / 10000. With rate 5, amount 1000 and 7 days, that
            // is 3.5, stored as "3".
            float intrest = rateTemp * lon * dayTemp / 10000;//利息
            result[2] = String.valueOf((int) intrest);
            // Mode 1 deducts the interest: principal is (int)(1000 - 3.5) = 996 and the total is
            // 1000. Mode 0 adds it: principal is 1000 and the total is 1003. Other modes leave
            // indexes 0 and 1 at "0".
            if (1 == repayModels) {
                // 应还本金 = 借款金额 - 利息
                result[1] = String.valueOf((int) (lon - intrest));
                // 应还本息 = 借款金额
                result[0] = String.valueOf(lon);
            } else if (repayModels == 0) {
                // 应还本金 = 借款金额
                result[1] = String.valueOf(lon);
                // 应还本息 = 借款金额 + 利息
                result[0] = String.valueOf((int) (lon + intrest));
            }
        } catch (Exception e) {
            Logger.e(null, e.getMessage(), new Object[0]);
        }
        return result;
    }

    /**
     * 格式化价格
     *
     * @param price    原始价格
     * @param hasCents 为 true 时四舍五入，否则向下取整
     */
    public static String formatPrice(String price, boolean hasCents) {
        try {
            double value = Double.valueOf(price);
            DecimalFormat df = new DecimalFormat();
            // With no fraction digits and groups of three, 1234567.5 becomes 1,234,568 with
            // HALF_UP and 1,234,567 with FLOOR. The separator follows the default locale.
            df.setMaximumFractionDigits(0);
            df.setGroupingSize(3);
            df.setRoundingMode(hasCents ? RoundingMode.HALF_UP : RoundingMode.FLOOR);
            return df.format(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when parsing or formatting fails; the input is returned unchanged.
        return price;
    }

    public static Typeface getCashDefaultTextType() {
        // Each call creates a new Typeface from the asset file.
        return Typeface.createFromAsset(CustomApp.companion.getApplication().getAssets(), "Roboto-Regular.ttf");
    }

    public static Typeface getLightTextType() {
        return Typeface.createFromAsset(CustomApp.companion.getApplication().getAssets(), "Roboto-Light.ttf");
    }

    public String get_loan_rate_display(String rate) {
        try {
            BigDecimal loanrate = new BigDecimal(rate);
            // rate × 100 / 10000 equals rate / 100. It is cut to four places and then to two, so
            // "1234" gives 12.34 and "5" gives 0.05.
            BigDecimal totalrate = loanrate.multiply(new BigDecimal(100)).divide(new BigDecimal(10000), 4, BigDecimal.ROUND_DOWN);
            BigDecimal totalrateTo2 = totalrate.setScale(2, BigDecimal.ROUND_DOWN);
            return String.valueOf(totalrateTo2.floatValue());
        } catch (Exception e) {
            e.printStackTrace();
            // Unparseable input is returned as given.
            return rate;
        }
    }
}

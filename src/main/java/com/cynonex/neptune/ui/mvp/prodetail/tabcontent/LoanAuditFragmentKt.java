/*
 * Holds the one bundle argument key for loan data, the same string as LoanStepFragmentKt uses.
 */
package com.cynonex.neptune.ui.mvp.prodetail.tabcontent;

public final class LoanAuditFragmentKt {
    public final static String ARG_COMDATA = "loanData";
}

/*
 * Holds the one bundle argument key for loan data, the same string as LoanAuditFragmentKt uses.
 */
package com.cynonex.neptune.ui.mvp.prodetail.tabcontent;

public final class LoanStepFragmentKt {
    public final static String ARG_COMDATA = "loanData";
}

/*
 * Supplies the declar screen's view, passed in at construction, and exposes DeclarModel as the
 * contract's Model.
 */
package com.cynonex.neptune.ui.mvp.declar;

public final class DeclarModule {

    public final DeclarContract.View view;

    public DeclarModule(DeclarContract.View view) {
        this.view = view;
    }

    public final DeclarContract.View proView() {
        return view;
    }

    /**
     * Returns the model unchanged, only retyped as the contract interface.
     */
    public final DeclarContract.Model proModel(DeclarModel declarModel) {
        return declarModel;
    }

    public final DeclarContract.View getView() {
        return view;
    }


}

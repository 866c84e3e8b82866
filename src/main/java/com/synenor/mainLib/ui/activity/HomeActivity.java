/*
 * Activity that supplies activity_plain as its layout id and leaves its initial() hook empty.
 */
package com.synenor.mainLib.ui.activity;

import com.synenor.mainLib.R;

public class HomeActivity extends IBaseActivity {
    @Override
    protected int setLayoutID() {
        return R.layout.activity_plain;
    }

    @Override
    protected void initial() {
    }
}

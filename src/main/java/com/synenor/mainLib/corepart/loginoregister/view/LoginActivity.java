/*
 * Login screen that shows the plain layout through IBaseActivity's onCreate and adds no setup of
 * its own.
 */
package com.synenor.mainLib.corepart.loginoregister.view;

import com.synenor.mainLib.R;
import com.synenor.mainLib.ui.activity.IBaseActivity;

public class LoginActivity extends IBaseActivity {
    @Override
    protected int setLayoutID() {
        return R.layout.activity_plain;
    }

    @Override
    protected void initial() {
    }
}

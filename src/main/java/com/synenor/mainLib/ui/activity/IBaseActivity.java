/*
 * Base for screens. onCreate inflates setLayoutID's layout through data binding, passes the
 * binding to getViewDataBinding, then calls initial, then otherOperate. That order lets a subclass
 * keep its binding before initial uses it. A protobuf parse error from otherOperate is logged, not
 * thrown. loading shows a progress dialog created once and reused, and dismiss hides it if it
 * exists.
 */
package com.synenor.mainLib.ui.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;

import com.google.protobuf.InvalidProtocolBufferException;
import com.synenor.mainLib.utils.LogUtil;

public abstract class IBaseActivity extends AppCompatActivity {
    private Dialog loadingDialog;

    protected abstract int setLayoutID();

    protected abstract void initial();

    protected void getViewDataBinding(ViewDataBinding baseViewDataBinding) {
    }

    protected void otherOperate() throws InvalidProtocolBufferException {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewDataBinding(DataBindingUtil.setContentView(this, setLayoutID()));
        initial();
        try {
            otherOperate();
        } catch (InvalidProtocolBufferException e) {
            LogUtil.log(true, e.toString());
        }
    }

    protected void loading() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            // Not cancelable, so back presses leave it showing and only dismiss closes it.
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(new ProgressBar(this));
        }
        loadingDialog.show();
    }

    protected void dismiss() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }
}

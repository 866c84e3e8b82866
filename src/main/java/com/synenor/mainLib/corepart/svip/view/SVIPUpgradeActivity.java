/*
 * Shows the SVIP subscription offer and runs its purchase. The first Google Play config of product
 * type 3 supplies the product ID and price, and the reward amount comes from the global config.
 * Tapping upgrade starts Google in-app billing, and the resulting purchase and signature are sent
 * to the server. The server's verdict arrives as a PayWithGoogleEvent on the main thread, and on
 * success the account is flagged as SVIP and the screen returns RESULT_OK to its caller.
 */
package com.synenor.mainLib.corepart.svip.view;

import Protoco.Account;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Toast;

import com.google.protobuf.InvalidProtocolBufferException;
import com.umeng.analytics.MobclickAgent;
import com.synenor.mainLib.R;
import com.synenor.mainLib.app.EventStatistics;
import com.synenor.mainLib.constant.AccountConst;
import com.synenor.mainLib.databinding.ActivitySvipupgradeBinding;
import com.synenor.mainLib.network.GlobalConfig;
import com.synenor.mainLib.network.NetManager;
import com.synenor.mainLib.network.event.PayWithGoogleEvent;
import com.synenor.mainLib.ui.activity.IBaseActivity;
import com.synenor.mainLib.utils.GoogleInAppPayUtil;
import com.synenor.mainLib.utils.LogUtil;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开通SVIP页面
 */

public class SVIPUpgradeActivity extends IBaseActivity implements View.OnClickListener {
    private ActivitySvipupgradeBinding binding;
    private Account.GooglePlayConfig product;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_svipupgrade;
    }

    @Override
    protected void getViewDataBinding(ViewDataBinding baseViewDataBinding) {
        binding = (ActivitySvipupgradeBinding) baseViewDataBinding;
    }


    @Override
    protected void initial() {
        // EventBus throws if the same subscriber registers twice, hence the check; onDestroy
        // mirrors it before unregistering.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        product = getProductInfo();
        binding.setFreeCoins(GlobalConfig.GetInstance().getSVipDiamondReward());
        // With no type-3 product the price stays unbound, and buySVIP later does nothing.
        if (product != null)
            binding.setPrice(product.getPriceUSD());
    }

    @Override
    protected void otherOperate() throws InvalidProtocolBufferException {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        // Releases the billing helper that buySVIP initialised.
        GoogleInAppPayUtil.dispose();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.upgrade_btn) {
            recordSVIPClick();
            buySVIP();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayWithGoogleEvent(final PayWithGoogleEvent e) {
        // Clears the loading shown by notifyUpgrade, whatever the outcome.
        dismiss();
        // Only return code 0 counts as a verified purchase; any other code shows a failure toast
        // and leaves the screen open.
        if (e.getRetCode() == 0) {
            updateSVIPInfo();
            recordGooglePaySuccess();
            AccountConst.ISSVIP = true;
            setResult(RESULT_OK);
            finish();
        } else {
            Toast.makeText(this, R.string.buy_svip_failed, Toast.LENGTH_SHORT).show();
            LogUtil.log(true, "验证购买SVIP失败");
        }

        e.abort();
    }

    private void updateSVIPInfo() {
        Toast.makeText(this, R.string.but_svip_success, Toast.LENGTH_SHORT).show();

        AccountConst.ISSVIP=true;
        AccountConst.RECHARGE_AMOUNT=123;
    }

    /**
     * Walks the configs in list order and returns the first of product type 3; it returns null
     * when the list is missing or no entry matches.
     */
    private Account.GooglePlayConfig getProductInfo() {
        Account.GooglePlayConfigList configList = GlobalConfig.GetInstance().getGooglePlayConfigs();

        if (configList != null) {
            Iterator<Account.GooglePlayConfig> configIterator = configList
                    .getGooglePlayConfigList().iterator();
            while (configIterator.hasNext()) {
                Account.GooglePlayConfig config = configIterator.next();

                // product type 3: SVIP subscription
                if (config.getProductType() == 3) {
                    LogUtil.log(true, "获取到的续订产品ID ："+config.getProductId());
                    return config;
                }
            }
        }

        return null;
    }

    private void buySVIP() {
        if (product != null) {
            LogUtil.log("qiuqiu????", product.getProductId());
            // Nested callbacks: initial() receives a setup callback and the product ID, and that
            // callback starts the subscription purchase with buySub. When the purchase callback
            // fires, it sends purchase.toString() and the purchase signature on to notifyUpgrade.
            GoogleInAppPayUtil.initial(result -> GoogleInAppPayUtil.buySub(this, product.getProductId(), (result1, purchase) -> {
                notifyUpgrade(purchase.toString(), purchase.getSignature());
            }), product.getProductId());
        }
    }

    private void notifyUpgrade(String info, String signature) {
        // Loading stays visible until onPayWithGoogleEvent dismisses it.
        loading();
        NetManager.getInstance().payWithGoogle(info, signature);
    }

    private void recordSVIPClick() {
        MobclickAgent.onEvent(this, "_click_google_pay");
    }

    private void recordGooglePaySuccess() {
        if (product == null)
            return;
        // Skipped when no product was found, since the reported amount is the product's USD price.
        EventStatistics.onGoogleInAppPurchase(this, product.getPriceUSD());
    }

    private void recordGooglePayFailed() {
        dismiss();
        MobclickAgent.onEvent(this, "_google_pay_failed");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands every activity result to the in-app pay utility's instance.
        GoogleInAppPayUtil.getInstance().handleActivityResult(requestCode, resultCode, data);
    }



}

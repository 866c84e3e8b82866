/*
 * Binds the SVIP upgrade layout, showing a free-coin count and a price in two text views. Values
 * come in through setFreeCoins, setPrice or setVariable. Each one stores the value and calls
 * invalidateAll, which marks the binding dirty and asks the base class to rebind. executeBindings
 * then formats both string resources from the stored values and clears the flag. The constructor
 * expects a root that the mapper has already tag-checked.
 */
package com.synenor.mainLib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.evvetra.videome.BR;
import com.synenor.mainLib.R;

public class ActivitySvipupgradeBinding extends ViewDataBinding {
    private final TextView freeCoinsTv;
    private final TextView priceTv;
    private int mFreeCoins;
    private String mPrice = "";
    /**
     * Stays true from any invalidation until executeBindings runs, and hasPendingBindings reports
     * it.
     */
    private boolean mDirty;

    public ActivitySvipupgradeBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields, because this binding watches no observable objects and onFieldChange
        // always declines.
        super(bindingComponent, root, 0);
        freeCoinsTv = root.findViewById(R.id.free_coins_tv);
        priceTv = root.findViewById(R.id.price_tv);
        // Clears the tag that the mapper checked, so the root no longer looks like an unbound
        // layout.
        root.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so both text views get filled even if no setter is called: 0
        // coins and an empty price.
        invalidateAll();
    }

    public void setFreeCoins(int freeCoins) {
        mFreeCoins = freeCoins;
        invalidateAll();
    }

    public void setPrice(String price) {
        mPrice = price;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids come from the app module's BR class; an id this layout doesn't use returns false
        // so the caller knows it was not taken.
        if (variableId == BR.freeCoins) {
            // Unboxing means a null freeCoins throws NullPointerException, and a value of the
            // wrong type throws ClassCastException.
            setFreeCoins((Integer) variable);
        } else if (variableId == BR.price) {
            setPrice((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        // Both texts are always rewritten together, whichever value changed.
        freeCoinsTv.setText(freeCoinsTv.getResources().getString(R.string.svip_free_coins, mFreeCoins));
        priceTv.setText(priceTv.getResources().getString(R.string.svip_price, mPrice));
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
